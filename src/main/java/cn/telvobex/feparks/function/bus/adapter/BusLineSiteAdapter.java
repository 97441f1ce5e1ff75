/*
 * Renders a bus line's stops as a list and turns taps on rows into either a single-stop pick or a
 * two-stop range. getView binds each row's arrival arrow, terminal flag and highlight from the
 * shared selection fields, and the click handler on each row changes those fields and calls the
 * listener. A call to armSiteSelection switches only the next tap into single-stop mode, which
 * reports the stop name plus the count from countStopsBackTo. Highlight changes appear through
 * notifyDataSetChanged, which runs getView again over the rows on screen.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusLineSiteBaseBinding;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

//班车线路站点列表Adapter
public class BusLineSiteAdapter extends BaseListAdapter<BusLineSiteVO> {
    /**
     * Row index of the first tapped stop, or FIRST_SELECTED_INIT while none is chosen; it stays
     * set after a range is reported.
     */
    private int firstSelectedPosition = FIRST_SELECTED_INIT;
    /**
     * Row index of the second end of a range; it is only ever replaced and never reset, so its
     * highlight stays once set.
     */
    private int secondSelectedPosition = FIRST_SELECTED_INIT;

    private static final int FIRST_SELECTED_INIT = -1;

    private boolean compactMode;
    private boolean showMarkers;
    private Context context;
    private OnSiteSelectListener listener;

    public interface OnSiteSelectListener {
        void onSiteSelected(String stopName, int stopsBack);

        void onRangeSelected(BusLineSiteVO from, BusLineSiteVO to);
    }

    public BusLineSiteAdapter(Context context, boolean showMarkers, OnSiteSelectListener listener, String showMapPicFlag) {
        super(context);
        this.context = context;
        this.showMarkers = showMarkers;
        this.listener = listener;
        // Only the exact string "1" turns on compact mode; null or any other value leaves it off.
        this.compactMode = "1".equals(showMapPicFlag);
    }

    /**
     * One-shot flag: armSiteSelection sets it and the next row tap clears it, and that tap reports
     * a single stop instead of building a range.
     */
    private boolean awaitingSiteSelect;

    public void armSiteSelection() {
        this.awaitingSiteSelect = true;
    }

    public static class SiteViewHolder {
        public BusLineSiteBaseBinding binding;
    }

    /**
     * Walks from index toward row 0, counting rows until one has in_middle "1" or in_station "1";
     * the stopping row is not counted. Example: index 4 with in_middle "1" on row 2 counts rows 4
     * and 3 and returns 2. If the row at index itself has in_station "1" the result is -1, and if
     * no stopping row is found the count reaches index + 1 and 0 is returned.
     */
    private int countStopsBackTo(int index) {
        if (dataSet != null) {
            if (dataSet.size() > 0) {
                int stopsBack = 0;
                for (int i = index; i >= 0; i--) {
                    if (i < dataSet.size()) {
                        if (dataSet.get(i).getIn_middle().equals("1")) {
                            break;
                        }
                        if (dataSet.get(i).getIn_station().equals("1")) {
                            if (i == index) {
                                stopsBack = -1;
                            }
                            break;
                        }
                    }
                    stopsBack++;
                }
                // A count above index means the walk passed row 0 without stopping.
                if (stopsBack <= index) {
                    return stopsBack;
                }
                return 0;
            }
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SiteViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SiteViewHolder();
            viewHolder.binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_site_list_item, parent, false);
            convertView = viewHolder.binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SiteViewHolder) convertView.getTag();
        }

        //设置箭头
        if (showMarkers && "1".equals(dataSet.get(position).getIn_middle())) {
            viewHolder.binding.setHasArrived(true);
        } else {
            viewHolder.binding.setHasArrived(false);
        }

        //设置终点站
        if (showMarkers && "1".equals(dataSet.get(position).getIn_station())) {
            viewHolder.binding.setIsLastSite(true);
        } else {
            viewHolder.binding.setIsLastSite(false);
        }

        if (listener != null) {
            viewHolder.binding.siteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The armed single-stop mode takes precedence over range building and is used
                    // up here.
                    if (awaitingSiteSelect) {
                        awaitingSiteSelect = false;
                        listener.onSiteSelected(dataSet.get(position).getSite_name(), countStopsBackTo(position));
                    } else {
                        if (firstSelectedPosition == FIRST_SELECTED_INIT) {
                            firstSelectedPosition = position;
                        } else if (firstSelectedPosition != FIRST_SELECTED_INIT && firstSelectedPosition == position) {
                            firstSelectedPosition = FIRST_SELECTED_INIT;
                        } else {
                            // A tap on any other row completes the range; min and max order the
                            // pair so from always comes before to in list order. Returning here
                            // skips notifyDataSetChanged, so the list is not redrawn on this tap.
                            secondSelectedPosition = position;
                            listener.onRangeSelected(dataSet.get(Math.min(firstSelectedPosition, secondSelectedPosition)),
                                    dataSet.get(Math.max(firstSelectedPosition, secondSelectedPosition)));
                            return;
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }

        if (position == firstSelectedPosition || position == secondSelectedPosition) {
            viewHolder.binding.siteCircleLayout.setBackgroundResource(R.drawable.circle_stroke_green_on);
            viewHolder.binding.siteNameText.setTextColor(ContextCompat
                    .getColor(context, R.color.text_orange_color));
        } else {
            viewHolder.binding.siteCircleLayout.setBackgroundResource(R.drawable.circle_stroke_green);
            viewHolder.binding.siteNameText.setTextColor(ContextCompat
                    .getColor(context, R.color.primary_text));
        }

        viewHolder.binding.setSiteIndex(position);
        ((SiteViewHolder) convertView.getTag()).binding.setIsFirstSite(position == getCount() - 1);
        //ui 渲染
        viewHolder.binding.setSite(dataSet.get(position));
        viewHolder.binding.executePendingBindings();
        // Runs after executePendingBindings so it overrides both the selection highlight and
        // whatever the binding set: every row shows the "on" circle and no expected time.
        if (compactMode) {
            viewHolder.binding.expectTimeText.setVisibility(View.GONE);
            viewHolder.binding.siteCircleLayout.setBackgroundResource(R.drawable.circle_stroke_green_on);
        }
        return viewHolder.binding.getRoot();
    }
}
