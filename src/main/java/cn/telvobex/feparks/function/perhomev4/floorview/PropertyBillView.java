/*
 * Shows a property bill floor from a data-bound layout. setFloorVO hands the floor's model map to
 * the binding and makes this view the click listener of the chart and detail buttons. onClick then
 * maps the clicked id to a WidgetEventMapper item code.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseBillBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.FloorVO;

public class PropertyBillView extends LinearLayout implements View.OnClickListener{
    private BaseBillBinding binding;
    private Context context;

    /**
     * Chains to the attribute constructor, so init runs on both paths.
     */
    public PropertyBillView(Context context) {
        this(context,null);
    }

    public PropertyBillView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        init(context);
    }

    /**
     * Inflates without attaching, then adds the root at full width and wrap-content height.
     */
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater,R.layout.home_floor_property_bill_view,this,false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);

    }

    @Override
    public void onClick(View v) {
        WidgetEventMapper.WidgetEventBuilder builder;
        // Any id other than the two bill ids falls to default and does nothing.
        switch (v.getId()){
            case R.id.biz_bill_detail :
                builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                builder.setItemCodeFromInt(17).launch();
                break;
            case R.id.biz_bill_chart :
                builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                builder.setItemCodeFromInt(53).launch();
                break;
            default:
                break;
        }
    }

    /**
     * floorVO must be non-null, because getModelMap is called on it directly. Each call reapplies
     * the model at once and reattaches both listeners, replacing any earlier ones.
     */
    public void setFloorVO(FloorVO floorVO){
        binding.setFloorModelMap(floorVO.getModelMap());
        binding.executePendingBindings();

        binding.chartButton.setOnClickListener(this);
        binding.detailButton.setOnClickListener(this);
    }

}
