package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseActivity;

/**
 * Opens a topic's detail from a link, a push or a topic list: the topic id, with the praise and
 * comment counts the list already knows, is handed to the topic detail screen (code 70).
 */
public class TopicDetailActivity extends BaseActivity {

    public static Intent createIntentFromTopicId(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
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
        new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(70)
                .setBizId2(getIntent().getStringExtra("topicId"))
                .launch();
        finish();
    }
}
