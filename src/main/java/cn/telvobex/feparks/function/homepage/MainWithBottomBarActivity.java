/*
 * Main screen that hosts five tab pages through TabPagerAdapter, each tab drawn with a custom
 * icon-and-title view. onCreate wires the pages, the tabs, the toolbar title and the push tag,
 * then the page listener and menu clicks, and then the animators that those clicks start. menuOpen
 * tracks the floating menu: opening makes binding.e visible and plays the rotate, scale and
 * translate animations, while every closing path hides binding.e and plays only the reverse
 * rotation. EventBus events retitle or close the screen, and a logout intent sends the user back
 * to login.
 */
package cn.telvobex.feparks.function.homepage;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MainBottomBarBinding;
import cn.telvobex.feparks.function.login.activity.LoginActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.personalhome.HomePublishFragment;
import cn.telvobex.feparks.function.service.OfficeHallServiceFragment;
import cn.telvobex.feparks.function.setting.MySettingFragment;
import cn.telvobex.feparks.function.upgrade.UpgradeService;
import cn.telvobex.feparks.model.event.FinishEvent;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.WebViewFragment;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainWithBottomBarActivity extends BaseActivity {

    /**
     * Boolean extra read in onNewIntent; when true the screen finishes and opens login with the
     * current saved user.
     */
    public static String LOGOUT_FLAG = "FLAG_LOGOUT";

    MainBottomBarBinding binding;
    /**
     * Starts at 0, so the first back press is always more than two seconds after it and only shows
     * the toast.
     */
    private long lastBackPressTime = 0L;//返回键使用过程中，记录上一次返回键的点击时间
    /**
     * True from the opening in onToggleMenuClick until one of the four close paths runs: toggle,
     * binding.e, or either sub-menu entry.
     */
    private boolean menuOpen = false;

    private void onTopicLoaded() {
        // Hides the toolbar while pages 2, 3 or 4 (publish, web page, settings in
        // createPagerAdapter's order) are scrolled, and shows it for pages 0 and 1.
        binding.j.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 4 || position == 3 || position == 2) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // binding.g toggles the menu, binding.e only closes it, and binding.c and binding.f close
        // it and open a sub-menu target.
        binding.g.setOnClickListener(v -> onToggleMenuClick(v));
        binding.e.setOnClickListener(v -> onOverlayClick(v));
        binding.c.setOnClickListener(v -> onSubMenuTwoClick(v));
        binding.f.setOnClickListener(v -> onSubMenuOneClick(v));
    }

    /**
     * Each tab gets the custom view for its own index, which needs the adapter to already hold one
     * entry per tab. Selecting tab 1 and then tab 0 leaves tab 0 selected after a real selection
     * change, rather than re-selecting the tab that is already current.
     */
    private void setupTabs(TabLayout tabs, TabPagerAdapter adapter) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setCustomView(adapter.createTabView(i));
        }
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
    }

    /**
     * Closes the menu the same way onOverlayClick does, then opens item code 64; onSubMenuTwoClick
     * differs only in using code 63.
     */
    private void onSubMenuOneClick(View v) {
        menuOpen = false;
        binding.e.setVisibility(View.GONE);
        rotateOffAnimator.start();
        new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(64)
                .launch();
    }

    /**
     * The rotate pair both target binding.g. The one scale resource is loaded twice so that
     * binding.f and binding.c each get their own instance, since an Animator holds a single
     * target.
     */
    Animator rotateOnAnimator;
    Animator rotateOffAnimator;

    Animator centerScaleAnimator;
    Animator bottomScaleAnimator;

    /**
     * Built from the screen size in initTranslations; they move binding.i and binding.d in mirror
     * image and are only ever played forward.
     */
    ObjectAnimator iconTranslateX;
    ObjectAnimator iconTranslateY;
    ObjectAnimator buttonTranslateX;
    ObjectAnimator buttonTranslateY;

    private void initAnimators() {
        rotateOnAnimator = AnimatorInflater.loadAnimator(this, R.animator.pub_rotation_on);
        rotateOnAnimator.setTarget(binding.g);
        rotateOffAnimator = AnimatorInflater.loadAnimator(this, R.animator.pub_rotation_off);
        rotateOffAnimator.setTarget(binding.g);
        centerScaleAnimator = AnimatorInflater.loadAnimator(this, R.animator.menu_scale);
        centerScaleAnimator.setTarget(binding.f);
        bottomScaleAnimator = AnimatorInflater.loadAnimator(this, R.animator.menu_scale);
        bottomScaleAnimator.setTarget(binding.c);

        initTranslations();
    }

    private void onSubMenuTwoClick(View v) {
        menuOpen = false;
        binding.e.setVisibility(View.GONE);
        rotateOffAnimator.start();
        new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(63)
                .launch();
    }

    private void initTranslations() {
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // binding.i moves right by width/4 and up by height/4, and binding.d mirrors it to the
        // left. On a 1080×1920 screen, x runs from 0 to 1080/2 − 1080/4 = 270 and y from 0 to
        // −480. The round trip through Float.parseFloat only turns the int into a float.
        iconTranslateX = ObjectAnimator
                .ofFloat(binding.i, "translationX",
                        0, Float.parseFloat("" + width) / 2 - Float.parseFloat("" + width) / 4);
        iconTranslateY = ObjectAnimator
                .ofFloat(binding.i, "translationY",
                        0, -Float.parseFloat("" + height) / 4);
        buttonTranslateX = ObjectAnimator
                .ofFloat(binding.d, "translationX",
                        0, -Float.parseFloat("" + width) / 2 + Float.parseFloat("" + width) / 4);
        buttonTranslateY = ObjectAnimator
                .ofFloat(binding.d, "translationY",
                        0, -Float.parseFloat("" + height) / 4);

    }

    private void onOverlayClick(View v) {
        menuOpen = false;
        // v is the tapped binding.e, so hiding it matches the other close paths.
        v.setVisibility(View.GONE);
        rotateOffAnimator.start();
    }

    private TabPagerAdapter createPagerAdapter() {
        // Tab index follows call order: 0 home, 1 service, 2 publish (the only tab with a title
        // string), 3 web page, 4 settings. The toolbar rule in onTopicLoaded and the selection in
        // setupTabs depend on these positions.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // The home, service and mine tabs are named by class, like the router's screens, so that this
        // screen (which the base screens open) builds before their features.
        adapter.addFragment(HomepageFragment.newInstance(), "", R.drawable.main_home_bg);
        adapter.addFragment(OfficeHallServiceFragment.newInstance(), "", R.drawable.main_service_bg);
        adapter.addFragment(HomePublishFragment.newInstance(), getString(R.string.submit), R.drawable.per_main_yigou_bg);
        adapter.addFragment(WebViewFragment.newInstance(""), "", R.drawable.main_find_bg);
        adapter.addFragment(MySettingFragment.newInstance(), "", R.drawable.main_my_bg);
        return adapter;
    }

    /**
     * Opening plays rotate-on, both scales and all four translations together. Closing plays
     * rotate-off only, so the moved views keep their end positions until the next opening restarts
     * them from 0.
     */
    private void onToggleMenuClick(View v) {
        if (!menuOpen) {
            menuOpen = true;
            binding.e.setVisibility(View.VISIBLE);
            rotateOnAnimator.start();
            centerScaleAnimator.start();
            bottomScaleAnimator.start();

            iconTranslateX.start();
            iconTranslateY.start();
            buttonTranslateX.start();
            buttonTranslateY.start();
        } else {
            menuOpen = false;
            binding.e.setVisibility(View.GONE);
            rotateOffAnimator.start();
        }
    }

    //2秒内再次按返回键才退出
    @Override
    public void onBackPressed() {
        // Presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms show the toast again and
        // reset the timestamp. The comparison is strict, so presses exactly 2000 ms apart exit.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeService.startUpgradeCheck(this, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottombar_main);
        // Lets the StringPair and FinishEvent handlers below receive events.
        EventBus.getDefault().register(this);
        bindToolbar(binding, false);

        TabPagerAdapter adapter = createPagerAdapter();
        binding.j.setAdapter(adapter);
        binding.j.setDraggable(false);
        binding.j.setOffscreenPageLimit(4);
        binding.h.setupWithViewPager(binding.j);
        // Must follow setupWithViewPager, which creates the tabs this call customises.
        setupTabs(binding.h, adapter);
        // The initial title is the user's park name; a later StringPair replaces it with the
        // pair's second string.
        setToolbarTitle(UserManager.getInstance().getUser().getParkName(), null);
        JPushUtil.getJPushUtil().setOnLineTag();

        onTopicLoaded();
        // The listeners are attached before these animators exist; this is only possible because
        // no click can be handled before onCreate returns.
        initAnimators();
        setInForeground(false);
    }

    /**
     * HomepageFragment uses the same event for park switches; here the second string becomes the
     * title.
     */
    public void onEventMainThread(StringPair pair) {
        setTitleText(pair.getSecond());
    }

    public void onEventMainThread(FinishEvent event) {
        Log.d("dd", "");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with the logout extra set to true has an effect: the screen finishes and
        // login starts with the user LoginUserManager reports as current.
        if (intent.getBooleanExtra(LOGOUT_FLAG, false)) {
            finish();
            LoginUserManager userManager = new LoginUserManager();
            startActivity(LoginActivity.LoginIntentBuilder.newIntent(this, userManager.getCurrentUser()));
        }
    }

    /**
     * Keeps three parallel lists, so index i of fragments, titles and icons always describes the
     * same tab; addFragment is the only writer and appends to all three together.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> iconResIds = new ArrayList<>();
        private Context context;

        TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        View createTabView(int index) {
            // Inflated with a null parent, so the view gets layout params only once the tab
            // attaches it; the title is empty for every tab except publish.
            View v = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
            TextView textView = (TextView) v.findViewById(R.id.textView);
            ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
            textView.setTextAppearance(context, R.style.MainTabText);
            textView.setText(titles.get(index));
            imageView.setImageResource(iconResIds.get(index));
            return v;
        }

        public void addFragment(Fragment fragment, String title, int iconResId) {
            fragments.add(fragment);
            titles.add(title);
            iconResIds.add(iconResId);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in createPagerAdapter instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
