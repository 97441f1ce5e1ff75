/*
 * Renders a generic module card with a title, a four-column grid of the floor's banner list, an
 * optional status strip with up to two label/value pairs, and two "more" buttons of which at most
 * one is shown. setFloorVO hides the view when the banner list is empty; otherwise it rebuilds the
 * grid. It then uses the model map to decide which parts appear. With no source id, the strip and
 * both buttons are hidden. With a source id but all four title fields empty, only the first button
 * shows. If any title field is filled, the strip shows along with the second button. Both buttons
 * open the same target, built from the map's source type, id and use flag.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 模块式布局
 */
 
public class GenericFloorView extends LinearLayout {

    /**
     * Label/value pairs filled by setLabel; each one hides itself when its text is empty.
     */
    private TextView titleText, label1Text, value1Text, label2Text, value2Text;
    private View statusLayout,moreBtn,moreBtn2;
    private NoScrollRecyclerView functionList;
    private Context context;

    public GenericFloorView(Context context) {
        this(context, null);
    }

    public GenericFloorView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }


    /**
     * An empty value hides the view. Otherwise the text is set and the colour applied; an
     * unparsable colour string is caught, so the text keeps its previous colour.
     */
    private void setLabel(String value, String color, TextView view){
        if(StringUtils.isEmpty(value)){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
            view.setText(value);

            try {
                view.setTextColor(Color.parseColor(color));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The flags only matter when the map has a non-empty source type; without one, both buttons
     * are hidden whatever the flags and no listener is set.
     */
    private void bindMoreButtons(boolean showMoreButton,boolean showMoreButton2,final FloorModelMapVO modelMap){
        if(modelMap != null && StringUtils.isNotEmpty(modelMap.getSourceType())){

            moreBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The BannerVO is built on each click from the captured modelMap, so it
                    // reflects that map's values at click time.
                    BannerVO banner = new BannerVO();
                    banner.setSourceType(modelMap.getSourceType());
                    banner.setSourceId(modelMap.getSourceId());
                    banner.setIsUse(modelMap.getIsUse());
                    ModuleNavigator.openBanner(context,banner);
                }
            });

            moreBtn2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerVO banner = new BannerVO();
                    banner.setSourceType(modelMap.getSourceType());
                    banner.setSourceId(modelMap.getSourceId());
                    banner.setIsUse(modelMap.getIsUse());
                    ModuleNavigator.openBanner(context,banner);
                }
            });

            moreBtn.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);
            moreBtn2.setVisibility(showMoreButton2 ? View.VISIBLE : View.GONE);
        }else{
            moreBtn.setVisibility(View.GONE);
            moreBtn2.setVisibility(View.GONE);
        }

    }


    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added below with explicit full-width, wrap-content
        // parameters.
        final View view = inflater.inflate(R.layout.home_floor_generic_view, null);

        titleText = (TextView) view.findViewById(R.id.floor_title);

        label1Text = (TextView) view.findViewById(R.id.label_1);
        value1Text = (TextView) view.findViewById(R.id.value_1);
        label2Text = (TextView) view.findViewById(R.id.label_2);
        value2Text = (TextView) view.findViewById(R.id.value_2);

        statusLayout = view.findViewById(R.id.status_layout);

        moreBtn = view.findViewById(R.id.more_btn);
        moreBtn2 = view.findViewById(R.id.more_btn_2);
        functionList = (NoScrollRecyclerView) view.findViewById(R.id.function_list);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(view, layoutParams);
    }

    public void setFloorVO(FloorVO floorVO) {
        // An empty banner list hides the whole card, including the status strip, even when the
        // model map carries data.
        if(floorVO == null || floorVO.getOdList() == null || floorVO.getOdList().size() == 0){
            setVisibility(View.GONE);
            return;
        }

        titleText.setText(floorVO.getTitle());

        if(floorVO.getOdList() != null && floorVO.getOdList().size() > 0) {
            // A fresh GridAdapter and 4-column GridLayoutManager are installed on each call, so
            // previous grid items are replaced, not merged.
            GridAdapter gridAdapter = new GridAdapter(context);
            gridAdapter.setItemType(2);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            LoadMoreAdapter.setupLayoutManager(functionList, layoutManager);
            functionList.setAdapter(gridAdapter);
            gridAdapter.setDataList(floorVO.getOdList());
        }

        final FloorModelMapVO modelMap = floorVO.getModelMap();
        // A missing map or empty source id leaves nothing to link to, so the strip and both
        // buttons are hidden.
        if(modelMap == null || StringUtils.isEmpty(modelMap.getSourceId())){
            statusLayout.setVisibility(View.GONE);
            bindMoreButtons(false,false,modelMap);
        }else{
            // With all four title fields empty the strip would be blank, so it is hidden and the
            // first more button is shown instead.
            if(StringUtils.isEmpty(modelMap.getTitle_name1()) && StringUtils.isEmpty(modelMap.getTitle_name2())
                    && StringUtils.isEmpty(modelMap.getTitle_value1()) && StringUtils.isEmpty(modelMap.getTitle_value2())){
                statusLayout.setVisibility(View.GONE);
                bindMoreButtons(true,false,modelMap);
            }else{
                statusLayout.setVisibility(View.VISIBLE);

                // Labels use a fixed black; values use colours taken from the map, which setLabel
                // parses.
                setLabel(modelMap.getTitle_name1(),"#000",label1Text);
                setLabel(modelMap.getTitle_name2(),"#000",label2Text);

                setLabel(modelMap.getTitle_value1(),modelMap.getTitle_value1_color(),value1Text);
                setLabel(modelMap.getTitle_value2(),modelMap.getTitle_value2_color(),value2Text);

                // When the strip is visible, the second more button is the one shown.
                bindMoreButtons(false,true,modelMap);
            }
        }
    }


}
