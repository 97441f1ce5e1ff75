/*
 * Composes and publishes a topic post made of text that may start with a "#tag#" object, plus
 * optional photos. onCreate pre-fills the tag from the "PARAM" or "PARAM_1" extra, starts
 * loadTopicTags and requests camera and storage permissions. onRequestSucceeded turns the tag
 * response into SquareTypeVO items and stores them through the static
 * TopicMainFragment2.setSquareTypes. onTopicLoaded then renders them as radio choices, and
 * choosing one rewrites the tag in the text. submitTopic validates the text and sends a
 * FileRequest wrapping a SaveTopicRequest; onAttachmentUploaded writes the attachment id into that
 * request, and onUploadSucceeded posts DelayedEvent(5) and closes the screen.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicAddBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.topicv4.fragment.TopicAddSelectFragment;
import cn.telvobex.feparks.function.topicv4.fragment.TopicMainFragment2;
import cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.TopicMainListTabResponse;
import cn.telvobex.feparks.model.protocol.topic.GetSquareTypeListResponse;
import cn.telvobex.feparks.model.protocol.topic.SaveTopicRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicMainListTabRequest;
import cn.telvobex.feparks.model.vo.TopicMainTabVO;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.radiogroup.FlowRadioGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TopicAddActivity extends BaseActivity {

    /**
     * Type id sent with the post. It stays empty when neither an extra nor a radio choice sets it.
     */
    private String typeId = "";
    /**
     * Last tag text, either read from the editor's tag object or taken from an extra.
     */
    private String typeName = "";

    private TopicAddBinding viewBinding;
    private static int counter;
    private TopicAddSelectVo selectedTopic;
    private WidgetEvent widgetEvent;

    public static Intent newIntent(Context context) {
        return new Intent(context, TopicAddActivity.class);
    }

    /**
     * Carries the event under "PARAM_1". onCreate applies its attached selection after the "PARAM"
     * extra, so this one wins when both are present.
     */
    public static Intent newIntent(Context context, WidgetEvent event) {
        Intent intent = new Intent(context, TopicAddActivity.class);
        intent.putExtra("PARAM_1", event);
        return intent;
    }


    public static Intent newIntent(Context context, SquareTypeVO vo) {
        Intent intent = new Intent(context, TopicAddActivity.class);
        intent.putExtra("PARAM", vo);
        return intent;
    }

    private void onTopicLoaded() {
        // The tag list is shared through a static field of TopicMainFragment2. If it is absent,
        // the tags are requested again and this method runs once more from onRequestSucceeded.
        if (TopicMainFragment2.getSquareTypes() == null) {
            loadTopicTags();
            return;
        }

        viewBinding.loadingMask.showFinishLoad();
        List<FlowRadioGroup.PromptItem> prompList = new ArrayList<>();
        for (SquareTypeVO item : TopicMainFragment2.getSquareTypes()) {
            FlowRadioGroup.PromptItem pp = new FlowRadioGroup.PromptItem();
            pp.setValue(item.getId());
            // Each choice is shown as "#name" without the closing '#'; onTypeChecked appends that
            // mark.
            pp.setText("#" + item.getName());
            prompList.add(pp);
        }
        viewBinding.emptyTip.setVisibility(prompList.size() == 0 ? View.VISIBLE : View.GONE);
        viewBinding.topicGroup.setPromptData(prompList, 3, typeId);

        viewBinding.topicGroup.getGroup().setOnCheckedChangeListener((group, checkId) -> this.onTypeChecked(group, checkId));
    }

    private void onSelectTopicClick(View view) {
        showSelectFragment(getString(R.string.ht_tb), 3);
    }

    private void onTypeChecked(RadioGroup group, int checkId) {

        // The checked id is used directly as an index into the prompt list.
        FlowRadioGroup.PromptItem selectedItem = viewBinding.topicGroup.getPromptList().get(checkId);
        typeId = selectedItem.getValue();

        String editTextStr;
        // When the editor already holds a tag object, its text is replaced in place. For example,
        // "#Old# hi" with the choice "#New" becomes "#New# hi". String.replace swaps every
        // occurrence of the old tag text.
        if (viewBinding.contentEdit.getObjects().size() > 0) {
            typeName = viewBinding.contentEdit.getObjects().get(0).getObjectText();
            editTextStr = viewBinding.contentEdit.getText().toString().replace(typeName, selectedItem.getText() + "#");
        } else {
            // Without a tag object the new tag is appended, so "hi" becomes "hi#New#".
            editTextStr = viewBinding.contentEdit.getText().toString() + selectedItem.getText() + "#";
        }

        viewBinding.contentEdit.setText(editTextStr);
    }

    private void showSelectedTopic(TopicAddSelectVo selectedTopic) {
        this.selectedTopic = selectedTopic;
        // A null selection is stored, but the label keeps its previous text and colour.
        if (this.selectedTopic != null) {
            viewBinding.selectedTopicText.setText(selectedTopic.getTitle());
            viewBinding.selectedTopicText.setTextColor(Color.parseColor("#0080FF"));
        }
    }

    /**
     * RxPermissions emits true only when all three requested permissions are granted, so any
     * refusal closes the screen.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.show(getString(R.string.xt_qjrsxtyysy));
            this.finish();
        }
    }

    private void showSelectFragment(String title, int type) {
        // The selector is added over the whole content view and pushed on the back stack, so Back
        // removes it.
        TopicAddSelectFragment pneditDialogFragment = TopicAddSelectFragment.newInstance(title, type);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(android.R.id.content, pneditDialogFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        // The chosen item is kept in selectedTopic and its title is shown in the label.
        pneditDialogFragment.setSelectListener((selectedTopic) -> {
            this.showSelectedTopic(selectedTopic);
        });
    }

    private void loadTopicTags() {
        viewBinding.loadingMask.showLoading();
        // Requests tags with a page size of 10; the result arrives in onRequestSucceeded.
        TopicMainListTabRequest request = new TopicMainListTabRequest(1);
        request.setPageSize("10");
        sendRequest(request, TopicMainListTabResponse.class);
    }

    private void onSubmitClick(View view) {
        submitTopic();
    }

    private void submitTopic() {
        String content = viewBinding.contentEdit.getText().toString().trim();
        // The text is checked after trimming, so whitespace-only input is rejected with a toast.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("请输入内容");
            return;
        }
        if (viewBinding.contentEdit.getObjects().size() > 0) {
            // A tag object must hold something besides '#' characters, so an empty tag or "##" is
            // rejected.
            if (StringUtils.isEmpty(viewBinding.contentEdit.getObjects().get(0).getObjectText()) || StringUtils.isEmpty(viewBinding.contentEdit.getObjects().get(0).getObjectText().replace("#", ""))) {
                ToastUtils.show("请选择一个话题,或者创建一个话题");
                return;
            }
            // The length counts the '#' marks. "#abcdefghijklm#" (15 characters) passes, but one
            // more letter fails.
            if (viewBinding.contentEdit.getObjects().get(0).getObjectText().length() > 15) {
                ToastUtils.show("话题字数请限制在15以内");
                return;
            }
        }
        List<String> imageList = viewBinding.photoView.getAllPhotoPath();
        FileRequest request = new FileRequest();
        // Photos are attached only when the photo view returns at least one path; otherwise the
        // request carries only the text data.
        if (imageList != null && imageList.size() > 0) {
            FileRequestContent fileRequestContent = new FileRequestContent();
            fileRequestContent.setFiles(imageList);
            fileRequestContent.setOpen(true);
            request.setFileContent(fileRequestContent);
        }

        SaveTopicRequest requestData = new SaveTopicRequest();
        requestData.setType(typeId);
        // The content is sent untrimmed and still includes the tag text.
        requestData.setContent(viewBinding.contentEdit.getText().toString());
        if (viewBinding.contentEdit.getObjects().size() > 0)
            requestData.setTopicV2Name(viewBinding.contentEdit.getObjects().get(0).getObjectText().replace("#", ""));
        request.setRequestContent(requestData);

        // The loading dialog shown next is closed in onUploadSucceeded.
        uploadFile(request, Response.class);
        showDefaultLoading();
    }


    private void onReload() {
        loadTopicTags();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        ArrayList<SquareTypeVO> list = null;
        // Both tag response types are reduced to id and name pairs. Any other response returns
        // here before the shared list is touched.
        if (response instanceof GetSquareTypeListResponse) {
            list = ((GetSquareTypeListResponse) response).getSquareTypeList();
        } else if (response instanceof TopicMainListTabResponse) {
            list = new ArrayList<>();
            TopicMainListTabResponse tabResponse = (TopicMainListTabResponse) response;
            List<TopicMainTabVO> responseList = tabResponse.getTopicTagList();
            // Each tab's columns supply the id and name of one tag.
            for (int i = 0; i < responseList.size(); i++) {
                SquareTypeVO typeVO = new SquareTypeVO();
                typeVO.setId(responseList.get(i).getColumns().getId());
                typeVO.setName(responseList.get(i).getColumns().getName());

                list.add(typeVO);
            }
        } else {
            return;
        }

        // The list is stored in the static field first, because onTopicLoaded reads it back from
        // there.
        TopicMainFragment2.setSquareTypes(list);
        this.onTopicLoaded();
    }

    @Override
    protected void onUploadSucceeded(FileRequest request, Response response) {
        super.onUploadSucceeded(request, response);
        dismissLoadingDialog();
        // Notifies default EventBus subscribers with DelayedEvent(5), shows the server message and
        // closes the screen.
        EventBus.getDefault().post(new DelayedEvent(5));
        ToastUtils.show(response.getErrorMessage());
        finish();
    }

    @Override
    protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse response) {
        // Writes the uploaded attachment's id into the wrapped SaveTopicRequest as its imgs value.
        SaveTopicRequest requestData = (SaveTopicRequest) request.getRequestContent();
        requestData.setImgs(response.getId());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the photo view's take-photo handler.
        viewBinding.photoView.getTakePhotoHandler().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.topic_v4_add);
        bindToolbar(viewBinding, true);
        setTitleText(getString(R.string.fx_fbht));
        viewBinding.photoView.getTakePhotoHandler().configure(false, false);
        // Lets several photos be picked at once.
        viewBinding.photoView.getTakePhotoHandler().setMultiSelect(true);

        // A SquareTypeVO under "PARAM" pre-fills the editor as "#name#" and sets typeId.
        SquareTypeVO selectedTypeVO = getIntent().getParcelableExtra("PARAM");
        widgetEvent = getIntent().getParcelableExtra("PARAM_1");
        viewBinding.loadingMask.setReloadListener(() -> this.onReload());
        if (selectedTypeVO != null) {
            typeId = selectedTypeVO.getId();
            typeName = selectedTypeVO.getName();
            viewBinding.contentEdit.setText("#" + selectedTypeVO.getName() + "#");
        }
        // A WidgetEvent's attached selection overrides the "PARAM" values because it is applied
        // second.
        if (widgetEvent != null && widgetEvent.getAttachSelected() != null) {
            typeId = widgetEvent.getAttachSelected().getValue();
            typeName = widgetEvent.getAttachSelected().getLabel();
            viewBinding.contentEdit.setText("#" + widgetEvent.getAttachSelected().getLabel() + "#");
        }

        // Tags are requested on every open, even when a static list already exists.
        loadTopicTags();

        viewBinding.publishBtn.setOnClickListener((view) -> onSubmitClick(view));

        // The three permissions are requested on every creation; a denial ends the activity
        // through onPermissionResult.
        new RxPermissions(this).request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted ->
                                onPermissionResult(granted)
                );

        viewBinding.selectTopicBtn.setOnClickListener(view ->
                onSelectTopicClick(view)
        );
    }
}
