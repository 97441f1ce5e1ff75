/*
 * Shows one user's follow list. newInstance stores a user id and a list type as fragment
 * arguments, and initFragment turns them into a PersonFollowRequest. onResponse rebuilds the list
 * adapter from each response, and tapping a row opens that person's home page. Any Flag event
 * posted on the EventBus sends the same stored request again, so the list refreshes after follow
 * changes made elsewhere.
 */
package cn.telvobex.feparks.function.personalhome;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RelationshipFragmentBinding;
import cn.telvobex.feparks.function.personalhome.adapter.PersonFollowAdapter;
import cn.telvobex.feparks.model.event.Flag;
import cn.telvobex.feparks.model.protocol.PersonFollowRequest;
import cn.telvobex.feparks.model.protocol.PersonFollowResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class RelationshipFragment extends BaseFragment<RelationshipFragmentBinding> {
    private static String USER_ID_KEY = "userid";
    private static String TYPE_KEY = "type";
    private PersonFollowAdapter adapter;
    private PersonFollowRequest request;

    /**
     * Both values go into the arguments bundle under the keys above, because initFragment reads
     * them back from there to build the request.
     */
    public static RelationshipFragment newInstance(String userid, String type) {
        RelationshipFragment fragment = new RelationshipFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, userid);
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListeners() {
        // The item listener is attached once; it reads from whatever adapter the latest response
        // installed.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter is only assigned in onResponse, so rows, and clicks on them, exist only
        // after a response has arrived.
        String user_id = adapter.getItem(position).getUserid();
        // Rows without a user id are ignored instead of opening an empty home page.
        if (StringUtils.isNotEmpty(user_id)) {
            startActivity(HomePageActivity.createIntent(getActivity(), user_id));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.relationship_fragment;
    }

    @Override
    public void initFragment() {
        // The request is kept in a field so that later Flag events can resend it with the same
        // user id and type.
        request = new PersonFollowRequest(getArguments().getString(USER_ID_KEY), getArguments().getString(TYPE_KEY));
        request(request, PersonFollowResponse.class);
        EventBus.getDefault().register(this);
        setListeners();
    }

    /**
     * Every Flag event triggers a full reload, whatever the event carries.
     */
    public void onEventMainThread(Flag intHolder){
        Log.d("dd", "=============关注 ＝＝＝＝＝＝＝＝＝＝＝");
        request(request, PersonFollowResponse.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The cast relies on this fragment sending only PersonFollowRequest, whose responses are
        // parsed as PersonFollowResponse.
        PersonFollowResponse followResponse = (PersonFollowResponse) response;
        // A new adapter is created for each response, so the old list content is replaced rather
        // than appended to.
        adapter = new PersonFollowAdapter(getActivity());
        adapter.resetItems(followResponse.getPersonFollowList());
        binding.listView.setAdapter(adapter);
    }
}
