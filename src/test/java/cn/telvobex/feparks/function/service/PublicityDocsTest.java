/*
 * Checks that a document row's download state follows whether a file exists at the save path
 * FileUtils2 builds from the document's id and name. The adapter is built on the test application
 * with no screen, and refreshItem runs after the file is created, before the state is read again.
 */
package cn.telvobex.feparks.function.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.utils.FileUtils2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A document row's download state follows its saved file.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicityDocsTest {

    /** A document's row state: to download until its file is on the phone, then downloaded. */
    @Test
    public void docStateFollowsTheSavedFile() throws Exception {
        DocVO doc = new DocVO();
        doc.setId("doc-1");
        doc.setName("guide.pdf");
        DocAdapter adapter = new DocAdapter(RuntimeEnvironment.getApplication());
        // Status 1 is the to-download state, read while no file is at the path.
        assertEquals(1, adapter.getDownloadState(doc).getStatus());
        File file = new File(FileUtils2.getSavePath(doc.getId(), doc.getName()));
        file.getParentFile().mkdirs();
        // createNewFile returns true only when the file was absent, which proves the first read
        // ran with no file.
        assertTrue(file.createNewFile());
        adapter.refreshItem(doc.getId());
        // After refreshItem, -1 marks the document as downloaded, and the path points at the
        // created file.
        assertEquals(-1, adapter.getDownloadState(doc).getStatus());
        assertEquals(file.getAbsolutePath(), adapter.getDownloadState(doc).getPath());
    }
}
