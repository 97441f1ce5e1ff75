package cn.telvobex.support.http.multipart;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.HttpApiManager;
import cz.msebera.android.httpclient.Header;

/**
 * Posts the files of a {@link FileRequest} (a single bare name: the app's asset of that name) as one multipart form ("file" parts, plus "open") to
 * the upload address under a new attachment guid, and hands the server's answer to the handler,
 * which then sends the follow-up request.
 */
public class HttpMultipartUpload {
    private final String attachmentGUID = UUID.randomUUID().toString().replace("-", "");

    /**
     * The guid the uploaded files are filed under.
     */
    public String getAttachmentGUID() {
        return attachmentGUID;
    }

    public void upload(FileRequest request, FileUploadHandler<?> handler) {
        upload(request, handler, HttpApiManager.getUploadUrl());
    }

    /**
     * url ends in "guid=", and this upload's guid is appended to it.
     */
    public void upload(FileRequest request, final FileUploadHandler<?> handler, String url) {
        RequestParams params = new RequestParams();
        FileRequestContent content = request.getFileContent();
        try {
            List<String> files = content.getFiles();
            if (files.size() == 1 && !new File(files.get(0)).exists() && files.get(0).indexOf('/') < 0) {
                // a bare name: a picture that ships with the app (the preset avatars of MyHeadActivity)
                params.put("file", AppInfo.getContext().getAssets().open(files.get(0)), files.get(0), "image/png", true);
            } else {
                params.put("file", files.stream().map(File::new).toArray(File[]::new));
            }
        } catch (IOException e) {
            handler.onUploadFailure(e, e.getMessage());
            return;
        }
        params.put("open", String.valueOf(content.isOpen()));
        final FileRequest fileRequest = request;
        HttpApiManager.getAsyncClient().post(url + attachmentGUID, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                handler.handleUploadResult(responseString, fileRequest.getRequestContent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.onUploadFailure(throwable, responseString);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                handler.onProgress(bytesWritten, totalSize);
            }
        });
    }
}
