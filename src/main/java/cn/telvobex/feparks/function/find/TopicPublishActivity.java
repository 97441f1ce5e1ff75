/*
 * Builds and submits a new topic post: the user picks a column from a wheel dialog, writes text
 * and picks up to nine photos, and everything goes out as one multipart upload. onCreate sets up a
 * photo grid over selectedPhotos and requests the column list. The column response fills
 * columnNames and columnIdMap and preselects the column whose id came in the intent.
 * selectedPhotos is also the grid's data, holding real paths plus a marker string that stands for
 * the add button. onActivityResult, onEvent and updatePhotoState add and remove that marker in
 * step with remainingPhotoCount. saveTopic compresses the paths and uploads; the attachment id is
 * copied into the save request, and on success a Sentinel event is posted before the screen
 * closes.
 */
package cn.telvobex.feparks.function.find;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicPublishBinding;
import cn.telvobex.feparks.function.find.adapter.PhotoGridAdapter;
import cn.telvobex.feparks.model.event.Sentinel;
import cn.telvobex.feparks.model.event.ViewState;
import cn.telvobex.feparks.model.protocol.TopicColumnListRequest;
import cn.telvobex.feparks.model.protocol.TopicColumnListResponse;
import cn.telvobex.feparks.model.protocol.TopicSaveRequest;
import cn.telvobex.feparks.model.vo.TopicColumnVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.PhotoUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.WheelView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.utils.PhotoPickerIntent;

@ActivityConfig(enabled = true)
public class TopicPublishActivity extends BaseActivity {

    /**
     * Backing list for PhotoGridAdapter, so changes here are followed by a notify on the adapter.
     * Entries are file paths plus the add-button marker string.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    public PhotoGridAdapter adapter;

    /**
     * Number of photos the picker may still return. It starts at 9, drops by each batch picked and
     * rises by one per deletion; 0 switches the grid into its full, delete-only state.
     */
    private int remainingPhotoCount = 9;
    /**
     * Column names in server order, used as the wheel items.
     */
    private ArrayList<String> columnNames = new ArrayList<>();
    /**
     * Resolves a chosen name back to its id. If two columns share a name, put keeps the later id.
     */
    Map<String, String> columnIdMap = new HashMap<>();

    private TopicPublishBinding binding;
    /**
     * Id of the chosen column. It is preset from the "topicType" extra in onCreate, and an empty
     * value blocks saveTopic.
     */
    private String columnId = "";
    private String columnName = "";
    /**
     * Index into columnNames. It preselects the wheel and is the fallback choice when OK is
     * pressed without scrolling.
     */
    private int selectedColumnIndex = 0;

    /**
     * Builds the launch intent; id is the column id to preselect, read back under the same
     * "topicType" key in onCreate.
     */
    public static Intent createIntent(Context mContext, String id) {
        Intent intent = new Intent(mContext, TopicPublishActivity.class);
        intent.putExtra("topicType", id);
        return intent;
    }

    /**
     * Replaces selectedPhotos with compressed copies of the real paths, stopping at the add-button
     * marker so the marker is never uploaded. saveTopic calls this just before handing the list to
     * the upload.
     */
    private void onTopicLoaded() {
        ArrayList<String> edited = new ArrayList<>();
        for (String photo : selectedPhotos) {
            // "R.drawable.addimagebtn"为添加按钮
            if ("R.drawable.addimagebtn".equals(photo)) break;
            // The returned compressed path is what gets sent; the original order is kept.
            edited.add(PhotoUtil.compressImage(photo));
        }
        selectedPhotos.clear();
        selectedPhotos.addAll(edited);
    }

    /**
     * Refreshes the count label and add button after remainingPhotoCount changes. When more photos
     * may be picked it appends the add-button marker, so the list should carry no marker on entry.
     */
    private void updatePhotoState() {
        if (remainingPhotoCount == 0) {
            binding.photoCountText.setText("已经选满");
            binding.addPhotoButton.setEnabled(false);
            binding.addPhotoButton.setVisibility(View.GONE);
            // At nine photos there is no add tile, so the grid shows delete controls instead.
            adapter.setDeleteMode(true);
        } else {
            // The separate addPhotoButton shows only while the list is empty; once photos exist,
            // the marker tile in the grid is used for adding.
            if (selectedPhotos.size() == 0) {
                binding.addPhotoButton.setEnabled(true);
                binding.addPhotoButton.setVisibility(View.VISIBLE);
            } else {
                binding.addPhotoButton.setEnabled(false);
                binding.addPhotoButton.setVisibility(View.GONE);
            }
            selectedPhotos.add("R.drawable.addimagebtn");
            adapter.setDeleteMode(false);
            binding.photoCountText.setText("还可以选" + remainingPhotoCount + "张");
        }
    }

    /**
     * Fills the column lists from TopicColumnListResponse; other request types get only the base
     * handling.
     */
    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof TopicColumnListRequest) {
            TopicColumnListResponse columnResponse = (TopicColumnListResponse) response;
            for (int i = 0; i < columnResponse.getTopicColumnList().size(); i++) {
                TopicColumnVO obj = columnResponse.getTopicColumnList().get(i);
                columnNames.add(obj.getColumnname());
                columnIdMap.put(obj.getColumnname(), obj.getId());
                // When the id from the intent matches, the wheel starts on that row and the label
                // shows its name. For example, columnId "12" matching the third entry sets
                // selectedColumnIndex to 2.
                if (StringUtils.isNotEmpty(columnId) && columnId.equals(obj.getId())) {
                    selectedColumnIndex = i;
                    binding.topicTypeText.setText(obj.getColumnname());
                }
            }
        }
    }

    /**
     * Runs after the whole multipart upload succeeds: the Sentinel event lets subscribers react,
     * then the screen closes.
     */
    @Override
    protected void onUploadSucceeded(FileRequest request, Response response) {
        super.onUploadSucceeded(request, response);
        EventBus.getDefault().post(new Sentinel());
        finish();
    }

    /**
     * Copies the server id of the uploaded attachment into the TopicSaveRequest carried by the
     * FileRequest, as its imgurl.
     */
    @Override
    protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse attachmentResponse) {
        ((TopicSaveRequest) request.getRequestContent()).setImgurl(attachmentResponse.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the photo picker. onEvent removes the marker before launching it, so a
        // cancelled pick with photos still present puts the marker back unless it is already last.
        if (requestCode == 1 && resultCode != RESULT_OK && !selectedPhotos.isEmpty()
                && !"R.drawable.addimagebtn".equals(selectedPhotos.get(selectedPhotos.size() - 1))) {
            selectedPhotos.add("R.drawable.addimagebtn");
            adapter.notifyDataSetChanged();
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> photos = null;
            if (data != null) photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

            if (photos != null) {
                // For example, 9 remaining with 3 picked leaves 6. A batch equal to the remainder
                // sets 0, which updatePhotoState treats as full.
                if (photos.size() == remainingPhotoCount) {
                    remainingPhotoCount = 0;
                } else {
                    remainingPhotoCount = remainingPhotoCount - photos.size();
                }
                selectedPhotos.addAll(photos);
                updatePhotoState();
            }
            // Runs even when no paths came back, so the grid always redraws after a successful
            // pick.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.topic_publish);

        bindToolbar(binding, true);
        setTitleText(getString(R.string.publish_topic));

        // ViewState events posted for the photo grid are delivered to onEvent.
        EventBus.getDefault().register(this);
        // The adapter is built over selectedPhotos, and each edit to that list in this class is
        // followed by notifyDataSetChanged.
        adapter = new PhotoGridAdapter(this, selectedPhotos);
        // Four photos per row.
        binding.photoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecyclerView.setAdapter(adapter);

        columnId = getIntent().getStringExtra("topicType");

        // Loads the columns for the current user's park; the reply arrives in onRequestSucceeded.
        sendRequest(new TopicColumnListRequest(UserManager.getInstance().getParkCode2()), TopicColumnListResponse.class);
    }

    /**
     * 处理图片列表的删除与添加事件。
     */
    @SuppressWarnings("unused")
    public void onEvent(ViewState vs) {
        // A checked state means delete, and getRequestCode selects the photo to remove.
        if (vs.isChecked()) {
            /* 删除图片 */
            selectedPhotos.remove(vs.getRequestCode());
            remainingPhotoCount += 1;
            // In delete mode the list held nine photos and no marker. Otherwise the marker sits
            // last and is dropped here, so updatePhotoState can append a single fresh one.
            if (adapter.isDeleteMode()) {
                adapter.setDeleteMode(false);
            } else {
                selectedPhotos.remove(selectedPhotos.size() - 1);
            }
            updatePhotoState();
            adapter.notifyDataSetChanged();
        } else {
            // An enabled, unchecked event is the add tile. The marker is removed before opening
            // the picker so new paths append after the existing ones; onActivityResult puts it
            // back.
            if (vs.isEnabled()) {
                /* 添加图片 */
                selectedPhotos.remove(selectedPhotos.size() - 1);
                pickPhoto(vs.getView());
            }
        }
    }

    /**
     * Opens the picker limited to remainingPhotoCount photos, with the camera shown and GIFs
     * hidden. The result returns to onActivityResult under request code 1.
     */
    public void pickPhoto(View v) {
        PhotoPickerIntent photoPicker = new PhotoPickerIntent(this);
        photoPicker.setPhotoCount(remainingPhotoCount);
        photoPicker.setShowCamera(true);
        photoPicker.setShowGif(false);
        startActivityForResult(photoPicker, 1);
    }

    /**
     * A column must be chosen first. Text is required only when there are no photos.
     */
    public void saveTopic(View v) {
        if (StringUtils.isEmpty(columnId)) {
            ToastUtils.show("请选择话题类型!");
            return;
        }
        // The loading dialog is shown before the empty-text check, so that branch dismisses it
        // again before returning.
        showDefaultLoading();
        FileRequest fileRequest = new FileRequest();

        // With photos, the paths are compressed and attached as files; without photos, only the
        // text is sent.
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            if (StringUtils.isEmpty(binding.contentEdit.getText().toString())) {
                ToastUtils.show("请说点什么吧!");
                dismissLoadingDialog();
                return;
            }
        } else {
            onTopicLoaded();
            FileRequestContent fileContext = new FileRequestContent();
            fileContext.setFiles(selectedPhotos);
            fileRequest.setFileContent(fileContext);
        }

        // The topic fields travel as the request content of the same FileRequest, so one upload
        // carries both the text and the images.
        TopicSaveRequest topicSaveRequest = new TopicSaveRequest();
        topicSaveRequest.setColumnid(columnId);
        topicSaveRequest.setTopicname(binding.contentEdit.getText().toString());
        fileRequest.setRequestContent(topicSaveRequest);
        uploadFile(fileRequest, Response.class);
    }

    /**
     * Shows a wheel of column names starting at selectedColumnIndex. Scrolling updates the choice
     * at once; OK falls back to the starting row when nothing was scrolled, so confirming without
     * moving still sets a column.
     */
    public void showType(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view_wv);
        wheelView.setItems(columnNames);
        wheelView.setSeletion(selectedColumnIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                binding.topicTypeText.setText(item);
                // Resolves the name back to its id through columnIdMap.
                columnId = columnIdMap.get(item);
                selectedColumnIndex = selectedIndex;
                columnName = item;
            }
        });

        // The OK button is recolored to the theme's primary color after show(), because getButton
        // returns the button only once the dialog is shown.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setTitle(getString(R.string.topic_type_select))
                .setView(contentView)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // columnName stays empty until the wheel reports a selection, so this
                        // branch covers the first open with no scroll. With no columns loaded, OK
                        // does nothing.
                        if (StringUtils.isNotEmpty(columnName)) {
                            binding.topicTypeText.setText(columnName);
                        } else {
                            if (columnNames == null || columnNames.size() == 0) return;
                            columnName = columnNames.get(selectedColumnIndex);
                            binding.topicTypeText.setText(columnName);
                            columnId = columnIdMap.get(columnName);
                        }
                    }
                }).show().getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(DrawableUtil.getAttrColor(getTheme(), R.attr.primary_color));
    }
}
