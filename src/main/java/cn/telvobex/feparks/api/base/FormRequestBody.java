package cn.telvobex.feparks.api.base;

/** The topic requests' name for the form body that api.request.FormRequestBody is. */
public abstract class FormRequestBody extends cn.telvobex.feparks.api.request.FormRequestBody {
}
