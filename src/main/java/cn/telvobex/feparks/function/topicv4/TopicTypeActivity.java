/*
 * Lists the square types passed in the intent and sends a tapped type either to a widget event
 * keyed by its model id or to TopicListActivity for that type.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTypeBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.adapter.TopicTypeAdapter;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;

public class TopicTypeActivity extends BaseActivity {

    private TopicTypeBinding typeBinding;
    private ArrayList<SquareTypeVO> typeList;

    public static Intent createIntent(Context context, ArrayList<SquareTypeVO> typeList) {
        Intent intent = new Intent(context, TopicTypeActivity.class);
        // The key is "PRAM", not the "PARAM" used by TopicListActivity; onCreate reads back this
        // same "PRAM" key.
        intent.putParcelableArrayListExtra("PRAM", typeList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeBinding = DataBindingUtil.setContentView(this, R.layout.topic_v4_all_type);
        bindToolbar(typeBinding, true);
        setTitleText("所有频道");
        typeList = getIntent().getParcelableArrayListExtra("PRAM");
        TopicTypeAdapter adapter = new TopicTypeAdapter(this);
        adapter.resetItems(typeList);
        typeBinding.d.setAdapter(adapter);
        typeBinding.d.setOnItemClickListener(this::onTypeClicked);
    }

    private void onTypeClicked(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes typeList directly, which assumes the adapter keeps the order of the
        // list it was given in onCreate.
        SquareTypeVO data = typeList.get(position);
        // Model ids "3" and "6" launch a widget event with the model id as item code; every other
        // id, null included, opens the topic list for that type.
        if ("3".equals(data.getModel_id()) || "6".equals(data.getModel_id())) {
            new WidgetEventMapper.WidgetEventBuilder(this)
                    .setItemCode(data.getModel_id())
                    .launch();
        } else {
            startActivity(TopicListActivity.createIntent(this, data));
        }
    }

}
