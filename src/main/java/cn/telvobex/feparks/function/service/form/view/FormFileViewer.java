/*
 * Read-only form field that lists a record's existing attachments through a DocAdapter. It
 * contributes only an empty string to the submitted form, and its default-value, read-only and
 * required-input hooks do nothing.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.NoScrollRecyclerView;

public class FormFileViewer extends BaseFormView {
    NoScrollRecyclerView fileList;
    TextView emptyTip;
    View emptyLine;
    TextView descTv;

    /**
     * Stays null until onBuildView receives at least one attachment, so getAdapter can return
     * null.
     */
    DocAdapter adapter;

    public FormFileViewer(Context context) {
        super(context);
    }

    @Override
    public String getFieldValue() {
        return "";
    }

    public DocAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View view = LayoutInflater.from(context).inflate(R.layout.form_view_file_viewer, null);
        fileList = view.findViewById(R.id.file_list);
        emptyTip = view.findViewById(R.id.empty_tip);
        emptyLine = view.findViewById(R.id.empty_line);
        descTv = view.findViewById(R.id.content_desc);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The inflated layout is added as a full-width child with a 10dp bottom margin, the same
        // spacing the other form fields use.
        param.setMargins(0, 0, 0, DisplayUtil.dp2px(10));
        LayoutParams layoutParams = param;
        addView(view, layoutParams);

    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        descTv.setText(viewVO.getColumnDesc());
        // With no attachments, the empty tip and divider stay as inflated and no adapter is
        // attached. Otherwise they are hidden and the list is bound to a new adapter over the
        // attachment list.
        if (viewVO.getAttachment() != null && viewVO.getAttachment().size() > 0) {
            emptyTip.setVisibility(GONE);
            emptyLine.setVisibility(GONE);
            adapter = new DocAdapter(getContext());
            adapter.setType(2);
            adapter.setItems(viewVO.getAttachment());
            fileList.setAdapter(adapter);
            Log.e("TestDoc", "adapter.getItemClickListener()========" + adapter.getListener() + "  viewVO.getColumnDesc=" + viewVO.getColumnDesc());
        }
    }

    @Override
    public void showDefaultValue() {
    }

    @Override
    public void setViewReadOnly() {

    }

    @Override
    public void setMustInputStatus() {
    }
}
