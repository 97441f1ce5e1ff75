/*
 * Shows the user's points with two entry views and serves as their shared click listener.
 * setFloorVO stores the FloorVO, writes the points text and registers this view on both entries.
 * onClick then switches on the clicked view's id, reading the target URL from the stored floor at
 * click time. The integral_turn branch shows a toast when the URL is empty, while the
 * integral_mall branch always launches item code 19.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.IntegralBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * 积分模块
 */
 
public class IntegralFloorView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private IntegralBinding binding;
    /**
     * Holds the last bound floor so getIntegral, getIntegralUrl and onClick read it later; it is
     * null until setFloorVO runs.
     */
    private FloorVO floorVO;


    public IntegralFloorView(Context context) {
        this(context, null);
    }

    public IntegralFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Returns an empty string when floorVO or its model map is null, since the resulting
     * NullPointerException is caught.
     */
    private String getIntegral() {
        try {
            return floorVO.getModelMap().getIntegral();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getIntegralUrl() {
        try {
            return floorVO.getModelMap().getTurntable_url();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_integral_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(binding.getRoot(), layoutParams);
    }

    public void setFloorVO(FloorVO floorVO) {
        this.floorVO = floorVO;

        binding.integralText.setText(getIntegral());
        binding.entryView2.setOnClickListener(this);
        binding.entryView1.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The URL is read from the stored floor on every click, so a rebind changes the target
        // without re-registering listeners.
        String turnUrl = getIntegralUrl();
        switch (v.getId()){
            case R.id.integral_turn:
                // A null or empty URL takes the toast branch instead of launching with item code
                // 0.
                if(StringUtils.isNotEmpty(turnUrl)){
                    new WidgetEventBuilder(context)
                            .setItemCodeFromInt(0)
                            .setUrl(turnUrl)
                            .launch();
                }else{
                    ToastUtils.show("");
                }
                break;
            case R.id.integral_mall:
                new WidgetEventBuilder(context)
                        .setItemCodeFromInt(Integer.valueOf(19))
                        .launch();
                break;
        }
    }
}
