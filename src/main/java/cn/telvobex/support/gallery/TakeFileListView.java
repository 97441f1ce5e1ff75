/*
 * Non-scrolling list of attached files with a cap read from the TakeFileListView styleable.
 * addFile turns a path into a FileInfo and puts it at the top of the FileAdapter. The getters read
 * the adapter back into a list of paths or into comma-joined size and name strings.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.FileUtils2;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TakeFileListView extends NoScrollListView {
    private int maxCount = 20;

    FileAdapter fileAdapter;

    public TakeFileListView(Context context) {
        this(context, null);
    }

    public TakeFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TakeFileListView, 0, 0);
        // Index 0 of the styleable holds the cap; 20 is used when the attribute is absent.
        maxCount = ta.getInteger(0, 20);
        ta.recycle();
        fileAdapter = new FileAdapter(context);
        setAdapter(fileAdapter);
    }

    public void addFile(String filePath) {
        if (isMaxReached()) {
            return;
        }

        FileAdapter.FileInfo fileInfo = new FileAdapter.FileInfo();
        File file = new File(filePath);
        fileInfo.setName(file.getName());
        fileInfo.setSize(FileUtils2.formatFileSize(file.length()));
        fileInfo.setPath(filePath);
        // Inserting at index 0 puts the newest file first, and every getter returns files newest
        // first.
        fileAdapter.addItem(0, fileInfo);
    }

    /**
     * 达到最大的值
     *
     * @return 是 true
     */
    public boolean isMaxReached() {
        // Shows a toast as a side effect whenever it returns true, so callers that only query it
        // also show the message. E.g. with a cap of 20 and 20 files, addFile adds nothing and the
        // toast names the cap of 20.
        if (fileAdapter.getCount() >= maxCount) {
            ToastUtils.show("最多只能选择" + maxCount + "个附件！");
            return true;
        }

        return false;
    }

    public void clearFiles() {
        fileAdapter.clearItems();
    }

    /**
     * 获取所有文件的路径
     *
     * @return 地址集合
     */
    public List<String> getAllFile() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < fileAdapter.getCount(); i++) {
            list.add(fileAdapter.getItem(i).getPath());
        }

        return list;
    }

    /**
     * 获取所有文件大小
     *
     * @return ，隔开
     */
    public String getAllFileSize() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fileAdapter.getCount(); i++) {
            sb.append(fileAdapter.getItem(i).getSize());
            // Each size is followed by a comma before the buffer goes through
            // StringUtils.toTrimmedString.
            sb.append(",");
        }

        return StringUtils.toTrimmedString(sb);
    }

    /**
     * 获取所有文件名
     *
     * @return ，隔开
     */
    public String getAllName() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fileAdapter.getCount(); i++) {
            // Commas inside a name become spaces, so one name cannot split into two entries of the
            // comma-separated result.
            sb.append(fileAdapter.getItem(i).getName().replaceAll(",", " "));
            sb.append(",");
        }

        return StringUtils.toTrimmedString(sb);
    }

    public FileAdapter getFileAdapter() {
        return fileAdapter;
    }
}
