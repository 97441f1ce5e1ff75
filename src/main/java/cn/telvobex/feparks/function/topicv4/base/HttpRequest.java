package cn.telvobex.feparks.function.topicv4.base;

import cn.telvobex.support.http.base.Request4RESTful;

/**
 * Base of the topic plaza's requests: each is posted as form fields to the path that its getUrl names.
 */
public class HttpRequest extends Request4RESTful {
}
