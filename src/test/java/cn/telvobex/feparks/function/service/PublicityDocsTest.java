package cn.telvobex.feparks.function.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.utils.FileUtils2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parkserver.ParkServer;

import java.io.File;

/**
 * A park publicity item of the list opens its detail, which lists the item's attachments; a
 * document row's download state follows its saved file.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicityDocsTest {

    @Test
    public void publicityDetailListsAttachments() throws Exception {
        ParkServer server = AppLauncher.serve();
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
        RecyclerView rows = find(AppLauncher.root(list), RecyclerView.class);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppLauncher.runUntil(list, PublicityDetailActivity.class, 3000);
        Thread.sleep(300);
        View root = AppLauncher.root(detail);
        assertTrue(AppLauncher.shows(root, "guide.pdf"));
        assertTrue(AppLauncher.shows(root, "form.doc"));
    }

    /** A document's row state: to download until its file is on the phone, then downloaded. */
    @Test
    public void docStateFollowsTheSavedFile() throws Exception {
        DocVO doc = new DocVO();
        doc.setId("doc-1");
        doc.setName("guide.pdf");
        DocAdapter adapter = new DocAdapter(RuntimeEnvironment.getApplication());
        assertEquals(1, adapter.getDownloadState(doc).getStatus());
        File file = new File(FileUtils2.getSavePath(doc.getId(), doc.getName()));
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        adapter.refreshItem(doc.getId());
        assertEquals(-1, adapter.getDownloadState(doc).getStatus());
        assertEquals(file.getAbsolutePath(), adapter.getDownloadState(doc).getPath());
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
}
