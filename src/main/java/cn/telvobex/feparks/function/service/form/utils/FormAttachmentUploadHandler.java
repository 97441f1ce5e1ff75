/*
 * Uploads a form's attachment groups one after another and then saves the form. startUpload turns
 * the map of field key to JSON list of strings into an ordered item list and uploads the first
 * group; each upload result arrives in handleUploadResult, which on error code "0" passes the
 * uploader's attachment GUID to reportFailure. reportFailure writes that GUID into the request's
 * value map under the field key and starts the next upload, or calls FormSaver.save once the last
 * group is done. Only one upload is in flight at a time, and currentIndex tracks which item the
 * pending result belongs to.
 */
package cn.telvobex.feparks.function.service.form.utils;

import cn.telvobex.feparks.model.protocol.service.SaveFormRequest;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestUtils;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 逐个上传表单附件，全部上传完成后保存表单
 */
public class FormAttachmentUploadHandler extends FileUploadHandler<Response> {

    /**
     * Index of the item whose upload is pending; it is set to 0 only when the object is created,
     * so one instance drives one upload sequence.
     */
    private int currentIndex = 0;
    private SaveFormRequest request;
    private List<FormAttachmentItem> items;
    private HttpMultipartUpload uploader;

    public FormAttachmentUploadHandler() {
        super(AttachmentUpdateResponse.class);
    }

    /**
     * The item list follows the map's key iteration order, and the map must hold at least one
     * entry because the first item is read right away.
     */
    public void startUpload(SaveFormRequest request, Map<String, String> needUploadItems, HttpMultipartUpload uploader) {
        this.request = request;
        this.uploader = uploader;
        items = new ArrayList<>();
        for (String key : needUploadItems.keySet()) {
            FormAttachmentItem item = new FormAttachmentItem();
            item.key = key;
            item.value = needUploadItems.get(key);
            items.add(item);
        }
        // Each value is parsed as a JSON array of strings, which becomes the file list for one
        // multipart request.
        FileRequest fileRequest = FileRequestUtils.getFileRequest(null, (List<String>) new Gson().fromJson(items.get(0).value, new TypeToken<List<String>>() {
        }.getType()));
        uploader.upload(fileRequest, this, HttpApiManager.getUploadUrl());
    }

    /**
     * Called for each upload response; error code "0" means success, any other code or a parse
     * error goes to onUploadFailure with the message.
     */
    @Override
    public void handleUploadResult(String result, Request request) {
        try {
            // Parsing into a JSONObject first makes malformed JSON throw and land in the catch
            // block before Gson sees it.
            JSONObject object = new JSONObject(result);
            AttachmentUpdateResponse response = new GsonBuilder().create().fromJson(object.toString(), AttachmentUpdateResponse.class);
            if ("0".equals(response.getErrorCode())) {
                reportFailure(items.get(currentIndex).key, uploader.getAttachmentGUID());
            } else {
                onUploadFailure(new Exception(response.getErrorMessage()), response.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onUploadFailure(e, e.getMessage());
        }
    }

    /**
     * Stores the value under the key, then either uploads the next group or saves the form. With
     * three items, results for index 0 and 1 each advance currentIndex by one, and the result for
     * index 2 triggers FormSaver.save.
     */
    public void reportFailure(String key, String value) {
        request.getValueMap().put(key, value);
        if (currentIndex < items.size() - 1) {
            currentIndex++;
            FileRequest fileRequest = FileRequestUtils.getFileRequest(null, (List<String>) new Gson().fromJson(items.get(currentIndex).value, new TypeToken<List<String>>() {
            }.getType()));
            uploader.upload(fileRequest, this, HttpApiManager.getUploadUrl());
        } else {
            FormSaver.save(request,this);
        }
    }


    /**
     * Holds one field key and its JSON file list, keeping the order fixed for indexed access.
     */
    public static class FormAttachmentItem {
        public String key, value;
    }
}
