/*
 * Shows the user's address list through the shared recycler-fragment base, which is given an
 * AddressListRequest, the AddressListResponse class for parsing, and an AddressListAdapter to fill
 * from getAddressList(). Adding or editing an address opens AddressEditActivity with request code
 * 200, and a RESULT_OK reply to that code calls refresh() to reload the list. When the fragment is
 * opened with the htmlJump flag, tapping an address posts an AddressEvent on EventBus with the
 * combined address, phone and name, then closes the host activity.
 */
package cn.telvobex.feparks.function.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.setting.adapter.AddressListAdapter;
import cn.telvobex.feparks.model.event.AddressEvent;
import cn.telvobex.feparks.model.protocol.setting.AddressListRequest;
import cn.telvobex.feparks.model.protocol.setting.AddressListResponse;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import de.greenrobot.event.EventBus;

import java.util.List;

public class AddressListFragment extends BaseRecyclerFragment implements AddressListAdapter.OnAddressActionListener {
    /**
     * Set once in initFragment from the htmlJump bundle flag; it stays false when no event was
     * passed, and then item taps do nothing.
     */
    private boolean isJumpFromHtml;

    @Override
    public void initFragment() {
        super.initFragment();
        // Registration lets onEventMainThread receive AddressEvent posts on the main thread.
        EventBus.getDefault().register(this);
        if (event != null) {
            isJumpFromHtml = event.getBundleBoolean("htmlJump", false);
        }
        setTitle(getString(R.string.dz_shdz));
        ((AddressListFragmentBinding) binding).footerLayout.setVisibility(View.VISIBLE);
        ((AddressListFragmentBinding) binding).moreButton.setText(getString(R.string.dz_xzshdz));
        ((AddressListFragmentBinding) binding).moreButton.setOnClickListener(this::onAddAddressClicked);
        ((AddressListFragmentBinding) binding).recyclerView.getListView().setBackgroundColor(Color.parseColor(""));
    }

    public void onEventMainThread(AddressEvent event) {

    }

    private void onAddAddressClicked(View v) {
        // A null address makes the edit screen start empty, unlike onEditClick, which passes the
        // tapped item.
        Intent intent = AddressEditActivity.createIntent(getContext(), null);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onItemClick(AddressVO address) {
        if (isJumpFromHtml) {
            AddressEvent addressEvent = new AddressEvent();
            // Joins getAddr() and getAddress() with no separator into a single address string.
            addressEvent.setAddress(address.getAddr() + address.getAddress());
            addressEvent.setPhone(address.getMob_phone());
            addressEvent.setName(address.getTrue_name());
            EventBus.getDefault().post(addressEvent);
            // Finishing the host activity returns control to the screen that asked for an address.
            getActivity().finish();
        }
    }


    @Override
    public void onEditClick(AddressVO address) {
        Intent intent = AddressEditActivity.createIntent(getContext(), address);
        startActivityForResult(intent, 200);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        AddressListAdapter adapter = new AddressListAdapter(getContext());
        // The fragment itself receives item and edit taps through OnAddressActionListener.
        adapter.setOnAddressActionListener(this);
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        return new AddressListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return AddressListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        AddressListResponse rsp = (AddressListResponse) response;
        // Unwraps the parsed response into its list of address items.
        return rsp.getAddressList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only launches made with code 200 and a RESULT_OK result reload the list, so a cancelled
        // edit leaves it unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}
