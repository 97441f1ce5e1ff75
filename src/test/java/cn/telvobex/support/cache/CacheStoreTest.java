/*
 * Checks CacheStore on a temporary folder: entries saved under version 7 are found again, a store
 * opened for version 8 on that folder sees none, a new entry past the limit pushes out the oldest,
 * and clear empties the store.
 */
package cn.telvobex.support.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Successful home answers and the tab bar are cached by key, per app version, within a size limit. */
public class CacheStoreTest {

    @Test
    public void entriesAreKeptPerVersionAndTheOldestGoPastTheLimit() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        CacheStore cache = CacheStore.open(dir, 7, 10);
        cache.save("HomepageV4Response", "{\"a\":1}");
        assertTrue(cache.contains("HomepageV4Response"));
        assertEquals("{\"a\":1}", cache.load("HomepageV4Response").getContent());
        assertNull(CacheStore.open(dir, 8, 10).get("HomepageV4Response"));

        // Backdating the only file makes it clearly the oldest once the next entry passes the
        // limit.
        new File(dir, "7").listFiles()[0].setLastModified(1000);
        cache.put("http://x/mobile/tabbar/getTabBar/openKey=k", "{\"b\":22}");
        assertFalse(cache.contains("HomepageV4Response"));

        cache.clear();
        assertFalse(cache.contains("http://x/mobile/tabbar/getTabBar/openKey=k"));
    }
}
