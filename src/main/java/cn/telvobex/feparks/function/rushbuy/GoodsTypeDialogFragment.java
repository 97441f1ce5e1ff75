/*
 * Shows a dialog that lets the user pick a rush-buy goods type from a list fetched from the
 * server. When the dialog is built, it reuses the type list held in a static field if one is
 * there; otherwise it shows a loading mask, sends a type-list request, and fills the list when the
 * response arrives. A failed request shows a toast and an error mask whose reload action sends the
 * request again. Tapping a row passes the chosen type and its position to the registered listener
 * and then dismisses the dialog. Because the list is static, every later instance in the same
 * process skips the network call.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanTypeListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanTypeListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsTypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class GoodsTypeDialogFragment extends DialogFragment {

    private LinearLayout container;
    private LoadingMaskView loadingMaskView;
    private ListView typeList;
    /**
     * Shared by all instances and filled by the first successful load, so it stays null until then
     * and onCreateDialog uses null to decide whether to fetch.
     */
    private static List<OneYuanGoodsTypeVO> goodsTypes;
    Dialog dialog;
    private OnTypeSelectedListener listener;

    /**
     * The arguments bundle is empty; the dialog needs no parameters.
     */
    public static GoodsTypeDialogFragment newInstance() {
        GoodsTypeDialogFragment fragment = new GoodsTypeDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Success path: stores the server list in the static cache before showList and showTypeList,
     * because the adapter and the click handler both read goodsTypes.
     */
    private void onTypeListLoaded(Request request, Response response){
        goodsTypes = ((OneYuanTypeListResponse)response).getOytypeList();
        showList();
        showTypeList();
    }

    /**
     * Prefers the server's message, falls back to the generic network-error string when it is null
     * or empty, then switches the mask to its error state so the user can tap reload.
     */
    private void onTypeListError(Request request, String errorCode, String message){
        if (StringUtils.isNotEmpty(message)){
            ToastUtils.showToast(message);
        }
        else{
            ToastUtils.showToast(R.string.net_error);
        }

        loadingMaskView.showErrorDefault();
    }

    /**
     * A new adapter is created on each call and filled from the static cache, so it always shows
     * the latest loaded list.
     */
    private void showTypeList(){
        GoodsTypeAdapter adapter = new GoodsTypeAdapter(getActivity());
        typeList.setAdapter(adapter);
        adapter.setDataSet(goodsTypes);
    }

    /**
     * Hides the list behind the loading mask until onTypeListLoaded or onTypeListError reverses
     * this.
     */
    private void loadTypeList(){
        loadingMaskView.showLoading();
        typeList.setVisibility(View.GONE);
        Request request = new OneYuanTypeListRequest();
        sendRequest(request, OneYuanTypeListResponse.class);
    }

    private void showList(){
        loadingMaskView.hide();
        typeList.setVisibility(View.VISIBLE);
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Wraps the request in a handler that parses the reply into clazz; the base handling runs
     * first, then control goes to onTypeListLoaded or onTypeListError.
     */
    public <T extends Response> void sendRequest(Request request, Class<T> clazz){
        HttpApiManager.request(request, new ModelResponseHandler<T>(clazz){

            @Override
            public void onModelSuccess(T model) {
                super.onModelSuccess(model);
                onTypeListLoaded(request, model);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMessage) {
                super.onModelFailure(errorCode, errorMessage);
                onTypeListError(request, errorCode, errorMessage);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view fields are bound here, so the load and show helpers must not run before this
        // point.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.rush_buy_select_type_dialog, null);
        container = dialogView.findViewById(R.id.container);
        loadingMaskView = dialogView.findViewById(R.id.loading_mask_view);
        typeList = dialogView.findViewById(R.id.type_list);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null){
                    // The row position indexes directly into the cached list, and that same
                    // position is passed as the listener's second argument.
                    listener.onTypeSelected(goodsTypes.get(position), position);
                }
                GoodsTypeDialogFragment.this.dismiss();
            }
        });
        loadingMaskView.setReloadListener(new LoadingMaskView.OnReloadListener() {
            @Override
            public void onReloadClick() {
                loadTypeList();
            }
        });
        // With an empty cache the request is sent; otherwise the cached types are shown at once
        // without the loading mask.
        if (goodsTypes == null) {
            loadTypeList();
        }
        else{
            showList();
            showTypeList();
        }
        builder.setView(dialogView);
        dialog = builder.create();
        return dialog;
    }

    /**
     * Builds each row in code as a plain TextView showing the item's getType value.
     */
    public static class GoodsTypeAdapter extends BaseListAdapter<OneYuanGoodsTypeVO> {

        private Context context;

        public GoodsTypeAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A recycled row is reused as is, keeping the size and padding it was given when
            // created.
            if (convertView != null){
                textView = (TextView) convertView;
            }
            else{
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Pads all four sides by 15 dp, converted to pixels for the device density.
                textView.setPadding(DisplayUtil.dip2px(15), DisplayUtil.dip2px(15), DisplayUtil.dip2px(15), DisplayUtil.dip2px(15));
            }
            textView.setText(getItem(position).getType());
            return textView;
        }
    }

    /**
     * The second argument carries the row position of the chosen type.
     */
    public interface OnTypeSelectedListener{
        void onTypeSelected(OneYuanGoodsTypeVO goodsType, int type);
    }
}
