package cn.telvobex.support.viewtracker.data;

import cn.telvobex.support.http.base.Response;

/**
 * The analytics server's answer to a batch of events; TrackerService only logs it.
 */
public class DataAnalysisResponse extends Response {
}
