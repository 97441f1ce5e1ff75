package cn.telvobex.feparks.function.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ChangeIdentityListBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * Base of the identity list (MyChangeIdentityListActivity): a title bar, a pull-to-refresh list and an
 * add button. The subclass names the list request, its response class and how to read the rows;
 * refresh sends the list request and only its answer refills the list (all of it: no further page),
 * so other requests of the subclass (such as switching to an identity) pass through untouched.
 */
public abstract class BaseChangeIdentityRecyclerViewActivity extends BaseActivity {

    protected ChangeIdentityListBinding binding;
    private LoadMoreAdapter listAdapter;
    private Request listRequest;

    public abstract Request createRequest();

    public abstract List parseResponse(Response response);

    public abstract Class<? extends Response> getResponseClass();

    public abstract LoadMoreAdapter createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.change_identity_list);
        bindToolbar(binding, true);
        listAdapter = createAdapter();
        binding.recyclerView.setAdapter(listAdapter);
        refresh();
    }

    public void refresh() {
        listRequest = createRequest();
        sendRequest(listRequest, getResponseClass());
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request == listRequest) {
            listAdapter.replaceAll(parseResponse(response));
            binding.recyclerView.setNoMoreData(); // the whole list comes in one answer: the footer's loading ends
        }
    }
}
