/*
 * Loads the door list in two stages. BaseRecyclerFragment sends GetDoorInfoRequest and hands the
 * reply to onResponse, which turns the reply's username and password into a JSON login body for
 * DoorApi. A successful login yields a client id that fetchDevices uses, and the loaded devices
 * replace the adapter's rows in one go. Each failure along the way ends in onLoginFailed, which
 * shows the message on the loading mask and as a toast. DoorApi's callbacks reach the views
 * through runOnUi.
 */
package cn.telvobex.feparks.function.door;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DeviceBinding;
import cn.telvobex.feparks.function.door.api.DoorApi;
import cn.telvobex.feparks.model.protocol.door.GetDoorInfoRequest;
import cn.telvobex.feparks.model.protocol.door.GetDoorInfoResponse;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's doors (code 80): the park server names the user's door-service account
 * (GetDoorInfoRequest); DoorApi logs in with it and lists the doors the account holds e-keys for.
 */
public class DoorListActivity extends BaseRecyclerFragment implements DoorApi.LoginCallback, DoorApi.DeviceListCallback {

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new DoorAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        return new GetDoorInfoRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return GetDoorInfoResponse.class;
    }

    /**
     * The rows don't come from the park server's reply. They arrive later, in onDevicesLoaded.
     */
    @Override
    public List getResponseList(Response response) {
        return null;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        GetDoorInfoResponse account = (GetDoorInfoResponse) response;
        // The account's credentials as a username and password map, turned into a JSON string for
        // DoorApi's login.
        Map<String, String> body = new HashMap<>();
        body.put("username", account.getUsername());
        body.put("password", account.getPassword());
        try {
            DoorApi.getInstance(getActivity()).login(cn.telvobex.support.utils.JsonUtils.toJson(body), this);
        } catch (IOException e) {
            onLoginFailed(e.getMessage());
        }
    }

    @Override
    public void onLoginSuccess(String clientId) {
        // fetchDevices needs the client id from the login, so the list can only be fetched after a
        // successful login.
        DoorApi.getInstance(getActivity()).fetchDevices(clientId, this);
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        runOnUi(() -> {
            binding.loadingMaskView.showError(errorMsg);
            ToastUtils.show(errorMsg);
        });
    }

    @Override
    public void onDevicesFailed(String errorMsg) {
        // A failed device fetch is shown the same way as a failed login.
        onLoginFailed(errorMsg);
    }

    @Override
    public void onDevicesLoaded(ArrayList<DeviceBean> deviceList) {
        runOnUi(() -> {
            binding.loadingMaskView.hide();
            // The whole list replaces any earlier rows. setNoMoreData stops load-more, since the
            // devices come in a single reply.
            recyclerViewAdapter.replaceAll(deviceList);
            recyclerView.setNoMoreData();
        });
    }

    /** DoorApi answers on its network thread; the list changes on the main one. */
    private void runOnUi(Runnable action) {
        // Skipped when the fragment has no activity, so a callback that arrives after the screen
        // is gone changes nothing.
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    /** One door a row: its name, serial number and whether it can be opened. */
    static class DoorAdapter extends LoadMoreAdapter<DeviceBean> {

        DoorAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            DeviceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.door_item, parent, false);
            // An empty anonymous holder is enough, because onBindItemViewHolder finds the binding
            // again from itemView.
            return new RecyclerView.ViewHolder(binding.getRoot()) {};
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This works because onCreateItemViewHolder inflated the row through DataBindingUtil.
            DeviceBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setDevice(getItems().get(position));
            binding.executePendingBindings();
        }
    }
}
