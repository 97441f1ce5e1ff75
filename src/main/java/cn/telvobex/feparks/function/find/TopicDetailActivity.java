package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.fragment.TopicDetailFragmentNew;
import cn.telvobex.feparks.model.protocol.TopicSaveCommentRequest;
import cn.telvobex.feparks.model.protocol.TopicSaveCommentResponse;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;

/**
 * A legacy topic's detail, from a link, a push or a topic list: hosts TopicDetailFragmentNew, which
 * reads the topic id ("topicType") from this screen's intent, and the praise and comment counts the
 * list already knows, which its header shows until the detail brings its own. Below it the reply bar
 * (include_comment_layout): its send button (addComment) saves the typed comment on the topic and
 * puts it at the top of the fragment's list.
 */
public class TopicDetailActivity extends BaseActivity {

    private TopicDetailFragmentNew detailFragment;
    private EditText replyInput;

    public static Intent createIntentFromTopicId(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicType", topicId);
        return intent;
    }

    public static Intent createIntentFromTopic(Context context, TopicVO topic) {
        Intent intent = createIntentFromTopicId(context, topic.getId());
        intent.putExtra("praiseCount", topic.getPraiseCount());
        intent.putExtra("commentCount", topic.getCommentCount());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        getLayoutInflater().inflate(R.layout.include_comment_layout, root);
        setContentView(root);
        replyInput = (EditText) findViewById(R.id.reply_input);
        detailFragment = new TopicDetailFragmentNew();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment).commit();
    }

    /** The reply bar's send button: an empty comment shakes it, a typed one is saved on the topic. */
    public void addComment(View view) {
        if (StringUtils.isEmpty(replyInput.getText().toString().trim())) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            return;
        }
        TopicSaveCommentRequest request = new TopicSaveCommentRequest();
        request.setTopicid(getIntent().getStringExtra("topicType"));
        request.setContent(replyInput.getText().toString());
        sendRequest(request, TopicSaveCommentResponse.class);
        showDefaultLoading();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        if (request instanceof TopicSaveCommentRequest) {
            dismissLoadingDialog();
            detailFragment.addComment(((TopicSaveCommentResponse) response).getId(), ((TopicSaveCommentRequest) request).getContent(), null);
            replyInput.setText("");
            replyInput.clearFocus();
            SystemUtils.hideKeyboard(this, replyInput);
            Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
        }
    }
}
