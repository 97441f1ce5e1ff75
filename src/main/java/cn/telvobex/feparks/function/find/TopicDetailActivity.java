package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.fragment.TopicDetailFragmentNew;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseActivity;

/**
 * A legacy topic's detail, from a link, a push or a topic list: hosts TopicDetailFragmentNew, which
 * reads the topic id ("topicType") from this screen's intent, and the praise and comment counts the
 * list already knows, which its header shows until the detail brings its own.
 */
public class TopicDetailActivity extends BaseActivity {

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
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new TopicDetailFragmentNew()).commit();
    }
}
