package cn.telvobex.feparks.function.find;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Articles by type (code 40): the type tabs and the first type's articles; signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest extends SignedInJobs {

    @Test
    public void articlesShowByType() throws Exception {
        Activity articles = openCode(40, null);
        assertTrue(AppLauncher.shows(AppLauncher.root(articles), "园区故事"));
        assertTrue(AppLauncher.shows(AppLauncher.root(articles), "创业指南"));
        assertTrue(AppLauncher.shows(AppLauncher.root(articles), "园区十年"));
    }
}
