package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.LostAndFoundListFragmentNew;
import cn.telvobex.support.component.BaseActivity;

/**
 * Lost and found posts as a screen of its own, hosting LostAndFoundListFragmentNew for a type,
 * and for the user's own posts when isMine is set.
 */
public class LostAndFoundMainActivity extends BaseActivity {

    public static Intent newIntent(Context context, String type, boolean isMine) {
        Intent intent = new Intent(context, LostAndFoundMainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isMine", isMine);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.resource_toolbar, root);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initToolbar(findViewById(R.id.toolbar), true);
        setTitleText("失物招领");
        // the list fragment makes its own (hidden) bar the action bar, so the back closes the screen itself
        toolbar.setNavigationOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            LostAndFoundListFragmentNew fragment = LostAndFoundListFragmentNew.newInstance(getIntent().getStringExtra("type"),
                    getIntent().getBooleanExtra("isMine", false) ? "1" : "0");
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
