/*
 * Shows a full-screen, three-page onboarding ViewPager in which each page has a Lottie animation
 * and titles, plus a row of page dots and a button that appears on the last page. onCreate finds
 * the views, builds the pages and dots through onTopicLoaded, then attaches GuidePagerAdapter and
 * a page listener. The listener plays only the selected page's animation, keeps the dots in step
 * and fades the button in. The button records completion in preferences and moves on to
 * WelcomeActivity, and onDestroy stops every page's animation.
 */
package cn.telvobex.feparks.function.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.ShadowDrawable;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseActivity {

    /**
     * Built once in onTopicLoaded and shared by the adapter, the page listener and onDestroy;
     * index i is page i.
     */
    private List<View> pages;
    private ViewPager viewPager;
    private LinearLayout dotsContainer;
    private TextView nextButton;

    private AnimatorSet buttonAnimator;
    /**
     * Stays true until the first onPageScrolled callback, which starts page 0's animation because
     * onPageSelected is not called for the page shown initially.
     */
    private boolean firstPage = true;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserGuideActivity.class);
    }

    /**
     * The view is inflated with no parent so the PagerAdapter can add it to the ViewPager later.
     * guidePath names an assets folder holding the animation's images and data.json.
     */
    private View createGuideView(String guidePath, String leftTitle, String rightTitle, String subTitle) {
        View view = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.item_guide, null);
        TextView left_title = (TextView) view.findViewById(R.id.tv_left_title);
        TextView right_title = (TextView) view.findViewById(R.id.tv_right_title);
        TextView sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
        left_title.setText(leftTitle);
        right_title.setText(rightTitle);
        sub_title.setText(subTitle);

        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        animationView.setImageAssetsFolder(guidePath+ "/images");
        animationView.setAnimation(guidePath + "/data.json");
        return view;
    }

    private void onTopicLoaded() {
        pages = new ArrayList<>();


        // The four arrays are read by the same index and must keep equal lengths. Their length
        // also sets the number of pages and dots.
        String[] guidePaths = new String[]{"guide1_lottie", "guide2_lottie", "guide3_lottie"};
        String[] leftTitles = new String[]{"品质", "一站式", "经营"};
        String[] rightTitles = new String[]{"园选", "工作台", "分析"};
        String[] subtitles = new String[]{"给园区生活多一些惊喜", "一站式园企工作平台", "数据驱动，提升精细化运营能力"};

        for (int i = 0; i < guidePaths.length; i++) {
            View view = createGuideView(guidePaths[i], leftTitles[i], rightTitles[i], subtitles[i]);
            pages.add(view);
        }

        // Dots are created here from the page count, so dotsContainer must already have been
        // looked up.
        canCheck(guidePaths.length);
        styleNextButton();

    }

    private View createDotView() {
        View dotView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.item_guide_dots, null);
        return dotView;
    }

    /**
     * Adds one dot per page with an 8 dp right margin, all unselected, then marks the first one
     * selected. getChildAt(0) needs at least one page.
     */
    private void canCheck(int guidePageCount) {
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.rightMargin = DisplayUtil.dpToPxInt(8);
        for (int i = 0; i < guidePageCount; i++) {
            // The cast assumes item_guide_dots has an ImageView as its root.
            ImageView dot = (ImageView) createDotView();
            dot.setImageResource(R.drawable.guide_new_un);
            dotsContainer.addView(dot, dotParams);
        }

        dotsContainer.getChildAt(0).setSelected(true);
        ((ImageView) dotsContainer.getChildAt(0)).setImageResource(R.drawable.guide_new_on);
    }


    private void styleNextButton() {
        // The shadow colour 0x7F0080FF is this tint with its alpha lowered from 0xFF to 0x7F. Each
        // dp value is converted to pixels before it reaches ShadowDrawable.
        int shadowTintColor = 0xFF0080FF;
        int[] colors = new int[]{shadowTintColor};

        ShadowDrawable.applyTo(nextButton, colors, DisplayUtil.dpToPxInt(26), 0x7F0080FF,
                DisplayUtil.dpToPxInt(6), 0, DisplayUtil.dpToPxInt(3));
        int dp_6 = DisplayUtil.dpToPxInt(6);
        nextButton.setPadding(0, 0, 0, dp_6);
    }

    private void finishGuide() {
        // 设置引导页结束标识
        PreferenceHelper.getInstance().put("GUIDE_STATE_V4_WELCOME", "1");
        startActivity(WelcomeActivity.createIntent(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content is set, so the window setup
        // comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        //适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the window may lay out into a display cutout on the short edges, so the
            // full-screen pages extend under it.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_guide_activity);

        // The views are found before onTopicLoaded, which uses dotsContainer and nextButton.
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        dotsContainer = (LinearLayout) findViewById(R.id.guide_dots);
        nextButton = (TextView) findViewById(R.id.guide_btn);

        onTopicLoaded();

        viewPager.setAdapter(new GuidePagerAdapter(pages));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (firstPage) {
                    firstPage = false;
                    // Runs only once; every later page is started by onPageSelected.
                    LottieAnimationView view = pages.get(0).findViewById(R.id.animation_view);view.playAnimation();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page animates; the others are cancelled, so off-screen pages
                // do not keep running.
                for (int i = 0; i < pages.size(); i++) {
                    LottieAnimationView view = pages.get(i).findViewById(R.id.animation_view);
                    if (i == position) {
                        view.playAnimation();
                    } else {
                        view.cancelAnimation();
                    }
                }

                // The dots are hidden on the last page (index 2 of 3), where the button takes
                // their place.
                if (position == pages.size() - 1) {
                    dotsContainer.setVisibility(View.GONE);
                } else {
                    dotsContainer.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < dotsContainer.getChildCount(); i++) {
                    ImageView childView = (ImageView) dotsContainer.getChildAt(i);
                    if (i == position) {
                        childView.setSelected(true);
                        childView.setImageResource(R.drawable.guide_new_on);
                    } else {
                        childView.setSelected(false);
                        childView.setImageResource(R.drawable.guide_new_un);
                    }
                }
                // The check uses the dot count, which equals the page count. With three pages only
                // position 2 shows the button, and any other position hides it.
                if (position == dotsContainer.getChildCount() - 1) {
                    //显示按钮
                    nextButton.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator = ObjectAnimator
                            .ofFloat(nextButton, "alpha", 0f, 1f);
                    // The AnimatorSet is created once and reused. Each visit to the last page
                    // starts a 1 s linear fade from alpha 0 to 1.
                    if (buttonAnimator == null)
                        buttonAnimator = new AnimatorSet();
                    buttonAnimator.setDuration(1000);
                    buttonAnimator.setInterpolator(new LinearInterpolator());
                    buttonAnimator.playTogether(objectAnimator);
                    buttonAnimator.start();
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pages is still null if onCreate never reached onTopicLoaded, hence the guard before
        // cancelling each page's animation.
        if (pages != null && pages.size() > 0) {
            for (int i = 0; i < pages.size(); i++) {
                LottieAnimationView view = pages.get(i).findViewById(R.id.animation_view);
                view.cancelAnimation();
            }
        }
    }

    /**
     * Serves the prebuilt page views directly. Each view is its own page key, so isViewFromObject
     * compares by identity, and destroyItem only detaches the view, which is added again when the
     * page returns.
     */
    class GuidePagerAdapter extends PagerAdapter {

        private List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
