/*
 * RecyclerView adapter for the bus line list, with a banner header at position 0, normal line
 * rows, suggestion rows and pre-open vote rows; getItemViewType returns type 1 for the last
 * position. Each normal line row nests a FlightAdapter that is built anew on every bind and
 * receives the flight and site-request listeners held here. Outside callers update state in place:
 * incrementVote after a vote, updateFlightSite when a flight's site info arrives, and setBanners
 * for the header. setBanners uses headerBinding, so createHeaderView must have run first.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusLineBaseBinding;
import cn.telvobex.feparks.databinding.BusLineVoteBaseBinding;
import cn.telvobex.feparks.databinding.LineHeaderBinding;
import cn.telvobex.feparks.databinding.LineSuggestBinding;
import cn.telvobex.feparks.function.bus.BusSuggestActivity;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class LineAdapter extends LoadMoreAdapter<BusLineVO> {
    /**
     * Set through bindFootHolder. It is passed to every nested FlightAdapter and also serves the
     * site button on pre-open rows.
     */
    private FlightAdapter.FlightActionListener flightListener;
    private LineHeaderBinding headerBinding;
    private Context mContext;
    /**
     * Passed unchanged to each nested FlightAdapter as its SiteRequestListener.
     */
    private FlightAdapter.SiteRequestListener siteSelectListener;
    /**
     * Shared click listener for vote buttons; each button carries its BusLineVO as its tag.
     */
    private View.OnClickListener itemClickListener;

    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public BusLineBaseBinding binding;

        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PreOpenViewHolder extends RecyclerView.ViewHolder {
        public BusLineVoteBaseBinding binding;

        public PreOpenViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        public LineSuggestBinding binding;

        public SuggestViewHolder(View itemView) {
            super(itemView);
        }
    }

    public LineAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Opens the question link only when it is non-empty; otherwise the tap does nothing.
     */
    private void onQuestionClick(int position, View view) {
        if (StringUtils.isNotEmpty(getItems().get(position).getQuestion_link())) {
            new WidgetEventMapper.WidgetEventBuilder(mContext).setItemCodeFromInt(Integer.valueOf(0))
                    .setUrl(getItems().get(position).getQuestion_link())
                    .launch();
        }
    }

    private static void onBannerClick(Context context, int position, BannerVO bannerVO, View view) {
        ModuleNavigator.openBanner(context, bannerVO);
    }

    private void onSuggestClick(View view) {
        mContext.startActivity(BusSuggestActivity.createIntent(mContext));
    }

    /**
     * For a pre-open line, this builds a BusFlightVO holding only line_id and passes it to
     * onSiteClick. A line with an empty id gets an error toast, and with no flightListener the tap
     * is ignored.
     */
    private void onFlightItemClick(int position, View view) {
        if (null != flightListener) {
            if (StringUtils.isNotEmpty(getItems().get(position).getId())) {
                BusFlightVO flight = new BusFlightVO();
                flight.setLine_id(getItems().get(position).getId());

                flightListener.onSiteClick(getItems().get(position), flight);
            } else {
                ToastUtils.showToast("出错了，找不到班线信息");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // These view types match getItemViewType: 3 is a suggestion row, 4 a pre-open row, and
        // every other type reaching here gets a normal line row.
        if (viewType == 3) {
            LineSuggestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_suggest, parent, false);
            binding.suggestButton.setOnClickListener(view -> onSuggestClick(view));
            SuggestViewHolder holder = new SuggestViewHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        } else if (viewType == 4) {
            BusLineVoteBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_pre_open, parent, false);
            PreOpenViewHolder holder = new PreOpenViewHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        } else {
            BusLineBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_list_item, parent, false);
            LineViewHolder holder = new LineViewHolder(binding.getRoot());
            holder.binding = binding;
            // The nested flight list is drawn with zero-height dividers.
            holder.binding.flightListView.setDividerHeight(0);
            return holder;
        }
    }

    @Override
    protected View createHeaderView(final Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bus_line_header, parent, false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerBinding.bannerView.getLayoutParams();
        // The banner height comes from DisplayUtil.scaleWidth with these two numbers, and the
        // width fills the parent.
        params.height = DisplayUtil.scaleWidth(1000, 400);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        headerBinding.bannerView.setLayoutParams(params);
        headerBinding.bannerView.setOnItemViewClickListener((p, data, view) -> onBannerClick(context, p, data, view));
        return headerBinding.getRoot();
    }

    /**
     * The first item whose id equals lineId is marked as voted. Its count is parsed with
     * parseIntSafe and increased by one, for example "12" becomes "13", then the whole list is
     * redrawn. The method returns that item, or null when no id matches; lineId must be non-null.
     */
    public BusLineVO incrementVote(String lineId) {
        for (BusLineVO busLineVO : getItems()) {
            if (lineId.equals(busLineVO.getId())) {
                busLineVO.setIs_vote("1");
                busLineVO.setVote_count((StringUtils.parseIntSafe(busLineVO.getVote_count()) + 1) + "");
                notifyDataSetChanged();
                return busLineVO;
            }
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LineViewHolder) {
            LineViewHolder lineViewHolder = (LineViewHolder) holder;
            BusLineVO vo = getItems().get(position);
            lineViewHolder.binding.setLine(vo);
            // The end-site label is shown in parentheses only when end_site is non-null, and
            // hidden otherwise.
            if (null != vo.getEnd_site()) {
                lineViewHolder.binding.endSiteText.setVisibility(View.VISIBLE);
                lineViewHolder.binding.endSiteText.setText("(开往：" + vo.getEnd_site() + ")");
            } else {
                lineViewHolder.binding.endSiteText.setVisibility(View.GONE);
            }

            // Strike-through is cleared and the colour reset to red on every bind, because a
            // reused holder may still carry the grey struck-through style of a discounted line.
            lineViewHolder.binding.feeText.setPaintFlags(lineViewHolder.binding.feeText.getPaintFlags()
                    & (~Paint.STRIKE_THRU_TEXT_FLAG));
            lineViewHolder.binding.feeText.setTextColor(context.getResources().getColor(R.color.text_red_color));
            // Only the exact strings "0", "0.0" and "0.00" count as free; any other string is
            // shown as a price. A priced line uses bold 16sp text, struck through in grey when it
            // has a discounted flight, while a free line shows the free label in plain 14sp.
            if (!"0".equals(vo.getTotal_fee()) && !"0.0".equals(vo.getTotal_fee()) && !"0.00".equals(vo.getTotal_fee())) {
                lineViewHolder.binding.feeText.getPaint().setFakeBoldText(true);

                if (vo.isHasDiscountBusFight()) {
                    lineViewHolder.binding.feeText.setPaintFlags(lineViewHolder.binding.feeText.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    lineViewHolder.binding.feeText.setTextColor(context.getResources().getColor(R.color.grey_label_text));
                }
                lineViewHolder.binding.feeText.setText("¥" + vo.getTotal_fee());
                lineViewHolder.binding.feeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                lineViewHolder.binding.feeText.getPaint().setFakeBoldText(false);
                lineViewHolder.binding.feeText.setText("免费   ");
                lineViewHolder.binding.feeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            // A fresh FlightAdapter is made for each bind and filled from the line's bcList.
            FlightAdapter adapter = new FlightAdapter(mContext, getItems().get(position));
            adapter.setListener(flightListener);
            adapter.setSiteRequestListener(siteSelectListener);
            adapter.resetItems(getItems().get(position).getBcList());

            lineViewHolder.binding.flightListView.setAdapter(adapter);
            lineViewHolder.binding.executePendingBindings();
        } else if (holder instanceof PreOpenViewHolder) {
            PreOpenViewHolder preHolder = (PreOpenViewHolder) holder;
            preHolder.binding.setLine(getItems().get(position));
            // The vote button's tag carries this row's item so the shared itemClickListener can
            // tell which line was voted.
            preHolder.binding.siteButton.setOnClickListener(view -> onFlightItemClick(position, view));
            preHolder.binding.voteButton.setTag(getItems().get(position));
            preHolder.binding.voteButton.setOnClickListener(itemClickListener);
            preHolder.binding.questionButton.setOnClickListener(view -> onQuestionClick(position, view));
        }
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void bindFootHolder(FlightAdapter.FlightActionListener flightListener) {
        this.flightListener = flightListener;
    }

    public void setSiteSelectListener(FlightAdapter.SiteRequestListener siteListener) {
        siteSelectListener = siteListener;
    }

    /**
     * Finds the line by line_name and then the flight by bc_name, taking the first match of each,
     * and copies the selected site name and interval count. Only that row is then redrawn. Data
     * index i sits at adapter position i + 1 because of the header, for example item 2 is redrawn
     * at position 3.
     */
    public void updateFlightSite(BusLineVO line, BusFlightVO flight) {
        if (null != items) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getLine_name().equals(line.getLine_name())) {
                    List<BusFlightVO> flightVOS = getItems().get(i).getBcList();
                    if (null != flightVOS) {
                        for (BusFlightVO vo : flightVOS) {
                            if (vo.getBc_name().equals(flight.getBc_name())) {
                                vo.setSelectSiteName(flight.getSelectSiteName());
                                vo.setIntervalSiteNum(flight.getIntervalSiteNum());
                                break;
                            }
                        }
                    }
                    // 第 0 位是头部，所以列表位置要加 1
                    notifyItemChanged(i + 1);
                    break;
                }
            }
        }
    }

    public void setBanners(List<BannerVO> bannerData) {
        // A null or empty banner list hides the banner; otherwise the list is set and the banner
        // shown.
        if (null == bannerData || bannerData.size() == 0) {
            headerBinding.bannerView.setVisibility(View.GONE);
        } else {
            headerBinding.bannerView.setDataList(bannerData);
            headerBinding.bannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 2 and the last position type 1. Rows in between get 3 when
        // isSuggest is true, then 4 when open_type is "1", otherwise 0; the suggestion check comes
        // first, so a suggestion with open_type "1" still gets 3.
        if (position == 0) {
            return 2;
        } else if (position == getItemCount() - 1) {
            return 1;
        }
        BusLineVO vo = getDataItem(position);
        if (vo.isSuggest()) {
            return 3;
        } else if ("1".equals(vo.getOpen_type())) {
            return 4;
        }
        return 0;
    }
}
