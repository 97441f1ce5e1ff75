/*
 * Retrofit endpoint for uploads: POSTs a DataAnalysis body to the full URL given with each call,
 * with a url_name header, and returns an Observable of DataAnalysisResponse.
 */
package cn.telvobex.support.viewtracker.service;

import cn.telvobex.support.viewtracker.data.DataAnalysis;
import cn.telvobex.support.viewtracker.data.DataAnalysisResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TrackerAPIDef {
    @POST
    @Headers({"url_name:data_report_url"})
    Observable<DataAnalysisResponse> report(@Url String url, @Body DataAnalysis body);
}
