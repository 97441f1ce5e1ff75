/*
 * Form field that lets the user attach files. Tapping the title row asks for storage permission,
 * then opens a system chooser for any openable file. The returned content URI is resolved to a
 * path and appended to the file list. getFieldValue reports the list as a JSON array. The empty
 * tip and divider are hidden whenever a file is added, and shown again when the list is reset or
 * its last item is removed.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.DialogUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.gallery.FileAdapter;
import cn.telvobex.support.gallery.TakeFileListView;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.FileUtils2;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.Gson;

public class FormFileChooser extends BaseFormView implements View.OnClickListener, FileAdapter.OnItemRemoveListener {

    /**
     * Request code sent with the chooser intent, so the picked file's result can be matched back
     * to this field.
     */
    public static final int FILE_REQUEST_CODE = 600;

    TakeFileListView fileList;
    TextView emptyTip;
    View emptyLine;
    TextView descTv;
    View titleContainer;
    View isMustInputTip;

    /**
     * Set to true just before the chooser is launched, and exposed to the host through isOnChoose
     * and setOnChoose.
     */
    private boolean isOnChoose = false;

    public FormFileChooser(Context context) {
        super(context);
    }

    /**
     * Appends a path to the list and hides the empty-state tip and divider, since the list now has
     * at least one entry.
     */
    public void addFile(String filePath) {
        Log.e("Test", "filePath--------" + filePath);
        fileList.addFile(filePath);
        emptyTip.setVisibility(View.GONE);
        emptyLine.setVisibility(View.GONE);
    }

    @Override
    public String getFieldValue() {
        // A null or empty list yields an empty string rather than "[]", so a field with no files
        // reads as unfilled.
        if (fileList.getAllFile() == null || fileList.getAllFile().size() == 0) {
            return "";
        }

        return new Gson().toJson(fileList.getAllFile());
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View view = LayoutInflater.from(context).inflate(R.layout.form_view_file_chooser, null);
        fileList = view.findViewById(R.id.file_list);
        emptyTip = view.findViewById(R.id.empty_tip);
        emptyLine = view.findViewById(R.id.empty_line);
        descTv = view.findViewById(R.id.content_desc);
        titleContainer = view.findViewById(R.id.title_container);
        isMustInputTip = view.findViewById(R.id.is_must_input_tip);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Full width and wrapped height, with a 10dp bottom gap that separates this field from the
        // next one.
        param.setMargins(0, 0, 0, DisplayUtil.dp2px(10));
        LayoutParams layoutParams = param;
        addView(view, layoutParams);

        titleContainer.setOnClickListener(this);

        // Removal callbacks let the view restore the empty tip after the last file is deleted.
        fileList.getFileAdapter().setOnItemRemoveListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both permission calls cast the context to Activity, so this view must be created with an
        // Activity context. The chooser is started only inside the grant callback; a denied grant
        // returns without opening anything.
        DialogUtils.instance.requestStoragePermission((Activity) getContext());
        DialogUtils.instance.requestPermission("为了能访问手机存储", (Boolean grant) -> {
            if (!grant) {
                return null;
            }
            setOnChoose(true);
            Log.e("Test", "fileList.getAdapter().getCount()===" + fileList.getAdapter().getCount());
            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type plus CATEGORY_OPENABLE limits results to files that can be opened as a
            // stream; the chooser title is the field's description text.
            target.setType("*/*");
            target.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // When a delegate is set, it launches the chooser in place of the hosting
                // Activity, so the result returns through it.
                if (showNewActivityDelegate != null) {
                    showNewActivityDelegate.startActivityForResult(Intent.createChooser(target, descTv.getText()), FILE_REQUEST_CODE);
                } else {
                    ((Activity) getContext()).startActivityForResult(Intent.createChooser(target, descTv.getText()), FILE_REQUEST_CODE);
                }
            } catch (ActivityNotFoundException ex) {
                // Shown when no installed app can handle ACTION_GET_CONTENT.
                ToastUtils.showToast("请安装文件管理APP");
            }
            return null;
        });

    }

    @Override
    public void onItemRemove(int removePos) {
        // Only the emptied case needs handling; removing one of several files leaves the tip
        // hidden.
        if (fileList.getAdapter().isEmpty()) {
            emptyTip.setVisibility(View.VISIBLE);
            emptyLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewActivityReturn(Intent intent) {
        super.onNewActivityReturn(intent);
        Uri uri = intent.getData();
        // The content URI is turned into a file path. An empty path, or any exception thrown while
        // resolving it, shows an error toast and leaves the list unchanged.
        try {
            String path = FileUtils2.getFilePath(getContext(), uri);
            if (StringUtils.isNotEmpty(path))
                addFile(path);
            else
                ToastUtils.showToast("文件选择出错");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("文件选择出错");
        }
    }

    @Override
    public void onBuildView(FormViewVO vo) {
        descTv.setText(vo.getColumnDesc());
    }

    @Override
    public void showDefaultValue() {
        // Resetting to the default discards every chosen file and shows the empty state again.
        fileList.clearFiles();
        emptyTip.setVisibility(VISIBLE);
        emptyLine.setVisibility(VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(VISIBLE);
    }

    public boolean isOnChoose() {
        return isOnChoose;
    }

    public void setOnChoose(boolean onChoose) {
        isOnChoose = onChoose;
    }
}
