/*
 * Runs a one-person sign-up and serves as the base of the enterprise and organisation variants,
 * which are built through withDetail. initFragment reads the activity detail and, when it says the
 * user is enrolled, asks for the enrolment list; onResponse takes the first entry as the enrolment
 * and binds it into the form. onSaveClicked then edits that enrolment, or sends a new one when
 * none was loaded, and any reply other than the list closes the screen.
 */
package cn.telvobex.feparks.function.find.join;

import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractJoinerEditBinding;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.function.find.base.ActivityEnrollRequest;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;
import cn.telvobex.feparks.function.find.base.ActivityUserEditRequest;
import cn.telvobex.feparks.function.find.base.ActivityUserListRequest;
import cn.telvobex.feparks.function.find.base.ActivityUserListResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

/**
 * Signs one person up for an activity: name, phone and a note, sent as an enrolment. When the
 * user is already enrolled, the form shows that enrolment and saving edits it.
 */
public class ActJoinPersonalFragment extends BaseFragment<AbstractJoinerEditBinding> {

    /**
     * Protected so the subclasses can read the same detail.
     */
    protected ActivityDetailResponse activityDetail;
    /**
     * Null until the user list reply brings at least one entry; it alone decides between an edit
     * and a new enrolment on save.
     */
    private ActivityJoinerVO enrolled;

    public static ActJoinPersonalFragment newInstance(ActivityDetailResponse detail) {
        return withDetail(new ActJoinPersonalFragment(), detail);
    }

    /**
     * Generic so each subclass's newInstance gets back its own type while all share the same PARAM
     * bundle layout.
     */
    static <F extends ActJoinPersonalFragment> F withDetail(F fragment, ActivityDetailResponse detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.new_act_join_enterprise_add_layout;
    }

    @Override
    public void initFragment() {
        activityDetail = (ActivityDetailResponse) getArguments().getSerializable("PARAM");
        binding.headerLabel.setText(activityDetail.getActiveName());
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        // Compared constant first, so a null isEnroll counts as not enrolled instead of throwing.
        if (ActivityDetailResponse.ACT_ENROLL.equals(activityDetail.getIsEnroll())) {
            ActivityUserListRequest request = new ActivityUserListRequest();
            request.setActiveId(activityDetail.getId());
            request(request, ActivityUserListResponse.class);
        }
    }

    private void onSaveClicked(View view) {
        // Name and phone are trimmed and must be non-empty, checked name first, so a form missing
        // both shows only the name hint.
        String name = binding.realNameInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.name_hint));
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.phone_hint));
            return;
        }
        // The note is sent untrimmed and may be empty.
        String descr = binding.descrInput.getText().toString();
        if (enrolled != null) {
            ActivityUserEditRequest request = new ActivityUserEditRequest();
            // An edit keeps the enrolment's id and job from the loaded record; only name, phone
            // and note come from the form.
            request.setId(enrolled.getId());
            request.setActionType("");
            request.setRealName(name);
            request.setPhone(phone);
            request.setJob(enrolled.getJob());
            request.setDescr(descr);
            request(request, Response.class);
        } else {
            ActivityEnrollRequest request = new ActivityEnrollRequest();
            request.setActiveId(activityDetail.getId());
            request.setRealName(name);
            request.setPhone(phone);
            request.setDescr(descr);
            request(request, Response.class);
        }
        showLoadingDialog();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Hidden for every reply, including the enrolment list, which initFragment requests
        // without showing the dialog.
        hiddenLoadingDialog();
        if (request instanceof ActivityUserListRequest) {
            ActivityUserListResponse list = (ActivityUserListResponse) response;
            // Only the first entry is used; an empty or missing list leaves the form blank, and
            // saving then sends a new enrolment.
            if (list.activityUserList != null && !list.activityUserList.isEmpty()) {
                enrolled = list.activityUserList.get(0).columns;
                binding.setJoiner(enrolled);
                binding.executePendingBindings();
            }
        } else {
            // Any other reply answers an edit or an enrolment and closes the hosting activity.
            getActivity().finish();
        }
    }
}
