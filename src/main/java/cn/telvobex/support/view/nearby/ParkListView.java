/*
 * Shows nearby parks as tags in a TagFlowLayout and reports a tapped park to the listener. The
 * layout starts collapsed to one row's height and an expand button switches it between that height
 * and wrap content. The expanded state is kept as a Boolean tag on the flow layout, set by setData
 * and flipped by the button.
 */
package cn.telvobex.support.view.nearby;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NearbyParkListBinding;
import cn.telvobex.feparks.databinding.ParkListItemBinding;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.support.utils.DisplayUtil;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ParkListView extends LinearLayout {
    private NearbyParkListBinding binding;
    private OnParkSelectedListener parkSelectedListener;

    private Context context;
    /**
     * Height of a park tag, taken from the layout params of the last tag the adapter inflated; it
     * stays 0 until a tag has been inflated.
     */
    int itemHeight;

    public ParkListView(Context context) {
        this(context, null);

    }

    public ParkListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
        setup();
    }

    private void init() {
        setOrientation(VERTICAL);

        final LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.nearby_park_list, this, false);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.addView(binding.getRoot(), lp);

        setup();

        setupToggle();
    }

    /**
     * Collapsed height is one tag height plus 12 dp, so with tags 40 px high on a screen where 12
     * dp is 36 px the collapsed layout is 76 px; expanded, it wraps all its rows.
     */
    private void updateHeight(boolean expand) {
        ViewGroup.LayoutParams lp = binding.parkFlowLayout.getLayoutParams();
        lp.height = itemHeight + DisplayUtil.dpToPx(12);
        if (expand) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.parkFlowLayout.setLayoutParams(lp);
    }

    private void setup() {
    }

    private void setupToggle() {
        binding.expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state that setData stored as the tag.
                boolean expand = (Boolean) binding.parkFlowLayout.getTag();
                if (expand) {
                    expand = false;
                } else {
                    expand = true;
                }
                updateHeight(expand);
                binding.parkFlowLayout.setTag(Boolean.valueOf(expand));
            }
        });
    }

    /**
     * A null list leaves the current tags and listener in place.
     */
    public void setData(final List<ParkVO> parks) {
        if (parks == null) {
            return;
        }

        // Each new data set starts collapsed.
        binding.parkFlowLayout.setTag(Boolean.valueOf(false));
        binding.parkFlowLayout.setAdapter(new TagAdapter<ParkVO>(parks) {
            @Override
            public View getView(FlowLayout parent, int position, ParkVO park) {
                ParkListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.park_list_item, parent, false);
                itemBinding.setPark(park);
                // Records the tag height that updateHeight uses for the collapsed layout.
                itemHeight = itemBinding.getRoot().getLayoutParams().height;
                return itemBinding.getRoot();
            }
        });

        binding.parkFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                if (parkSelectedListener != null) {
                    parkSelectedListener.onParkSelected(parks.get(i));
                }

                // Returns false after notifying the listener.
                return false;
            }
        });

        // Collapses only once a tag height is known; while itemHeight is 0 the layout keeps its
        // current height.
        if (itemHeight != 0)
            updateHeight(false);
    }

    public void setmOnParkSelectedListener(OnParkSelectedListener parkSelectedListener) {
        this.parkSelectedListener = parkSelectedListener;
    }

    public interface OnParkSelectedListener {
        void onParkSelected(ParkVO park);
    }
}
