/*
 * Test activity whose buttons load a reward video, splash, interstitial or feed ad. Each load
 * builds a new AdManager with a callback that logs the result code. The feed list stays hidden
 * until the feed button is pressed. Its adapter is built on feedAds, and getFeedList, getAdapter
 * and getFeedAds expose the list view, adapter and list.
 */
package cn.telvobex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;

import com.kwad.sdk.api.KsFeedAd;

import java.util.ArrayList;
import java.util.List;

public class TestKSSdkActivity extends AppCompatActivity {


    private LoadMoreListView feedList;
    private FeedAdapter adapter;
    /**
     * The adapter holds this same list. Code that adds ads through getFeedAds must then call
     * notifyDataSetChanged on the adapter for the rows to appear.
     */
    private List<KsFeedAd> feedAds = new ArrayList<>();

    /**
     * Each result callback only logs the code under the "ksdemo" tag.
     */
    private static void onFeedResult(int errorCode) {
        Log.e("ksdemo", "code=" + errorCode);
    }

    private static void onRewardVideoResult(int errorCode) {
        Log.e("ksdemo", "code=" + errorCode);
    }

    private static void onInterstitialResult(int errorCode) {
        Log.e("ksdemo", "code=" + errorCode);
    }

    private void loadSplashAd() {
        new AdManager().loadSplashAd(this, errorCode -> onSplashResult(errorCode));
    }

    private static void onSplashResult(int errorCode) {
        // -1 logs "showAdImage" and any other code logs "goto next".
        Log.e("ksdemo", (errorCode == -1 ? "showAdImage" : "goto next"));
    }

    private void loadInterstitialAd() {
        new AdManager().loadInterstitialAd2(this, errorCode -> onInterstitialResult(errorCode));
    }

    private void loadRewardVideoAd() {
        new AdManager().loadRewardVideoAd2(this, errorCode -> onRewardVideoResult(errorCode));
    }

    private void loadFeedAd() {
        new AdManager().loadFeedIntoList(this, errorCode -> onFeedResult(errorCode));
    }


    public LoadMoreListView getFeedList() {
        return feedList;
    }

    public FeedAdapter getAdapter() {
        return adapter;
    }

    public List<KsFeedAd> getFeedAds() {
        return feedAds;
    }

    public void onClick(View v) {
        // Ids outside the four buttons do nothing.
        switch (v.getId()) {
            case R.id.btn_jilivideo:
                loadRewardVideoAd();
                break;
            case R.id.btn_kaiping:
                loadSplashAd();
                break;
            case R.id.btn_chaping:
                loadInterstitialAd();
                break;
            case R.id.btn_xinxiliu:
                // Showing the list before the load starts lets rows appear as soon as ads are
                // added.
                TestKSSdkActivity.this.feedList.setVisibility(View.VISIBLE);
                loadFeedAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testkssdk);
        feedList = findViewById(R.id.feed_list);
        adapter = new FeedAdapter(this, feedAds);
        // Hidden until the feed button is pressed.
        feedList.setVisibility(View.GONE);
        feedList.setAdapter(adapter);
        feedList.setLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
    }
}
