/*
 * Feeds a RecyclerView of topic posts that sits under a header holding a banner and a topic-type
 * strip, with one extra tab row inserted at position 1. LoadMoreAdapter drives view creation and
 * binding, while this class supplies the header view, the tab row (view type 3) and each topic
 * row. onBindItemViewHolder fills each topic row's title, delete button, single image or image
 * grid, and click targets. Clicks either launch screens through WidgetEventMapper or go to an
 * OnTopicActionListener set by the host. setHomeResponse fills the header and needs
 * createHeaderView to have run first, because both use headerBinding.
 */
package cn.telvobex.feparks.function.perhomev4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicHeaderBinding;
import cn.telvobex.feparks.databinding.TopicItemBinding;
import cn.telvobex.feparks.databinding.TopicTabBinding;
import cn.telvobex.feparks.function.find.adapter.SquareTypeAdapter;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.TopicTypeActivity;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends LoadMoreAdapter<TopicVO> {
    private Context context;
    /**
     * Signed-in user, read once in the constructor and never refreshed; delete-button visibility
     * and the long-press check both compare topic owners against this snapshot.
     */
    private UserVO user;
    private OnTopicActionListener listener;
    /**
     * Assigned in createHeaderView; setHomeResponse and showTypeList dereference it, so they must
     * run after the header view exists.
     */
    TopicHeaderBinding headerBinding;
    /**
     * Holds the last tab row inflated so the host can reach the tabs through getTabBinding; it is
     * null until that row is created.
     */
    private TopicTabBinding tabBinding;
    /**
     * Last response passed to setHomeResponse.
     */
    HomeSquareResponse homeResponse;

    /**
     * Scratch counter shared with the recursive countOccurrences; onBindItemViewHolder resets it
     * to zero before each count.
     */
    private int occurrenceCount = 0;
    /**
     * Host-supplied listener that bindTabClicks attaches to both tab buttons.
     */
    private View.OnClickListener clickListener;

    public TopicAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.user = UserManager.getInstance().getUser();
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // 添加头部tab
        if (viewType == 3) {
            // The binding is stored in tabBinding before bindTabClicks runs, because that method
            // reads the field to attach the host's click listener.
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_tab_item, parent, false);
            TabViewHolder holder = new TabViewHolder(tabBinding.getRoot());
            holder.setBinding(tabBinding);
            bindTabClicks();
            return holder;
        }
        // Every other view type gets a topic row, and its binding is kept on the holder so
        // onBindItemViewHolder can fill it.
        TopicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_list_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup listView) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.per_topic_header, listView, false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Banner height comes from DisplayUtil.scaleWidth with 1000 and 400, and width fills the
        // parent; the cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerBinding.bannerView.getLayoutParams();
        params.height = DisplayUtil.scaleWidth(1000, 400);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headerBinding.bannerView.setLayoutParams(params);
        return headerBinding.getRoot();
    }

    public TopicTabBinding getTabBinding() {
        return tabBinding;
    }

    /** The tab row stands under the header, at row 1, so the topics start at row 2. */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 always maps to view type 3, the tab row; all other positions keep the base
        // adapter's type.
        return position == 1 ? 3 : super.getItemViewType(position);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tab row carries no topic data, so nothing is bound to it here.
        if (holder instanceof TabViewHolder) {
            return;
        }

        // The item index is one below the position, matching the extra row counted in
        // getItemCount.
        final TopicVO topic = getItems().get(position - 1);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;


        if (StringUtils.isNotEmpty(topic.getContent())) {
            itemHolder.binding.titleView.setVisibility(View.VISIBLE);
            itemHolder.binding.titleView.setText(topic.getContent());

            // The counter is shared, so it must start at zero before each call.
            occurrenceCount = 0;
            // When the topic has a type and the content holds at least two '#', everything from
            // the first to the last '#' is replaced by '#type#' in blue. Example: content "Go
            // #Run# now" with type "Run" gives before "Go ", after " now" and HTML "Go <font
            // color='#0080FF'>#Run#</font> now". Any exception leaves the plain text set above.
            if (StringUtils.isNotEmpty(topic.getType()) && countOccurrences(topic.getContent().toString(), "#") > 1) {
                try {
                    String typeTag = "#" + topic.getType() + "#";// 要修改颜色的那段内容
                    String before = topic.getContent().substring(0, topic.getContent().indexOf("#"));
                    String after = topic.getContent().lastIndexOf("#") != topic.getContent().length() ? topic.getContent().substring(topic.getContent().lastIndexOf("#") + 1, topic.getContent().length()) : "";
                    String text = before + "<font color='#0080FF'>" + typeTag + "</font>" + after;
                    itemHolder.binding.titleView.setText(Html.fromHtml(text));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            itemHolder.binding.titleView.setVisibility(View.GONE);
        }
        // The headline marker is hidden on every row of this list.
        itemHolder.binding.headLine.setVisibility(View.GONE);
        // Tapping the card opens the topic detail and a long press goes to onTopicLongClick; the
        // delete button and the like view hand the topic to the listener.
        itemHolder.binding.containerLayout.setOnClickListener(v -> openTopicDetail(topic, v));
        itemHolder.binding.containerLayout.setOnLongClickListener(v -> onTopicLongClick(topic, v));
        itemHolder.binding.deleteButton.setOnClickListener(v -> onTopicItemClick(topic, v));
        itemHolder.binding.likeView.setOnClickListener(v -> onTopicCommentClick(topic, v));

        // 判断是否显示删除按钮
        itemHolder.binding.deleteButton.setVisibility(user.getUserID().equals(topic.getUserid()) || StringUtils.isOne(user.getIs_admin()) ? View.VISIBLE : View.GONE);

        // The layout is chosen from the sizes of these lists: no thumbnails hides all images,
        // exactly one thumbnail and one image shows the single-image view, and anything else goes
        // to the grid.
        final List<String> thumbnails = StringUtils.splitToList(topic.getThumbnail());
        final List<String> images = StringUtils.splitToList(topic.getImgs());

        if (thumbnails.size() == 0) {
            // 不显示九宫格
            itemHolder.binding.imageGridView.setVisibility(View.GONE);
            itemHolder.binding.singleImageContainer.setVisibility(View.GONE);
        } else if (thumbnails.size() == 1 && images.size() == 1) {
            // 显示单一图片
            itemHolder.binding.singleImageContainer.setVisibility(View.VISIBLE);
            itemHolder.binding.imageGridView.setVisibility(View.GONE);
            itemHolder.binding.singleImageView.setVisibility(View.VISIBLE);
            itemHolder.binding.bigPicTipView.setVisibility(View.INVISIBLE);
            itemHolder.binding.singleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The thumbnail loads with a placeholder colour, and the same URL is handed to
            // setLoadUrl.
            ImageLoader.displayImage(itemHolder.binding.singleImageView, thumbnails.get(0), R.color.topic_load_bg);
            itemHolder.binding.singleImageView.setLoadUrl(thumbnails.get(0));
            itemHolder.binding.singleImageView.setLargePicListener(new ImageViewWithRatioListener.LargePicListener() {
                @Override
                public void onLargePic(String url) {
                    // The tip is shown only when the reported URL equals this row's thumbnail, so
                    // a report for any other URL leaves it hidden.
                    if (thumbnails.get(0).equals(url)) {
                        itemHolder.binding.bigPicTipView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onImageClick(boolean largeImage) {
                    // A large image opens the gallery on the full image. Otherwise the tap opens
                    // the topic with the same item code as openTopicDetail, but without the share
                    // flag.
                    if (largeImage) {
                        context.startActivity(GalleryAnimationActivity.newIntent(context, images.get(0), 0));
                    } else {
                        new WidgetEventMapper.WidgetEventBuilder(context).setItemCodeFromInt(Integer.valueOf(70)).setBizId(topic.getId()).launch();
                    }
                }
            });
        } else {
            // 显示九宫格
            itemHolder.binding.singleImageContainer.setVisibility(View.GONE);
            // The grid gets both lists with the true flag, and taps on its empty area open the
            // topic through openTopic.
            itemHolder.binding.imageGridView.showImages(thumbnails, images, true);
            itemHolder.binding.imageGridView.setOnEmptyItemClickListener(() -> openTopic(topic));
        }
        itemHolder.binding.shareLayout.setOnClickListener(v -> openTopicUrl(topic, v));
        itemHolder.binding.setTopic(topic);
        // With no type, the type title row is INVISIBLE rather than GONE, so it keeps its space.
        itemHolder.binding.typeTitleLayout.setVisibility(TextUtils.isEmpty(topic.getType()) ? View.INVISIBLE : View.VISIBLE);
        // Applies pending binding changes immediately rather than on the next frame.
        itemHolder.binding.executePendingBindings();
    }

    private void bindTabClicks() {
        tabBinding.leftTab.setOnClickListener(clickListener);
        tabBinding.rightTab.setOnClickListener(clickListener);
    }

    /**
     * Position and view are ignored; the banner item alone decides where ModuleNavigator goes.
     */
    private void onBannerClicked(int position, BannerVO vo, View v) {
        ModuleNavigator.openBanner(context, vo);
    }

    //打开图文详情
    private void openTopicUrl(TopicVO vo, View v) {
        // Opens the topic's linked URL under its URL title, using item code 0.
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(Integer.valueOf(0))
                .setUrl(vo.getUrl())
                .setTitle(vo.getUrlTitle())
                .launch();
    }

    private void onTopicCommentClick(TopicVO vo, View v) {
        if (listener != null) {
            listener.onTopicComment(vo);
        }
    }

    /**
     * Reached from the delete button; it calls SystemUtils.vibrate2(50) and forwards to
     * onTopicClick, but only when a listener is set.
     */
    private void onTopicItemClick(TopicVO vo, View v) {
        if (listener != null) {
            SystemUtils.vibrate2(50);
            listener.onTopicClick(vo);
        }
    }

    // 仅发布者本人长按时触发
    private boolean onTopicLongClick(TopicVO vo, View v) {
        // Returning true consumes the long press for the author. For anyone else it returns false,
        // so the long press is left unhandled.
        if (user.getUserID().equals(vo.getUserid())) {
            if (listener != null) {
                SystemUtils.vibrate2(50);
                listener.onTopicClick(vo);
            }
            return true;
        }

        return false;
    }

    //跳转话题信息详情页面
    private void openTopicDetail(TopicVO vo, View v) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(Integer.valueOf(70))
                .setShare(Boolean.valueOf(true))
                .setBizId(vo.getId())
                .launch();
    }

    //进入话题模块
    private void openTopic(TopicVO vo) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(Integer.valueOf(70))
                .setBizId(vo.getId())
                .launch();
    }

    /**
     * Counts non-overlapping occurrences of key by recursing on the text after each match and
     * bumping the shared occurrenceCount; the recursive call's return value is ignored and the
     * field carries the total. Example: "a#b#c" with "#" gives 1, then recurses on "b#c" for 2,
     * then on "c", which returns 0, so 2 is returned.
     */
    private int countOccurrences(String text, String key) {
        if (text.indexOf(key) == -1) {
            return 0;
        } else if (text.indexOf(key) != -1) {
            occurrenceCount++;
            countOccurrences(text.substring(text.indexOf(key) + key.length()), key);
            return occurrenceCount;
        }
        return 0;
    }

    private void bindTypeItems(ArrayList<SquareTypeVO> typeItems) {
    }

    private void showTypeList(final ArrayList<SquareTypeVO> typeItems) {
        // A null or empty list hides the type strip and returns before any click listener is set.
        if (typeItems == null || typeItems.size() == 0) {
            headerBinding.typeRecycler.setVisibility(View.GONE);
            return;
        }

        // The title opens TopicTypeActivity with the whole list captured here.
        headerBinding.typeTitle.setOnClickListener(v -> openTopicType(typeItems, v));
        headerBinding.typeRecycler.setVisibility(View.VISIBLE);
        bindTypeItems(typeItems);
        setTypeAdapter(typeItems);
    }

    private void openTopicType(final ArrayList<SquareTypeVO> typeItems, View v) {
        context.startActivity(TopicTypeActivity.createIntent(context, typeItems));
    }

    private void setTypeAdapter(final ArrayList<SquareTypeVO> typeItems) {
        // A new SquareTypeAdapter is created on each call, attached to the strip, then filled.
        final SquareTypeAdapter typeAdapter = new SquareTypeAdapter(context);
        headerBinding.typeRecycler.setAdapter(typeAdapter);
        typeAdapter.resetItems(typeItems);
    }

    /**
     * May stay unset; every path that calls the listener checks it for null first.
     */
    public void setListener(OnTopicActionListener listener) {
        this.listener = listener;
    }


    /**
     * Holder for the tab row; it keeps the binding set right after inflation.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {
        private TopicTabBinding binding;

        public TabViewHolder(View view) {
            super(view);
        }

        public void setBinding(TopicTabBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Holder for a topic row; onCreateItemViewHolder assigns binding right after construction.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TopicItemBinding binding;

        public ItemViewHolder(View item) {
            super(item);
        }
    }

    /**
     * onTopicComment fires from the like view; onTopicClick fires from the delete button and from
     * an author's long press.
     */
    public interface OnTopicActionListener {
        void onTopicComment(TopicVO vo);

        void onTopicClick(TopicVO vo);
    }

    /**
     * Call only after the header view exists, because the type strip and the banner are reached
     * through headerBinding. A null or empty banner list hides the banner; otherwise the banner
     * gets the list and a click handler that opens each banner.
     */
    public void setHomeResponse(HomeSquareResponse response) {
        homeResponse = response;
        // 显示分类列表
        showTypeList(response.getSquareTypeList());

        if (response.getBannerList() == null || response.getBannerList().size() == 0) {
            // 不显示广告
            headerBinding.bannerView.setVisibility(View.GONE);
        } else {
            headerBinding.bannerView.setVisibility(View.VISIBLE);
            headerBinding.bannerView.setDataList(response.getBannerList());
            headerBinding.bannerView.setOnItemViewClickListener((index, vo, view) -> onBannerClicked(index, vo, view));
        }
    }

    /**
     * Builds a TopicVO carrying only the id and hands it to removeItem, so the row removed is
     * whichever item removeItem matches to it; an empty id returns early.
     */
    public void addTopicById(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }

        TopicVO vo = new TopicVO();
        vo.setId(id);
        removeItem(vo);
    }



    /**
     * 更新关注状态
     */
    public void updateFollowState(String id, String is_follow) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        List<TopicVO> datas = getItems();
        TopicVO vo;
        // Only the first topic with the id is changed: is_follow "1" raises the count by one and
        // any other value lowers it. Example: count "5" becomes "6" on "1" and "4" on "0".
        for (TopicVO item : datas) {
            if (id.equals(item.getId())) {
                vo = item;
                vo.setIs_follow(is_follow);
                vo.setFollow_count(("1".equals(is_follow)) ? StringUtils.parseInt(vo.getFollow_count()) + 1 + "" : StringUtils.parseInt(vo.getFollow_count()) - 1 + "");
                break;
            }
        }
        // The whole list is refreshed even when no topic matched.
        notifyDataSetChanged();
    }

}
