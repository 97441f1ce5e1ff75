/*
 * Lists past transfer recipients fetched once at creation and returns the tapped one to the
 * caller. onCreate wires the adapter and its click handler before sending TransferHistoryRequest,
 * and onRequestSucceeded fills the adapter when the matching response arrives. The caller receives
 * RESULT_OK with the recipient's to_username under "choiseNo".
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.adapter.TransferAccountsAdapter;
import cn.telvobex.feparks.model.protocol.pay.TransferHistoryRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferHistoryResponse;
import cn.telvobex.feparks.model.vo.TransferAccountVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

/**
 * Past transfer recipients; the one tapped goes back to the transfer screen as the "choiseNo" result.
 */
public class TransferAccountsHistoryList2Activity extends BaseActivity {
    private TransferAccountsAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, TransferAccountsHistoryList2Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_transfer_history_activity);
        initToolbar(findViewById(R.id.toolbar), true);
        setTitleText("转账记录");
        adapter = new TransferAccountsAdapter(this);
        // Tapping a row ends this screen at once, and the caller gets the username, not the
        // nickname.
        adapter.setOnAccountClickListener(account -> {
            setResult(RESULT_OK, new Intent().putExtra("choiseNo", account.getTo_username()));
            finish();
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Sent after the adapter is attached, so the reply always has an adapter to fill.
        sendRestRequestHttps(new TransferHistoryRequest(), TransferHistoryResponse.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (response instanceof TransferHistoryResponse) {
            // The response list is cast unchecked to TransferAccountVO items; setData does not
            // notify, hence the explicit refresh next.
            adapter.setData((List<TransferAccountVO>) ((TransferHistoryResponse) response).getListuser());
            adapter.notifyDataSetChanged();
        }
    }
}
