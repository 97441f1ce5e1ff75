/*
 * Activity used as a modal loading spinner and driven through static methods. showFor sets the
 * static showing flag and starts this activity. onCreate finishes at once if showing was cleared
 * before it ran; otherwise it registers itself in the static activity field and builds a 90 dp
 * spinner box. hide clears the flag and finishes the registered instance, and dismiss and
 * dismissDelayed post hide on a Handler. Key presses go to keyListener, and back can be swallowed
 * when keyBlocked is set.
 */
package cn.telvobex.support.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.DisplayUtil;

public class LoadingHint extends Activity {
    /**
     * Set before the activity starts, so onCreate's check passes. If hide runs first, the instance
     * finishes itself on creation.
     */
    private static boolean showing = false; //是否显示中
    private static boolean keyBlocked = false;  //是否屏蔽按键
    private static KeyListener keyListener = null;  //监听按键

    private static ProgressBar progressBar; //转圈
    private static TextView messageView;    //文本提示
    private static RelativeLayout.LayoutParams params; //校正容器布局
    private static LinearLayout container;
    private static Activity activity;

    public static void dismiss() {
        dismissDelayed(0);
    }


    public static void dismissDelayed(int msec) {
        // new Handler() binds to the calling thread's Looper, so callers need a Looper thread such
        // as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hide();
            }
        }, msec);
    }

    public static void show(Context context){
        // Passing -1 means no automatic hide, because only a positive duration schedules one.
        showFor(context, -1);
    }

    public static void showFor(Context activity, int duration) {
        showing = true;
        Intent intent = new Intent();
        intent.setClass(activity, LoadingHint.class);
        // REORDER_TO_FRONT brings an existing instance forward rather than stacking another when
        // one is already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (duration > 0) {
            // auto dismiss
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    hide();
                }
            }, duration);
        }
        activity.startActivity(intent);
    }

    public static boolean isShowing() {
        return showing;
    }

    private static void hide(){
        showing = false;
        // If hide runs before onCreate has registered an instance, only the flag is cleared.
        if(LoadingHint.activity != null){
            LoadingHint.activity.finish();
            LoadingHint.activity = null;
        }
    }

    public LoadingHint(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!showing) {
            finish();
            return;
        }

        activity = this;
        // progressbar
        container = new LinearLayout(this);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);

        progressBar = new ProgressBar(this);
        messageView = new TextView(this);
        // setTextSize uses sp units, so this is 60 sp.
        messageView.setTextSize(60);
        int progressSize = DisplayUtil.dpToPx(50);
        params = new RelativeLayout.LayoutParams(progressSize, progressSize);
        container.addView(progressBar, params);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        container.addView(messageView, params);
        messageView.setVisibility(View.GONE);
            // container
        setContentView(container);
            // container params
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.width = DisplayUtil.dpToPx(90);
        containerParams.height = DisplayUtil.dpToPx(90);
        container.setLayoutParams(containerParams);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears shared state only for the registered instance when it is really finishing, so
        // destroying any other instance, or a non-finishing destroy, leaves the current spinner's
        // state alone.
        if (activity == this && isFinishing()) {
            activity = null;
            showing = false;
        }
        // Key settings are reset on every destroy, so they must be set again for each showing.
        keyBlocked = false;
        keyListener = null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyListener != null) {
            keyListener.onKey(keyCode, event);
        }
        // The listener is always notified first; back is consumed only when blocking is on.
        if (keyBlocked && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
    }

    public interface KeyListener{
        public void onKey(int keyCode, KeyEvent event);
    }
}
