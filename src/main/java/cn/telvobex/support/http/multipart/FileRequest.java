package cn.telvobex.support.http.multipart;

import java.util.Collections;

import cn.telvobex.support.http.base.Request;

/**
 * Files to upload and the request that is sent once they are stored. Without files only the
 * request is sent.
 */
public class FileRequest extends Request {
    private FileRequestContent fileContent;
    private Request requestContent;

    /**
     * One file, then request.
     */
    public static FileRequest getInstance(String filePath, Request request) {
        return FileRequestUtils.getFileRequest(request, Collections.singletonList(filePath));
    }

    public FileRequestContent getFileContent() {
        return fileContent;
    }

    public void setFileContent(FileRequestContent fileContent) {
        this.fileContent = fileContent;
    }

    public Request getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(Request requestContent) {
        this.requestContent = requestContent;
    }
}
