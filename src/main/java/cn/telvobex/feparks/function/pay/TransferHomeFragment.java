/*
 * Home screen for transfers. initFragment makes the status bar transparent, loads the transfer
 * history into a vertical list, wires four shortcut tiles and the back button, and registers for
 * EventBus events until the view is destroyed. Tapping a history entry checks its username with
 * the server, and the reply opens TransferAccountsDetailNewActivity. Text from PublicText events
 * and from results with request code 20 both go to QrResultRouter.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TransferHomepageBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.adapter.TransferAccountsAdapter;
import cn.telvobex.feparks.model.event.PublicText;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.feparks.model.protocol.pay.TransferHistoryRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferHistoryResponse;
import cn.telvobex.feparks.model.vo.TransferAccountVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.QrResultRouter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public final class TransferHomeFragment extends BaseFragment<TransferHomepageBinding> {

    /**
     * Created in initRecyclerView and filled by the history reply in onResponse.
     */
    private TransferAccountsAdapter adapter;
    /**
     * The latest list of past recipients received from the server.
     */
    private List<? extends TransferAccountVO> transferAccounts;
    /**
     * Emptied by clearCache when the view is destroyed; nothing is done while it is null.
     */
    private HashMap cache;

    private final void initStatusBar() {
        // This runs only on API 21 and up, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FragmentActivity activity = this.getActivity();
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // lay the content out behind a transparent status bar
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Each shortcut launches WidgetEventMapper with its own item code: 604, 607 and 602 with no
     * extras, and 606 with the extra "zztype" set to 1. The back button finishes the host
     * activity.
     */
    public final void initListeners() {
        ((TransferHomepageBinding)this.binding).shortcut604.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                (new WidgetEventMapper.WidgetEventBuilder(TransferHomeFragment.this.getContext())).setItemCodeFromInt(Integer.valueOf(604)).launch();
            }
        }));
        ((TransferHomepageBinding)this.binding).shortcut607.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                (new WidgetEventMapper.WidgetEventBuilder(TransferHomeFragment.this.getContext())).setItemCodeFromInt(Integer.valueOf(607)).launch();
            }
        }));
        ((TransferHomepageBinding)this.binding).shortcut602.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                (new WidgetEventMapper.WidgetEventBuilder(TransferHomeFragment.this.getContext())).setItemCodeFromInt(Integer.valueOf(602)).launch();
            }
        }));
        ((TransferHomepageBinding)this.binding).shortcut606.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                (new WidgetEventMapper.WidgetEventBuilder(TransferHomeFragment.this.getContext())).putExtra("zztype", Integer.valueOf(1)).setItemCodeFromInt(Integer.valueOf(606)).launch();
            }
        }));
        ((TransferHomepageBinding)this.binding).toolbar.backButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = TransferHomeFragment.this.getActivity();
                activity.finish();
            }
        }));
    }

    /**
     * Builds the adapter with view type 2 and a vertical linear layout, then shows the loading
     * dialog and requests the history. onResponse hides the dialog and fills the list.
     */
    public final void initRecyclerView() {
        this.adapter = new TransferAccountsAdapter(this.getContext());
        TransferAccountsAdapter accountsAdapter = this.adapter;
        accountsAdapter.setOnAccountClickListener((TransferAccountsAdapter.OnAccountClickListener)(new TransferAccountsAdapter.OnAccountClickListener() {
            @Override
            public final void onAccountClick(TransferAccountVO it) {
                CheckUserNameRequest requset = new CheckUserNameRequest();
                requset.setUsername(it.getTo_username());
                TransferHomeFragment.this.request4Https((Request4RESTful)requset, CheckUserNameResponse.class);
            }
        }));
        accountsAdapter = this.adapter;
        accountsAdapter.setViewType(2);
        RecyclerView recyclerView = ((TransferHomepageBinding)this.binding).recyclerView;
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        recyclerView = ((TransferHomepageBinding)this.binding).recyclerView;
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this.getActivity())));
        TransferHistoryRequest request = new TransferHistoryRequest();
        this.showLoadingDialog();
        this.request4Https((Request4RESTful)request, TransferHistoryResponse.class);
    }


    public void clearCache() {
        if(this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.new_transfer_homepage;
    }

    @Override
    public void initFragment() {
        this.initStatusBar();
        this.initRecyclerView();
        this.initListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 is read, and its "result" extra is routed.
        if(requestCode == 20 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
            QrResultRouter.route((Context) this.getActivity(), result);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.clearCache();
    }

    /**
     * EventBus calls this on the main thread for each PublicText posted; its text is routed the
     * same way as a request code 20 result.
     */
    public final void onEventMainThread(PublicText event) {
        String text = event.getText();
        QrResultRouter.route((Context)this.getActivity(), text);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Every response hides the loading dialog, although only the history request shows it. The
        // two checks below are independent if statements, not an else chain.
        super.onResponse(request, response);
        this.hiddenLoadingDialog();
        if (response instanceof TransferHistoryResponse) {

            // The new history list replaces the adapter's data, and the whole list is redrawn.
            transferAccounts = ((TransferHistoryResponse) response).getListuser();
            adapter.setData((List<TransferAccountVO>) transferAccounts);
            adapter.notifyDataSetChanged();
        }

        if (response instanceof CheckUserNameResponse) {
            CheckUserNameResponse responseBean = (CheckUserNameResponse) response;
            this.getActivity().startActivity(TransferAccountsDetailNewActivity.getRecipientIntent(this.getActivity(), responseBean));
        }
    }
}
