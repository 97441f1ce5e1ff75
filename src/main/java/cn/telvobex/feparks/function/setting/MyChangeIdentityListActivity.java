/*
 * Lists the other identities of the current account and switches to one of them. The base class
 * drives a refreshable list through createRequest, getResponseClass, parseResponse and
 * createAdapter; the list load sends ChangeIdentityRequest(0) and expects a
 * ChangeIdentityListResponse. When the adapter reports a selection, identitySelected is set and a
 * main-thread message sends ChangeIdentityRequest(1) with the chosen id, expecting a
 * LoginResponse. The success callback then saves that login and opens the personal home page. Once
 * set, identitySelected stays true for the rest of the activity's life.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.setting.adapter.IdentityAdapter;
import cn.telvobex.feparks.model.event.PendingPageEvent;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.protocol.setting.ChangeIdentityListResponse;
import cn.telvobex.feparks.model.protocol.setting.ChangeIdentityRequest;
import cn.telvobex.feparks.model.vo.setting.OtherUserVO;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.prefs.PreferenceStore;
import cn.telvobex.support.utils.ServerUrlManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyChangeIdentityListActivity extends BaseChangeIdentityRecyclerViewActivity implements IdentityAdapter.IdentityListener {

    private IdentityAdapter adapter;
    private ChangeIdentityRequest request;
    /**
     * Decides both which response class is expected and whether a success is handled as an
     * identity switch.
     */
    private boolean identitySelected = false;
    private List<OtherUserVO> identityList = new ArrayList<OtherUserVO>();
    /**
     * An empty placeholder until onSelect replaces it with the chosen entry.
     */
    private OtherUserVO selectedUser = new OtherUserVO();

    /**
     * Message 0 is the only one handled. It builds the switch request with argument 1 (the list
     * load uses 0) and stores it in the same field as the list request.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                request = new ChangeIdentityRequest(1);
                request.setId(selectedUser.getId());
                sendRequest(request, LoginResponse.class);
            }
        }
    };

    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, MyChangeIdentityListActivity.class);
    }

    @Override
    public Request createRequest() {
        request = new ChangeIdentityRequest(0);
        return request;
    }

    @Override
    public List parseResponse(Response response) {
        // The cast assumes the list response class that getResponseClass returns while no identity
        // is selected. The same list instance is cleared and refilled, so a refresh replaces the
        // entries rather than appending to them.
        ChangeIdentityListResponse changeIdentityListResponse = (ChangeIdentityListResponse) response;
        identityList.clear();
        identityList.addAll(changeIdentityListResponse.getOtherUser());
        return identityList;
    }

    @Override
    public void onSelect(OtherUserVO selectUser) {
        // The flag is set even when selectUser is null. In that case no request is sent, but later
        // successes are still treated as login responses.
        identitySelected = true;
        if (null != selectUser) {
            selectedUser = selectUser;

            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (identitySelected) {
            // The cast relies on getResponseClass having answered LoginResponse. refreshComplete
            // runs after every success to stop the refresh indicator.
            handleLoginResponse((LoginResponse) response);
            adapter.notifyDataSetChanged();
        }
        binding.recyclerView.refreshComplete();
    }

    private void handleLoginResponse(LoginResponse response) {
        // The server URL from the response is applied only while ServerUrlManager is enabled.
        if (ServerUrlManager.instance.isEnabled()) {
            ServerUrlManager.instance.setServerUrl(response.getServerUrl());
        }
        // The login is stored first and the trust flag second; navigation comes only after both.
        LoginUserManager loginUserManager = new LoginUserManager();
        loginUserManager.saveLogin(response);
        PreferenceStore.getInstance().put("is_trust", response.getIs_trust());
        goToHomePage();
    }

    private void goToHomePage() {
        startActivity(PersonalHomePageActivity.createIntent(this));
        // The home page is started before the event is posted and this screen is finished; this
        // class's own handler for the event does nothing.
        EventBus.getDefault().post(new PendingPageEvent());
        finish();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return identitySelected ? LoginResponse.class : ChangeIdentityListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new IdentityAdapter(this);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        return adapter;
    }

    @Override
    public void onRemove(OtherUserVO user) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when AddressEditActivity is launched from the add button; a
        // RESULT_OK return reloads the list.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitleText("");
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(AddressEditActivity.createIntent(MyChangeIdentityListActivity.this, null), 200);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The empty body still gives the class an onEvent method, which EventBus 2 requires of every
     * subscriber registered in onCreate.
     */
    public void onEventMainThread(PendingPageEvent event) {

    }
}
