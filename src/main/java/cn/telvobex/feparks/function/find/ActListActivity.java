/*
 * Puts ActivityListFragment in a frame built in code. The history string travels in the intent
 * extras.
 */
package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.fragment.ActivityListFragment;
import cn.telvobex.support.component.BaseActivity;

/**
 * The park's activity list as a screen of its own, hosting ActivityListFragment.
 */
public class ActListActivity extends BaseActivity {

    public static Intent newIntent(Context context, String history) {
        Intent intent = new Intent(context, ActListActivity.class);
        intent.putExtra("history", history);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The frame is given R.id.container so the fragment transaction can find it by id.
        container.setId(R.id.container);
        setContentView(container);
        // On recreation, the fragment manager restores the fragment by itself. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ActivityListFragment()).commit();
        }
    }
}
