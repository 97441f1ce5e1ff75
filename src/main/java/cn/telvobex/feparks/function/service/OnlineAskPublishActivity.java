/*
 * A fragment screen for writing and sending an online question. It has title and content fields, a
 * live count of characters in the content, and a toolbar text action that opens the question list.
 * Submitting checks both fields, sends a NewOnlineAskRequest through the base class's request
 * method and shows a loading dialog. On a response it shows the server's message, posts a
 * DelayedEvent with code 0 on EventBus and finishes the host activity.
 */
package cn.telvobex.feparks.function.service;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OnlineAskPublishBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.NewOnlineAskRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class OnlineAskPublishActivity extends BaseFragment<OnlineAskPublishBinding> {

    @Override public int getLayout() {
        return R.layout.service_online_ask_publish;
    }

    /**
     * Wires the content character counter and the submit button. Only the content field is
     * counted, not the title.
     */
    @Override public void initFragment() {
        setTitle("");
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole current text rather than the change range, so the count
                // always matches the text after the edit. For example, typing a fifth character
                // shows 5. Leading and trailing spaces count here, although submitQuestion trims
                // them before its checks.
                binding.wordCount.setText(binding.contentInput.getText().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Checks use trimmed text, so a field holding only spaces is rejected. The request then
     * carries the untrimmed text, so any surrounding spaces are sent as typed.
     */
    private void submitQuestion() {
        String title = binding.titleInput.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.showToast("");
            return;
        }
        String content = binding.contentInput.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("");
            return;
        }
        NewOnlineAskRequest request = new NewOnlineAskRequest();
        request.setTitle(binding.titleInput.getText().toString());
        request.setContent(binding.contentInput.getText().toString());
        // Asks for the plain Response class, since only its error message is read in onResponse.
        request(request, Response.class);
        showLoadingDialog();
    }

    /**
     * Replaces the first item of the inflated menu with a TextView, so the action shows as
     * tappable text. The right padding of 34 pixels keeps the text off the toolbar's edge.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_online_ask_list, menu);
        MenuItem publish = menu.getItem(0);
        TextView publishView = new TextView(getContext());
        publishView.setTextColor(Color.parseColor(""));
        publishView.setText("");
        publish.setActionView(publishView);
        publishView.setPadding(0, 0, 34, 0);
        publishView.setOnClickListener(v -> openQuestionList(v));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void openQuestionList(View view) {
        startActivity(OnlineAskListActivity.createIntent(getContext()));
    }

    private void onSubmitClick(View v) {//提交
        submitQuestion();
    }

    /**
     * Runs after a response: it shows the response's message, posts DelayedEvent code 0, then
     * finishes the host activity, which also removes this fragment. Neither EventBus subscriber in
     * these files acts on code 0; they act on 2 and 3.
     */
    @Override protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        ToastUtils.showToast(response.getErrorMessage());
        EventBus.getDefault().post(new DelayedEvent(0));
        getActivity().finish();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMsg) {
        super.onFailure(request, errorCode, errorMsg);
        if (StringUtils.isEmpty(errorMsg)) {

        }
    }
}
