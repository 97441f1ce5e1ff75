/*
 * Screen where the user writes a question for one expert. The expert id arrives in the launching
 * Intent, saveCom sends the typed text together with that id, and a successful reply closes the
 * screen.
 */
package cn.telvobex.feparks.function.expertonline;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ExpertAskBinding;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

@ActivityConfig(enabled = true)
public class ExpertAskActivity extends BaseActivity {

    private ExpertAskBinding binding;

    /**
     * Callers must launch the screen through this method so that the expertId extra read by
     * saveCom is present.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ExpertAskActivity.class);
        intent.putExtra("expertId", id);
        return intent;
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // The screen closes only after the base class has handled the success.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.expert_publish);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.publish_topic));
    }

    public void saveCom(View v) {
        // Blank or whitespace-only text is rejected before any request is built. The content sent
        // below still keeps its original spacing.
        if (StringUtils.isEmpty(binding.contentEdit.getText().toString().trim())) {
            ToastUtils.show("");
            return;
        }

        ExpertQuestionAnswerRequest request = new ExpertQuestionAnswerRequest();
        request.setExpertid(getIntent().getStringExtra("expertId"));
        request.setContent(binding.contentEdit.getText().toString());
        sendRequest(request, Response.class);
    }

}
