/*
 * Runs a sign-up for several people. initFragment reads the arguments, wires the
 * ActivityJoinerAdapter and asks for the earlier joiners with ActivityUserHistoryListRequest;
 * onResponse unwraps that reply's columns into joiners for the adapter. Adding or editing a joiner
 * goes through NewActJoinEnterpriseAddActivity and comes back in onActivityResult, which hands the
 * joiner to the adapter. The submit button sends the adapter's selected joiners in one
 * ActivityEnrollRequest, whose answer finishes the hosting activity, while onSelectionChanged
 * keeps the count text current.
 */
package cn.telvobex.feparks.function.find.join;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActJoinDetailBinding;
import cn.telvobex.feparks.function.find.adapter.ActivityJoinerAdapter;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.function.find.base.ActivityEnrollRequest;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;
import cn.telvobex.feparks.function.find.base.ActivityUserHistoryListRequest;
import cn.telvobex.feparks.function.find.base.ActivityUserListResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs several people up for an activity at once: the people signed up before are offered for
 * picking, new ones can be added or edited, and the picked ones are sent as one enrolment.
 */
public class ActJoinListFragment extends BaseFragment<ActJoinDetailBinding> implements ActivityJoinerAdapter.OnJoinerActionListener {

    /**
     * Tags results from the joiner add and edit screen; onActivityResult ignores any other request
     * code.
     */
    private static final int REQUEST_CODE_JOINER = 104;

    private int maxNums;
    private ActivityDetailResponse activityDetail;
    private ActivityJoinerAdapter adapter;

    /**
     * The detail goes into the bundle as a Serializable under PARAM so the fragment can rebuild it
     * after re-creation; maxNums and activeId are read back later by initFragment and
     * onSubmitClicked.
     */
    public static ActJoinListFragment newInstance(int maxNums, String activeId, int type, ActivityDetailResponse detail) {
        ActJoinListFragment fragment = new ActJoinListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("maxNums", maxNums);
        bundle.putString("activeId", activeId);
        bundle.putInt("type", type);
        bundle.putSerializable("PARAM", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.new_act_join_enterprise_fragment_details_layout;
    }

    @Override
    public void initFragment() {
        maxNums = getArguments().getInt("maxNums");
        activityDetail = (ActivityDetailResponse) getArguments().getSerializable("PARAM");
        binding.setActivityDetail(activityDetail);
        adapter = new ActivityJoinerAdapter(maxNums, this);
        binding.joinerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.joinerList.setAdapter(adapter);
        binding.backButton.setOnClickListener(v -> getActivity().finish());
        binding.addButton.setOnClickListener(v -> openJoinerEdit(null));
        binding.actionText.setOnClickListener(this::onSubmitClicked);
        // Called once by hand so the count text reads 0, or 0/max, before any joiner has loaded.
        onSelectionChanged(adapter.getSelectedJoiners());
        // The dialog stays up until onResponse, which hides it for every reply.
        showLoadingDialog();
        request(new ActivityUserHistoryListRequest(), ActivityUserListResponse.class);
    }

    /**
     * A null joiner opens an empty form for a new person; a joiner is passed as data together with
     * isModify set to true.
     */
    private void openJoinerEdit(ActivityJoinerVO joiner) {
        Intent intent = new Intent(getActivity(), NewActJoinEnterpriseAddActivity.class);
        if (joiner != null) {
            intent.putExtra("data", joiner);
            intent.putExtra("isModify", true);
        }
        startActivityForResult(intent, REQUEST_CODE_JOINER);
    }

    private void onSubmitClicked(View view) {
        List<ActivityJoinerVO> selected = adapter.getSelectedJoiners();
        // Nothing selected shows the name hint toast and sends no request.
        if (selected == null || selected.isEmpty()) {
            ToastUtils.show(getString(R.string.name_hint));
            return;
        }
        ActivityEnrollRequest request = new ActivityEnrollRequest();
        request.setActiveId(getArguments().getString("activeId"));
        // Copied into a new ArrayList, so the request does not hold the list object the adapter
        // returned.
        request.setUserinfoList(new ArrayList<>(selected));
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onSelectionChanged(List<ActivityJoinerVO> list) {
        int count = list == null ? 0 : list.size();
        // With maxNums 5 and two joiners picked this shows 2/5; with maxNums 0 or below it shows
        // just 2; a null list counts as 0.
        binding.summaryCountText.setText(maxNums > 0 ? count + "/" + maxNums : count + "");
    }

    @Override
    public void onJoinerModify(ActivityJoinerVO vo) {
        openJoinerEdit(vo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with no data changes nothing; the returned isModify flag,
        // false when absent, is passed on so the adapter can tell an edit from a new joiner.
        if (requestCode == REQUEST_CODE_JOINER && resultCode == Activity.RESULT_OK && data != null) {
            ActivityJoinerVO joiner = (ActivityJoinerVO) data.getSerializableExtra("data");
            adapter.updateJoiner(joiner, data.getBooleanExtra("isModify", false));
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Hidden for both replies, the joiner history and the enrolment.
        hiddenLoadingDialog();
        if (request instanceof ActivityUserHistoryListRequest) {
            // Each reply entry wraps its joiner in a columns field; a null list gives an empty
            // batch, and addJoiners is still called with it.
            ArrayList<ActivityUserListResponse.Columns> columns = ((ActivityUserListResponse) response).activityUserList;
            List<ActivityJoinerVO> joiners = new ArrayList<>();
            if (columns != null) {
                for (ActivityUserListResponse.Columns column : columns) {
                    joiners.add(column.columns);
                }
            }
            adapter.addJoiners(joiners);
        } else if (request instanceof ActivityEnrollRequest) {
            // A successful enrolment closes the whole hosting activity, not only this fragment.
            getActivity().finish();
        }
    }
}
