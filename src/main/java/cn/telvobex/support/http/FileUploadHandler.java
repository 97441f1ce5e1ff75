/*
 * Handles the JSON reply of an attachment upload and decides what happens next, reusing the
 * parsing and callbacks of ModelResponseHandler. handleUploadResult parses the reply. On error
 * code "0" it reports the attachment, then either sends a follow-up request through this handler
 * or feeds the raw reply back in as a 200 success. A non-zero code or a caught exception becomes a
 * 500 failure message.
 */
package cn.telvobex.support.http;

import android.util.Log;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.GsonBuilder;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;

import org.json.JSONObject;

public class FileUploadHandler<T extends Response> extends ModelResponseHandler<T> {

    public FileUploadHandler() {
        super();
    }

    @SuppressWarnings("unchecked")
    public FileUploadHandler(Class responseClass) {
        super(responseClass);
    }

    public void onAttachmentUpdated(AttachmentUpdateResponse response) {
    }

    /**
     * Pushes the raw JSON through the base handler's success path as HTTP 200 with no headers, so
     * it is parsed into responseClass like a server reply.
     */
    public void sendSuccess(String rawJsonResponse) {
        super.sendSuccessMessage(HttpStatus.SC_OK, new Header[0], rawJsonResponse.getBytes());
    }

    /**
     * 解析上传附件的结果
     *
     * @param rawJsonResponse 返回的结果字符串
     * @param request         上传成功后继续提交的请求，为空时直接返回结果
     */

    public void handleUploadResult(String rawJsonResponse, Request request) {
        try {
            Log.e("BUG", "上传附件结果---> " + rawJsonResponse);
            JSONObject jsonObject = new JSONObject(rawJsonResponse);
            String json = jsonObject.toString();
            Log.d("dd", "上传附件结果---> " + json);
            AttachmentUpdateResponse updateResponse = new GsonBuilder().create().fromJson(json, AttachmentUpdateResponse.class);
            if ("0".equals(updateResponse.getErrorCode())) {
                // && binds tighter than ||, so the callback fires when both url and id are
                // present, or when guid alone is present.
                if (StringUtils.isNotEmpty(updateResponse.getUrl()) && StringUtils.isNotEmpty(updateResponse.getId())
                        || StringUtils.isNotEmpty(updateResponse.getGuid())) {
                    onAttachmentUpdated(updateResponse);
                }

                if (request != null) {
                    // The follow-up request reports to this same handler, so its reply, not the
                    // upload reply, reaches onModelSuccess or onModelFailure.
                    if (request instanceof Request4RESTful)
                        HttpApiManager.requestRestful((Request4RESTful) request, this);
                    else
                        HttpApiManager.request(request, this);
                } else {
                    sendSuccess(rawJsonResponse);
                }
            } else {
                onUploadFailure(new Exception(updateResponse.getErrorMessage()), updateResponse.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catches malformed JSON as well as exceptions thrown by onAttachmentUpdated or while
            // sending the follow-up request.
            onUploadFailure(e, e.getMessage());
        }
    }

    public void onUploadFailure(Throwable throwable, String message) {
        // Always sends status 500 with the same fixed body text, whatever the message; the
        // throwable is passed on to the base failure path.
        super.sendFailureMessage(HttpStatus.SC_INTERNAL_SERVER_ERROR, new Header[0], "上传失败".getBytes(), throwable);
    }
}
