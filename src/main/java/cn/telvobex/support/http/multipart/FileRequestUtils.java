package cn.telvobex.support.http.multipart;

import java.util.List;

import cn.telvobex.support.http.base.Request;

/**
 * Builds a {@link FileRequest} from a follow-up request and file paths.
 */
public final class FileRequestUtils {
    private FileRequestUtils() {
    }

    /**
     * With no paths the result carries no file content, so only the request is sent.
     */
    public static FileRequest getFileRequest(Request request, List<String> filePaths) {
        FileRequest fileRequest = new FileRequest();
        fileRequest.setRequestContent(request);
        if (filePaths != null && !filePaths.isEmpty()) {
            FileRequestContent content = new FileRequestContent();
            content.setFiles(filePaths);
            fileRequest.setFileContent(content);
        }
        return fileRequest;
    }
}
