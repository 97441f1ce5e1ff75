/*
 * Shows the people signed up for an activity, with a seat-limit header and a used/total count, and
 * lets the user add, edit or cancel entries. initFragment sets up the adapter and placeholder
 * texts, then sends a list request. onResponse turns list replies into adapter rows and counts,
 * and turns edit replies into a fresh list load. An edit goes out to
 * NewActJoinEnterpriseAddActivity and comes back through onActivityResult. A cancel goes through a
 * confirm dialog. Both end in submitEdit. newInstance must set the limit and the detail before the
 * fragment is attached.
 */
package cn.telvobex.feparks.function.find.join;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActJoinDetailBinding;
import cn.telvobex.feparks.function.find.adapter.ActivityJoinerAdapter2;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;
import cn.telvobex.feparks.function.find.base.ActivityUserEditRequest;
import cn.telvobex.feparks.function.find.base.ActivityUserListRequest;
import cn.telvobex.feparks.function.find.base.ActivityUserListResponse;
import cn.telvobex.feparks.model.event.ActivityJoinEvent;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ActJoinDetailFragment extends BaseFragment<ActJoinDetailBinding> implements ActivityJoinerAdapter2.OnJoinerActionListener {
    private ActivityDetailResponse activityDetail;
    public static int REQUEST_CODE_EDIT = 103;
    /**
     * Seat limit set by newInstance. Zero or less means no limit, and each list load subtracts the
     * number of loaded joiners from it.
     */
    private int personLimit;
    /**
     * True from the moment an edit result comes back until its edit response arrives, so
     * onResponse can pick the toast for an edit rather than a cancel.
     */
    private boolean pendingEdit = false;
    /**
     * Copy of personLimit taken in initFragment before any subtraction, used as the fixed
     * denominator in the used/total count text.
     */
    private int totalLimit;
    private boolean noLimit = false;

    private ConfirmDialogFragment confirmDialog;

    private ActivityJoinerAdapter2 adapter;

    /**
     * Both values must be set before attach: initFragment reads the limit, and loadJoinerList
     * needs activityDetail for its id.
     */
    public static ActJoinDetailFragment newInstance(int maxNums, ActivityDetailResponse activityDetail) {
        ActJoinDetailFragment fragment = new ActJoinDetailFragment();
        fragment.setPersonLimit(maxNums);
        fragment.setActivityDetail(activityDetail);
        return fragment;
    }

    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    public void setActivityDetail(ActivityDetailResponse activityDetail) {
        this.activityDetail = activityDetail;
    }

    /**
     * Unwraps each Columns row to its nested joiner. Empty input gives a new empty list, so
     * updateJoiners and the count text always get a list.
     */
    private ArrayList<ActivityJoinerVO> toJoinerList(ArrayList<ActivityUserListResponse.Columns> list) {
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        ArrayList<ActivityJoinerVO> activityJoinerVOS = new ArrayList<>();
        for (ActivityUserListResponse.Columns columns : list) {
            activityJoinerVOS.add(columns.columns);
        }
        return activityJoinerVOS;
    }

    /*加载报名人列表---------------*/
    private void loadJoinerList() {
        // The loading dialog is hidden again in onResponse when the reply arrives.
        showLoadingDialog();

        ActivityUserListRequest request = new ActivityUserListRequest();
        request.setActiveId(activityDetail.getId());
        request(request, ActivityUserListResponse.class);
    }

    /*添加按钮点击回调---------------*/
    private void onAddClicked(View v) {
        // Type 9 makes NewActJoinActivity host ActJoinListFragment with the activity's unit person
        // limit.
        startActivity(NewActJoinActivity.createIntent(getActivity(), activityDetail, 9));
    }

    /*提交编辑---------------*/
    private void submitEdit(ActivityJoinerVO item, String state) {
        // A null item, for example when the edit result carried no joiner, sends nothing.
        if (item == null) return;
        ActivityUserEditRequest request = new ActivityUserEditRequest();
        // Only the id, the action type and four text fields go to the server. The reply is handled
        // in onResponse, which reloads the list.
        request.setId(item.getId());
        request.setActionType(state);
        request.setDescr(item.getDescr());
        request.setJob(item.getJob());
        request.setPhone(item.getPhone());
        request.setRealName(item.getRealName());
        request(request, Response.class);
    }

    /*更新报名人列表*/
    private void updateJoiners(List<ActivityJoinerVO> joiners) {
        // Remaining seats: a limit of 10 with 3 loaded joiners leaves personLimit at 7.
        personLimit = personLimit - joiners.size();
        adapter.setJoiners(joiners);
    }

    /*刷新标题数据榜单*/
    private void refreshLimitText(int seats) {
        // The header text is formatted from totalLimit, not from the remaining personLimit.
        String left = String.format(getString(R.string.activity_join_item_person_limit_ep), totalLimit);
        if (noLimit) {
            binding.enterpriseHead.limitText.setText("本次活动不限制报名人数");
            binding.enterpriseHead.countText.setText((seats) + "");
            binding.summaryLimitText.setText("本次活动不限制报名人数");
            binding.summaryCountText.setText((seats) + "");
        } else {
            binding.enterpriseHead.limitText.setText(String.format(getString(R.string.activity_join_item_person_limit), personLimit));
            binding.summaryLimitText.setText(String.format(getString(R.string.activity_join_item_person_limit_ep), personLimit));
            // With seats 0, as initFragment calls it, left stays the formatted limit. With seats
            // 4, the 4 is appended after it.
            if (seats > 0) {
                left = left + "" + seats + "";
            }

            binding.enterpriseHead.limitText.setText(left);
            binding.summaryLimitText.setText(left);
            // The count shows used over total, for example 0/10 right after setup.
            binding.enterpriseHead.countText.setText(seats + "/" + totalLimit);
            binding.summaryCountText.setText(seats + "/" + totalLimit);

        }

    }

    /*返回按钮点击回调---------------*/
    private void onBackClicked(View v) {
        getActivity().finish();
    }

    /*打开活动用户编辑界面---------------*/
    private void openEditActivity(ActivityJoinerVO joiner) {
        Intent intent = new Intent(getActivity(), NewActJoinEnterpriseAddActivity.class);
        intent.putExtra("data", joiner);
        intent.putExtra("isModify", true);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    private void onConfirmEdit(ActivityJoinerVO item) {
        // Cleared so that the edit response for this cancel picks the non-edit toast.
        pendingEdit = false;
        confirmDialog.dismiss();
        submitEdit(item, "");
    }

    @Override
    public void onEditJoiner(ActivityJoinerVO data) {
        openEditActivity(data);
    }

    @Override
    public void onCancelJoiner(ActivityJoinerVO data) {
        // Kept in a field so onConfirmEdit can dismiss it. The lambda captures the row that will
        // be submitted on confirm.
        confirmDialog = new ConfirmDialogFragment().setTitle("若取消活动报名\n" +
                "可能因人数限制无法继续报名参加");
        confirmDialog.setCancelButtonVisible(true);
        confirmDialog.setConfirmFirst(false);
        confirmDialog.setConfirmButton("", () -> onConfirmEdit(data));
        confirmDialog.show(getActivity().getSupportFragmentManager(), "confirmDialog");

    }

    @Override
    public int getLayout() {
        return R.layout.new_act_join_enterprise_fragment_details_layout;
    }

    @Override
    public void initFragment() {
        addStatusTopMargin(binding.titleBar);
        StatusBarUtils.init(getActivity(), null);
        StatusBarUtils.apply(getActivity());

        // Registration lets onEventMainThread receive ActivityJoinEvent on the main thread, by
        // EventBus's method-name convention.
        de.greenrobot.event.EventBus.getDefault().register(this);

        binding.joinerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the original limit and this fragment as the listener for edit and
        // cancel taps on each row.
        adapter = new ActivityJoinerAdapter2(personLimit, this);
        binding.joinerList.setAdapter(adapter);
        // Captured before any list response subtracts from personLimit, so the total stays the
        // starting limit.
        totalLimit = personLimit;
        binding.actionText.setText("");
        binding.backButton.setOnClickListener(v -> onBackClicked(v));
        binding.enterpriseHead.titleText.setText("");

        // The request is only sent here. The counts set below are placeholders until onResponse
        // replaces them.
        loadJoinerList();
        // A limit of 0 or less means unlimited. For example, 0 shows the no-limit text and a bare
        // count of 0 instead of used/total.
        noLimit = personLimit <= 0;
        if (noLimit) {
            binding.enterpriseHead.limitText.setText("本次活动不限制报名人数");
            binding.enterpriseHead.countText.setText("0");
            binding.summaryLimitText.setText("本次活动不限制报名人数");
            binding.summaryCountText.setText("0");
        } else {
            binding.enterpriseHead.limitText.setText(String.format(getString(R.string.activity_join_item_person_limit), personLimit));
            binding.enterpriseHead.countText.setText("0/0");
            binding.summaryLimitText.setText(String.format(getString(R.string.activity_join_item_person_limit_ep), personLimit));
            binding.summaryCountText.setText("0/0");
        }

        binding.joinerList.setHasFixedSize(true);
        binding.joinerList.setNestedScrollingEnabled(false);
        refreshLimitText(0);

        binding.addButton.setOnClickListener(v -> onAddClicked(v));

        binding.setActivityDetail(activityDetail);

        // Adding joiners is hidden when both is_pay and isEnroll equal "1". A null detail leaves
        // the add button visible.
        if (activityDetail != null && StringUtils.isEqualNonEmpty("1", activityDetail.getIs_pay()) && StringUtils.isEqualNonEmpty("1", activityDetail.getIsEnroll())) {
            binding.addButton.setVisibility(View.INVISIBLE);
            binding.addLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // Hidden for every response, including edit replies, which then start a new list load that
        // shows it again.
        hiddenLoadingDialog();
        if (request instanceof ActivityUserListRequest) {
            ArrayList<ActivityUserListResponse.Columns> columnses = ((ActivityUserListResponse) response).activityUserList;
            ArrayList<ActivityJoinerVO> joiners = toJoinerList(columnses);
            updateJoiners(joiners);
            // Uses the loaded count: 3 joiners with a total of 10 shows 3/10, while unlimited
            // shows just 3.
            if (noLimit) {
                binding.enterpriseHead.countText.setText((joiners.size()) + "");
                binding.summaryCountText.setText((joiners.size()) + "");
            } else {
                binding.enterpriseHead.countText.setText(joiners.size() + "/" + totalLimit);
                binding.summaryCountText.setText(joiners.size() + "/" + totalLimit);
            }
        } else if (request instanceof ActivityUserEditRequest) {
            // Reloading picks up the server's change and recomputes the counts.
            loadJoinerList();
            // The toast text depends on whether this reply came from an edit result or a confirmed
            // cancel.
            String toastText = pendingEdit ? "" : "";
            ToastUtils.show(toastText);
            pendingEdit = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference held since the last cancel tap.
        confirmDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the screen started by openEditActivity is handled. Its
        // data extra holds the joiner as changed on that screen.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            // Set before sending so the matching edit reply in onResponse is treated as an edit.
            pendingEdit = true;
            ActivityJoinerVO joiner = data.getParcelableExtra("data");
            submitEdit(joiner, "");
        }
    }

    // 活动：参加活动
    public void onEventMainThread(ActivityJoinEvent event) {
        // Any join event reloads the list so that new entries and counts appear.
        loadJoinerList();
    }
}
