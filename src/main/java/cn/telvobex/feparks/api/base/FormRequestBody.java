package cn.telvobex.feparks.api.base;

/**
 * The same form body as cn.telvobex.feparks.api.request.FormRequestBody, under the package the topic
 * requests import.
 */
public abstract class FormRequestBody extends cn.telvobex.feparks.api.request.FormRequestBody {
}
