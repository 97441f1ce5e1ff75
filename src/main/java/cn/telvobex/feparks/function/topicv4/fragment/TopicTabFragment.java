/*
 * Shows one topic's page: a header for the topic, a row of tag tabs and a pager with one
 * TopicListFragment per tab. initFragment builds the current topic from the event bundle and
 * requests its tag list. onResponse turns the reply into tabs, puts a blank placeholder at
 * position 0, rebuilds the pager and redraws the header. Each list fragment reports its loaded
 * topics through loadTabTopics, which fills the header picture and avatars and caches the list;
 * page changes reuse that cache. The header views are fields written by fillHeader and read later
 * by updateHeaderImage and showAvatars, so a header must exist before list data arrives.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTabBinding2;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.personalhome.listener.BannerClickListener;
import cn.telvobex.feparks.function.topicv4.TopicAddActivity;
import cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.TopicMainListTabResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicMainListTabRequest;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.TopicMainTabVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicTabFragment extends BaseFragment<TopicTabBinding2> {
    TopicMainListTabRequest tabRequest;
    TopicMainListTabResponse tabResponse;
    /**
     * Holds the tag tabs from the last response. setupTabs inserts the placeholder into this same
     * list, so its indices match pager positions.
     */
    private List<TopicMainListTabVO> tabList;
    private List<TopicVO> topicList;


    /**
     * Holds the topic this page is for, built from the event bundle. Its id is the type on each
     * tab request, and it is also passed to every list fragment.
     */
    private TopicMainListTabVO currentTab;
    /**
     * Holds the pager position last selected; it starts at 0 and is used as the topicCache lookup
     * key.
     */
    private int currentPage;
    private TextView titleView;
    private TextView moreView;
    private TextView contentView;
    private TextView publishView;
    private TextView praiseView;
    private ImageView listImage;
    private RelativeLayout userImgContainer;
    private ImageView headerImage;
    private boolean firstLoad = true;

    private static final int REFRESH_TOPIC = 0;
    public static String TYPE_KEY = "PRAM_TYPE";
    public static String TYPE_VO_KEY = "PRAM_TYPE_VO";
    private TopicAddSelectVo selectVo;
    /**
     * Holds topic lists reported by the tab fragments. Each list is stored under the list number
     * of its first topic and looked up by pager position. The map is cleared whenever a new tab
     * response arrives.
     */
    private Map<Integer, List<TopicVO>> topicCache = new HashMap<>();

    /**
     * On REFRESH_TOPIC, requests page 1 of the tag list for currentTab again; the reply goes
     * through onResponse like the first load.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_TOPIC:
                    TopicMainListTabRequest request = new TopicMainListTabRequest(1);
                    request.setType(currentTab.getId());
                    request(request, TopicMainListTabResponse.class);
                    break;
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.per_topic_new_tab;
    }

    @Override
    public void initFragment() {
        // buildRequest has to run first because it sets currentTab, which createPagerAdapter and
        // showTopicFragment read later.
        tabRequest = buildRequest();
        request(tabRequest, TopicMainListTabResponse.class);
        setTitle(getString(R.string.fx_xq));
        binding.addButton.setOnClickListener(v -> openAddTopic(v));
        binding.addButton.setBackgroundTintList(DrawableUtil.createColorStateList(Color.parseColor("#1b4f60"), DrawableUtil.getDefaultColor()));
    }


    /**
     * Returns the position of the last tab whose non-empty id equals the selection's id, or 0 when
     * the list is empty or nothing matches. For example, ids [null, a, b] with selection b give 2.
     * The placeholder tab has no id set, so it is chosen only by default.
     */
    private int findTabIndex(List<TopicMainListTabVO> tabList, TopicAddSelectVo selectVo) {
        int index = 0;
        if (tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                if (StringUtils.isNotEmpty(tabList.get(i).getId()) && tabList.get(i).getId().equals(selectVo.getId())) {
                    index = i;
                }
            }
        }
        return index;
    }

    private View createTabView(String name, int position) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab_2, null);
        TextView tv = tabView.findViewById(R.id.textView);
        ImageView img = tabView.findViewById(R.id.imageView);
        if (StringUtils.isNotEmpty(name)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
            // Sizes the indicator image to the label at name length times 15dp plus 10dp, so a
            // 4-character name gives 70dp. An empty name, as on the placeholder tab, keeps the
            // layout's own width.
            params.width = DisplayUtil.dp2px((name.length() * 15) + 10);
            img.setLayoutParams(params);
        }
        tv.setText(name);
        // Tab 0 starts selected, so it gets the bold text and icon here; updateTabStyle handles
        // later changes.
        if (position == 0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            img.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        }
        return tabView;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof TopicMainListTabRequest) {
            tabResponse = (TopicMainListTabResponse) response;
            tabList = extractTabs();
            // A new tab list makes every cached page stale, so the cache is cleared before the
            // pager is rebuilt.
            topicCache.clear();
            setupTabs(tabList);
            resetHeader(currentTab);
        } else if (request instanceof TopicFollowRequest) {
            de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(5));
            hiddenLoadingDialog();
            TopicFollowRequest followRequest = (TopicFollowRequest) request;
        }
    }

    private TopicMainListTabRequest buildRequest() {
        // currentTab is rebuilt from the event bundle; the two counts default to 0 when absent.
        currentTab = new TopicMainListTabVO();
        currentTab.setId(event.getBundleString("id"));
        currentTab.setName(event.getBundleString("name"));
        currentTab.setContent(event.getBundleString("content"));
        currentTab.setStar_number(event.getBundleInt("star_number", 0));
        currentTab.setRelease_number(event.getBundleInt("release_number", 0));

        TopicMainListTabRequest request = new TopicMainListTabRequest(1);
        request.setType(currentTab.getId());
        return request;
    }


    private void addHeader(Context context, TopicMainListTabVO topic, LinearLayout layout) {
        // The header is always built as the last item, so it gets the 10dp bottom margin.
        fillHeader(context, topic, layout, true, false, 0);
    }

    /**
     * Assigns listImage, headerImage and userImgContainer, which updateHeaderImage and
     * showAvatars write to. A header must be built before those run. A null topic hides the
     * layout, and isLast adds a 10dp bottom margin.
     */
    private void fillHeader(Context context, TopicMainListTabVO topic, LinearLayout layout, boolean isLast, boolean flag, int index) {
        // The layout is cleared before the null check, so an old header does not remain when the
        // layout is hidden.
        layout.removeAllViews();
        if (topic == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        BannerClickListener listener = new BannerClickListener() {
            @Override
            public void onBannerClick(BannerVO banner) {
                ModuleNavigator.openBanner(context, banner);
            }
        };
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isLast) {
            layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(10));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // One header per layout; the loop body runs once.
        int max = 1;
        for (int i = 0; i < max; i++) {
            try {
                View v = LayoutInflater.from(context).inflate(R.layout.new_topic_list_header, null);
                titleView = v.findViewById(R.id.topic_title);
                moreView = v.findViewById(R.id.topic_more);
                contentView = v.findViewById(R.id.topic_content);
                publishView = v.findViewById(R.id.topic_publish);
                praiseView = v.findViewById(R.id.topic_praise);
                listImage = v.findViewById(R.id.topic_list_img);
                headerImage = v.findViewById(R.id.topic_img2);
                // The second image starts hidden; updateHeaderImage shows it once a list yields an
                // image url.
                headerImage.setVisibility(View.GONE);
                userImgContainer = v.findViewById(R.id.topic_user_img);
                titleView.setText(topic.getName());
                contentView.setText(topic.getContent());
                publishView.setText(topic.getRelease_number() + getString(R.string.submit));
                praiseView.setText(topic.getStar_number() + getString(R.string.like));
                // A flat colour fills listImage until updateHeaderImage loads a picture into it.
                listImage.setBackgroundColor(getResources().getColor(R.color.color_595a5c));
                layout.addView(v, layoutParams);

                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // When event.isShare() is true, pops the back stack and finishes the
                        // activity. Otherwise it launches WidgetEventBuilder with the given title.
                        if (event.isShare()) {
                            closeFragment();
                            getActivity().finish();
                        } else {
                            new WidgetEventBuilder(getActivity())
                                    .setItemCodeFromInt(5001)
                                    .setTitle(getString(R.string.fx_rmhtq))
                                    .setShare2(false)
                                    .launch();
                        }

                    }
                });
                firstLoad = false;
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }

    /**
     * A selected tab gets bold text and the icon. An unselected tab gets normal text, and
     * setWillNotDraw stops its icon from drawing while the drawable and space are kept. The text
     * is reset from tab.getText(), which is the TabPagerAdapter page title. So after its first
     * style change, a tag tab shows the # prefix that createTabView left out.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean select) {
        if (select) {
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
            ImageView img = tab.getCustomView().findViewById(R.id.imageView);
            img.setWillNotDraw(false);
            img.setImageDrawable(getResources().getDrawable(R.drawable.tab_img_icon));
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());

            ImageView img = tab.getCustomView().findViewById(R.id.imageView);
            img.setWillNotDraw(true);
        }

    }


    private void openAddTopic(View v) {
        startActivity(TopicAddActivity.newIntent(getActivity()));
    }


    private void loadTabTopics(TabPagerAdapter pagerAdapter, List<TopicVO> topics) {
        // Reads the topics held by the fragment at the current page. The header is refreshed here
        // only while topicCache has no entry for that page; otherwise onPageSelected draws it from
        // the cache.
        if (pagerAdapter.getCount() >= currentPage) {
            topicList = ((TopicListFragment) pagerAdapter.getItem(currentPage)).getTopics();
            if (topicList != null && topicList.size() > 0 && !hasCachedTopics(topicCache, currentPage)) {
                updateHeaderImage(topicList, pickFirstImage(topicList));
            }
        }
        if (topics.size() > 0) {
            // Stores the list under its first topic's list number; an empty list stores nothing.
            // For example, a list whose first topic has list number 2 is cached under 2 and found
            // when page 2 is selected.
            topicCache.put(topics.get(0).getListNum(), topics);
        }
    }

    private void selectTab(TopicAddSelectVo selectVo) {
        this.selectVo = selectVo;
        if (selectVo != null) {
            // findTabIndex returns 0 when nothing matches, so an unknown selection falls back to
            // the placeholder page.
            binding.viewPager.setCurrentItem(findTabIndex(tabList, selectVo));
        }
    }

    private void resetHeader(TopicMainListTabVO tabData) {
        binding.headerLayout.removeAllViews();
        addHeader(getActivity(), tabData, binding.headerLayout);
    }

    private void showTopicPopup(TopicVO topic) {
        showTopicFragment(getString(R.string.fx_gdrmht), 1);
    }

    /**
     * Adds one 24dp avatar to the header. Each avatar sits 16dp further right than the last, so
     * neighbours overlap by 8dp; headNum 3, for example, sits at 48dp. Without a head icon, the
     * default drawable is set only when the topic has an id; otherwise the view stays blank.
     */
    private void addHeadAvatar(TopicVO bean, int headNum) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (StringUtils.isNotEmpty(bean.getHeadIcon())) {
            ImageLoader.displayImage(imageView, bean.getHeadIcon(), R.color.topic_load_bg, 50);
        } else {
            if (StringUtils.isNotEmpty(bean.getId())) {
                imageView.setImageResource(R.drawable.icon_myhead_boy1);
            }
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(24), DisplayUtil.dp2px(24));
        params.setMargins(headNum * DisplayUtil.dp2px(16), 0, 0, 0);
        userImgContainer.addView(imageView, params);
    }

    private void setupTabs(List<TopicMainListTabVO> tabData) {

        // A null list becomes an empty one so the placeholder tab can still be inserted.
        if (tabData == null) {
            tabData = new ArrayList<>();
        }
        List<TopicMainListTabVO> tabs = tabData;

        TopicMainListTabVO topicVO = new TopicMainListTabVO();
        topicVO.setName("");

        // The placeholder goes into the caller's list, so tabList gains the blank tab too and
        // pager page 0 is built from it.
        tabs.add(0, topicVO);

        TabPagerAdapter pagerAdapter = createPagerAdapter(tabs);

        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per pager page, so tabs.get(i) lines up with
        // getTabAt(i) in the loop below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // An indicator height of 0 hides the stock underline, and the custom view's icon marks the
        // selection instead.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);

        // Tab 0 is selected before the listener below is added, so its first styling comes from
        // createTabView.
        binding.tabLayout.getTabAt(0).select();
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(createTabView(tabs.get(i).getName(), i));
        }


        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.moreTopicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopicFragment(getString(R.string.fx_gdrmht), 1);
            }
        });

        binding.allTopicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 0 is the placeholder tab.
                binding.viewPager.setCurrentItem(0);
            }
        });
        // Points the outer scrollable layout at the list on the visible page: page 0 here, then
        // each newly selected page in onPageSelected.
        TopicListFragment topicListFragment = (TopicListFragment) pagerAdapter.getItem(0);
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(topicListFragment);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TopicListFragment topicListFragment = (TopicListFragment) pagerAdapter.getItem(position);
                binding.scrollableLayout.getHelper().setCurrentScrollableContainer(topicListFragment);
                currentPage = position;
                if (position == 0) {
                    // The all-topic indicator shows only on page 0.
                    binding.allTopicIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding.allTopicIndicator.setVisibility(View.GONE);
                }

                // A page that is already cached redraws the header from its list. Other pages wait
                // for their fragment to report data through loadTabTopics.
                if (hasCachedTopics(topicCache, currentPage)) {
                    updateHeaderImage(topicCache.get(currentPage), pickFirstImage(topicCache.get(currentPage)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * An empty url still goes to the loader for listImage, but headerImage is hidden.
     */
    private void updateHeaderImage(List<TopicVO> data, String url) {
        ImageLoader.displayImageWithDarkPlaceholder(listImage, url);
        if (StringUtils.isNotEmpty(url)) {
            headerImage.setVisibility(View.VISIBLE);
        } else {
            headerImage.setVisibility(View.GONE);
        }
        showAvatars(data);
    }


    private TabPagerAdapter createPagerAdapter(List<TopicMainListTabVO> tabData) {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
        for (int i = 0; i < tabData.size(); i++) {
            // Every tab carries the current topic id as its type. Each fragment is also given its
            // position i and that id.
            tabData.get(i).setType(currentTab.getId());
            TopicListFragment fragment = TopicListFragment.newInstance(1, tabData.get(i), i, currentTab.getId());
            pagerAdapter.addFragment(fragment, tabData.get(i).getName());

            // Each fragment reports its loaded lists here. The same pagerAdapter is captured so
            // loadTabTopics can read the current page's fragment.
            fragment.setDataListener(list -> {
                loadTabTopics(pagerAdapter, list);
            });

            fragment.setLikeListener(list -> {
                showTopicPopup(list);
            });

        }
        return pagerAdapter;
    }

    private List<TopicMainListTabVO> extractTabs() {
        List<TopicMainListTabVO> tabData = new ArrayList<>();
        // Casts each entry of getTopicTagList to TopicMainTabVO; its columns object becomes one
        // tab, in response order.
        for (int i = 0; i < tabResponse.getTopicTagList().size(); i++) {
            tabData.add(((TopicMainTabVO) tabResponse.getTopicTagList().get(i)).getColumns());
        }

        return tabData;
    }


    private void showTopicFragment(String title, int isFlag) {
        // The selection fragment is laid over android.R.id.content and added to the back stack, so
        // Back removes it.
        TopicAddSelectFragment fragment = TopicAddSelectFragment.newInstanceWithExtra(title, isFlag, currentTab.getId());
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        // A chosen topic moves the pager to the matching tab through selectTab.
        fragment.setSelectListener(topicAddSelectVo -> selectTab(topicAddSelectVo));
    }


    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment, so index i in one
     * matches index i in the other.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            // Tag titles get a "#" prefix, except the "all" tab and empty titles
            if (!"全部".equals(title) && StringUtils.isNotEmpty(title)) {
                title = "#" + title;
            }
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags its fragments by item id. Using the instance's identity
            // hash keeps a rebuilt adapter from reusing an old fragment at the same position.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }


    /**
     * Takes the imgs string of the first topic that has one, splits it with
     * StringUtils.splitToList and returns the first entry. It returns an empty string when no
     * topic has images. For example, if the first non-empty imgs splits into [u1, u2], u1 is
     * returned.
     */
    private String pickFirstImage(List<TopicVO> data) {
        StringBuilder urlBuilder = new StringBuilder();
        int flag = 0;
        for (int i = 0; i < data.size(); i++) {
            if (StringUtils.isNotEmpty(data.get(i).getImgs()) && flag == 0) {
                flag++;
                urlBuilder.append(data.get(i).getImgs());
            }
        }
        String realSmallUrl = urlBuilder.toString();
        if (StringUtils.isNotEmpty(realSmallUrl)) {
            List<String> imageList = StringUtils.splitToList(realSmallUrl);
            if (imageList != null && imageList.size() > 0) {
                realSmallUrl = imageList.get(0);
            }
        }
        return realSmallUrl;
    }


    private void closeFragment() {
        try {
            // If popping the back stack fails, for example after state has been saved, the error
            // is printed and not rethrown.
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAvatars(List<TopicVO> data) {
        // Avatars are rebuilt from scratch each time, and only the first 6 topics get one.
        userImgContainer.removeAllViews();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (i < 6) {
                    addHeadAvatar(data.get(i), i);
                }
            }
        }
    }

    /**
     * Checks the key only, so a stored list counts as cached whatever its contents.
     */
    public boolean hasCachedTopics(Map<Integer, List<TopicVO>> cachedTopics, Integer currentMarker) {
        return cachedTopics.containsKey(currentMarker);
    }

}
