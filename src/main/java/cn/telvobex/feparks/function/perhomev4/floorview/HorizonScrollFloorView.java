/*
 * Shows a horizontally scrolling row of banners with an optional title, taken from a FloorVO.
 * setFloorVO hides the view when the banner list is null or empty. Otherwise it makes the view
 * visible and rebuilds the list with a fresh horizontal LinearLayoutManager and
 * HorizonScrollAdapter. The title and its description appear only when the title is non-empty.
 * setFloorVO writes through the binding created in init, which both constructors call.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HorizonScrollBinding;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.List;

public class HorizonScrollFloorView extends LinearLayout {

    private Context context;
    private HorizonScrollBinding binding;


    public HorizonScrollFloorView(Context context) {
        this(context, null);
    }

    public HorizonScrollFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * A new layout manager and adapter are set on every call, so earlier items are replaced rather
     * than appended; the item type is set before the data list is handed over.
     */
    private void setTypeAdapterData(final List<BannerVO> newData) {
        binding.scrollList.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        HorizonScrollAdapter adapter = new HorizonScrollAdapter(context);
        binding.scrollList.setAdapter(adapter);
        adapter.setItemType(2);
        adapter.setDataList(newData);
    }

    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the root can be added below with explicit full-width,
        // wrap-content parameters.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_horizon_scroll_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(binding.getRoot(), layoutParams);
    }

    public void setFloorVO(FloorVO floorVO) {
        if (floorVO.getOdList() == null || floorVO.getOdList().size() == 0) {
            this.setVisibility(View.GONE);
            return;
        }

        // Needed because an earlier call with an empty list may have hidden the view.
        setVisibility(View.VISIBLE);
        new ActivityAdapter(context).resetItems(floorVO.getAcList());
        setTypeAdapterData(floorVO.getOdList());

        // The description is shown and hidden together with the title, so a description never
        // appears without a title.
        if(StringUtils.isNotEmpty(floorVO.getTitle())){
            binding.floorTitle.setText(floorVO.getTitle());
            binding.floorTitleDesc.setText(floorVO.getTitle_desc());
            binding.floorTitle.setVisibility(View.VISIBLE);
            binding.floorTitleDesc.setVisibility(View.VISIBLE);
        }else{
            binding.floorTitle.setVisibility(View.GONE);
            binding.floorTitleDesc.setVisibility(View.GONE);
        }
    }
}
