package cn.telvobex.feparks.function.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.preference.PreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import parkserver.ParkServer;

/** A park publicity item list opens its detail, which lists the item's attachments. */
@RunWith(RobolectricTestRunner.class)
public class PublicityDocsTest {

    @Test
    public void publicityDetailListsAttachments() throws Exception {
        ParkServer server = AppLauncher.serve();
        PreferenceHelper.getInstance().put("GUIDE_STATE_V4_WELCOME", "1");
        JsonObject item = new JsonObject();
        item.addProperty("title", "入驻指南");
        item.addProperty("att", "http://127.0.0.1/files/guide.pdf,http://127.0.0.1/files/form.doc");
        item.addProperty("attFileName", "guide.pdf,form.doc");
        item.addProperty("attFileSize", "12KB,3KB");
        JsonArray items = new JsonArray();
        items.add(item);
        server.store().put("propaganda", items);
        Activity list = Robolectric.buildActivity(PublicityMainListActivity.class,
                PublicityMainListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        list = AppLauncher.runUntil(list, null, 3000);
        RecyclerView rows = find(root(list), RecyclerView.class);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppLauncher.runUntil(list, PublicityDetailActivity.class, 3000);
        Thread.sleep(300);
        View root = root(detail);
        assertTrue(shows(root, "guide.pdf"));
        assertTrue(shows(root, "form.doc"));
    }

    private static View root(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        ShadowLooper.idleMainLooper();
        return root;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
