package cn.telvobex.feparks.function.find;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Articles by type (code 40): the type tabs, the first type's articles and an article's page; signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest extends SignedInJobs {

    @Test
    public void articlesShowByType() throws Exception {
        Activity articles = openCode(40, null);
        assertTrue(AppLauncher.shows(AppLauncher.root(articles), "园区故事"));
        assertTrue(AppLauncher.shows(AppLauncher.root(articles), "创业指南"));
        assertTrue(AppLauncher.shows(AppLauncher.root(articles), "园区十年"));
        // a row opens the article's page, served with its text
        text(AppLauncher.root(articles), "园区十年").performClick();
        Activity page = AppLauncher.runUntil(articles, null, 3000);
        assertTrue(loadedPage(page).contains("从一片农田到两百家企业"));
    }
}
