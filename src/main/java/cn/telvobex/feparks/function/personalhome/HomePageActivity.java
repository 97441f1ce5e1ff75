/*
 * Shows one user's personal home page. onCreate reads the user id extra, requests the profile with
 * PersonPageRequest, sizes the cover and installs a topic list fragment. onRequestSucceeded binds
 * the profile and styles the follow button from isFollow. action switches between the topic,
 * follow and fans tabs, creating each fragment lazily and hiding the current one. togglefollow
 * sends a SaveFollowRequest; when it succeeds, the profile is requested again and a Flag event is
 * posted on EventBus.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomePageBinding;
import cn.telvobex.feparks.function.find.fragment.TopicListFragment;
import cn.telvobex.feparks.model.event.Flag;
import cn.telvobex.feparks.model.protocol.PersonFollowRequest;
import cn.telvobex.feparks.model.protocol.PersonPageRequest;
import cn.telvobex.feparks.model.protocol.PersonPageResponse;
import cn.telvobex.feparks.model.protocol.SaveFollowRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import de.greenrobot.event.EventBus;

public class HomePageActivity extends BaseActivity {

    /**
     * Intent extra key; it is static but not final.
     */
    private static String EXTRA_USER_ID = "userid";

    /**
     * Starting the activity through this factory sets the user id extra, which every request and
     * fragment here reads back from getIntent.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    private HomePageBinding binding;
    private PersonPageRequest personPageRequest;
    /**
     * Latest profile, replaced whenever a PersonPageRequest succeeds.
     */
    PersonPageResponse personPageResponse;
    /**
     * Fragment shown in home_list; switchFragment hides it before showing the next one.
     */
    Fragment currentFragment;
    FragmentManager fragmentManager;
    /**
     * Holds the last transaction started; each switch begins a fresh one.
     */
    FragmentTransaction transaction;
    TopicListFragment topicFragment; // 话题
    RelationshipFragment followFragment; //关注
    RelationshipFragment fansFragment; //粉丝
    /**
     * Follow state as last loaded from the server or flipped locally by togglefollow.
     */
    private boolean following;

    /**
     * Passes twice the screen width to DisplayUtil.getHeightByRatio for the cover height, so a
     * 1080 px screen passes 2160. The width matches the parent.
     */
    private void onTopicLoaded() {//设置封面的尺寸
        int screenWidth = DisplayUtil.getScreenWidth();
        int realCoverViewWidth = screenWidth * 2;

        LinearLayout.LayoutParams coverImageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getHeightByRatio(realCoverViewWidth));
        binding.coverImage.setLayoutParams(coverImageLayoutParams);
    }

    private void initFragments() {

        binding.topicTitle.setTextColor(Color.parseColor("#000000"));
        binding.topicBar.setTextColor(Color.parseColor("#ef7828"));

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Removes fragments already in home_list, such as ones the FragmentManager restored after
        // recreation, so the new topic fragment is not stacked over them.
        if (fragmentManager.getFragments() != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == R.id.home_list) {
                    transaction.remove(fragment);
                }
            }
        }

        topicFragment = TopicListFragment.newHomepageInstance(getIntent().getStringExtra(EXTRA_USER_ID), true);
        transaction.add(R.id.home_list, topicFragment);
        transaction.commit();
        currentFragment = topicFragment;

    }

    /**
     * A null target or the current fragment is a no-op. A fragment already added is shown again
     * with its state kept, and a new one is added. Each tab's fragment is therefore added once and
     * afterwards only hidden and shown.
     */
    public void switchFragment(Fragment targetFragment) {
        if (targetFragment == null) {
            return;
        }
        if (currentFragment != targetFragment) {
            transaction = fragmentManager.beginTransaction();
            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.home_list, targetFragment).commit();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof PersonPageRequest) {
            personPageResponse = (PersonPageResponse) response;
            binding.setPersonInfo(personPageResponse.getPersonInfo());

            // following is true unless isEqualNonEmpty reports isFollow equal to "0". The button
            // then reads unfollow (取消关注) on the filled background; otherwise it reads follow (关注).
            following = !StringUtils.isEqualNonEmpty("0", personPageResponse.getPersonInfo().getIsFollow());
            if (following) {
                binding.followButton.setText("取消关注");
                binding.followButton.setTextColor(Color.parseColor("#FFFFFF"));
                binding.followButton.setBackgroundResource(R.drawable.btn_follow_on);
            } else {
                binding.followButton.setText("关注");
                binding.followButton.setTextColor(Color.parseColor("#000000"));
                binding.followButton.setBackgroundResource(R.drawable.btn_follow);
            }

        } else if (request instanceof SaveFollowRequest) {
            sendRequest(personPageRequest, PersonPageResponse.class);
            EventBus.getDefault().post(new Flag());
        }
    }

    /**
     * First greys all three tab titles and bars, then highlights the chosen tab in black and
     * orange. An unknown id leaves targetFragment null, so switchFragment does nothing and all
     * tabs stay grey.
     */
    public void action(View view) {

        binding.topicTitle.setTextColor(Color.parseColor("#666666"));
        binding.topicBar.setTextColor(Color.parseColor("#999999"));

        binding.followTitle.setTextColor(Color.parseColor("#666666"));
        binding.followBar.setTextColor(Color.parseColor("#999999"));

        binding.fansTitle.setTextColor(Color.parseColor("#666666"));
        binding.fansBar.setTextColor(Color.parseColor("#999999"));


        Fragment targetFragment = null;
        switch (view.getId()) {
            case R.id.topic_action:
                if (topicFragment == null) {
                    topicFragment = TopicListFragment.newHomepageInstance(getIntent().getStringExtra(EXTRA_USER_ID), true);
                }
                targetFragment = topicFragment;

                binding.topicTitle.setTextColor(Color.parseColor("#000000"));
                binding.topicBar.setTextColor(Color.parseColor("#ef7828"));
                break;
            case R.id.follow_action:
                if (followFragment == null) {
                    followFragment = RelationshipFragment.newInstance(getIntent().getStringExtra(EXTRA_USER_ID), PersonFollowRequest.FOLLOW);
                }
                targetFragment = followFragment;

                binding.followTitle.setTextColor(Color.parseColor("#000000"));
                binding.followBar.setTextColor(Color.parseColor("#ef7828"));
                break;
            case R.id.fans_action:
                if (fansFragment == null) {
                    fansFragment = RelationshipFragment.newInstance(getIntent().getStringExtra(EXTRA_USER_ID), PersonFollowRequest.FANS);
                }
                targetFragment = fansFragment;

                binding.fansTitle.setTextColor(Color.parseColor("#000000"));
                binding.fansBar.setTextColor(Color.parseColor("#ef7828"));
                break;
        }
        switchFragment(targetFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag is only applied from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.home_page_activity);
        personPageRequest = new PersonPageRequest(getIntent().getStringExtra(EXTRA_USER_ID));
        sendRequest(personPageRequest, PersonPageResponse.class);
        // The cover is sized and the topic fragment installed right after the request is sent,
        // without waiting for the response.
        onTopicLoaded();
        initFragments();
    }

    /**
     * Flips following before the request returns: it sends flag "1" when currently following and
     * "0" otherwise. A successful request triggers a profile reload that later overwrites this
     * local value.
     */
    public void togglefollow(View view) {
        SaveFollowRequest saveFollowRequest = new SaveFollowRequest(getIntent().getStringExtra(EXTRA_USER_ID));
        if (following) {
            saveFollowRequest.setFlag("1");
            following = false;
        } else {
            saveFollowRequest.setFlag("0");
            following = true;
        }
        sendRequest(saveFollowRequest, Response.class);
    }

}
