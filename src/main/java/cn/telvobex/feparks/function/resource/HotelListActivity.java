/*
 * Lists hotels through BaseRecyclerFragment overrides and books one when its card is tapped.
 * HotelAdapter holds this screen and calls book. book opens HotelOrderDialog, prefilled with the
 * user's name and phone and with fixed dates from today to tomorrow, and confirming sends
 * HotelOrderRequest. onResponse and onFailure pick out the booking request by its class and handle
 * it here, passing every other reply to the base class.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HotelItemBinding;
import cn.telvobex.feparks.function.resource.dialog.HotelOrderDialog;
import cn.telvobex.feparks.model.protocol.resource.HotelListRequest;
import cn.telvobex.feparks.model.protocol.resource.HotelListResponse;
import cn.telvobex.feparks.model.protocol.resource.HotelOrderRequest;
import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * The park's hotels (code 32); a tapped hotel is booked from today to tomorrow for the contact
 * confirmed in HotelOrderDialog.
 */
public class HotelListActivity extends BaseRecyclerFragment {

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new HotelAdapter(getActivity(), this);
    }

    @Override
    public Request getRequestObj() {
        return new HotelListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return HotelListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        return ((HotelListResponse) response).getHotelList();
    }

    private void book(HotelVO hotel) {
        // Both dates are taken once, when the dialog opens. The same two strings go into the
        // dialog and into the request, so the dates the user sees are the dates sent.
        String start = DateUtils.getToday();
        String end = DateUtils.formatTomorrow("yyyy-MM-dd");
        HotelOrderDialog dialog = new HotelOrderDialog(getActivity());
        dialog.setListener((contact, phone) -> {
            showLoadingDialog();
            // The lambda captures hotel, start and end from this call, so confirming books the
            // tapped hotel for the dates shown.
            request(new HotelOrderRequest(hotel.getId(), start, end, contact, phone), Response.class);
        });
        dialog.show();
        // getUser() is used without a null check, so a signed-in user is a precondition of
        // booking.
        UserVO user = UserManager.getInstance().getUser();
        dialog.fillDetails(user.getTrue_name(), user.getPhone(), hotel.getTitle(), start, end);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request instanceof HotelOrderRequest) {
            // Booking replies stop here and never reach super.onResponse; only the hotel list
            // reply goes on to it.
            hiddenLoadingDialog();
            ToastUtils.show("预订成功");
        } else {
            super.onResponse(request, response);
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        if (request instanceof HotelOrderRequest) {
            hiddenLoadingDialog();
            // The server's error message is shown as it is, and the loading dialog is hidden first
            // so the screen is usable again.
            ToastUtils.show(errorMessage);
        } else {
            super.onFailure(request, errorCode, errorMessage);
        }
    }

    /** One hotel a card; a tap books it. */
    static class HotelAdapter extends LoadMoreAdapter<HotelVO> {
        /**
         * Back-reference that lets a card tap call the screen's private book method.
         */
        private final HotelListActivity screen;

        HotelAdapter(Context context, HotelListActivity screen) {
            super(context);
            this.screen = screen;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            HotelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hotel_item, parent, false);
            // An anonymous ViewHolder is enough, because onBindItemViewHolder gets the binding
            // back from itemView.
            return new RecyclerView.ViewHolder(binding.getRoot()) {};
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            HotelItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            HotelVO hotel = getItems().get(position);
            binding.setHotel(hotel);
            binding.executePendingBindings();
            // The click listener is set again on each bind, so a recycled card books the hotel now
            // bound to it and not one from an earlier position.
            binding.cardView.setOnClickListener(v -> screen.book(hotel));
        }
    }
}
