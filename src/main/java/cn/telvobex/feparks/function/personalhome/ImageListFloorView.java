/*
 * Shows an image floor as a non-scrolling list with one item, the floor itself, drawn by
 * FloorImageListAdapter. The floor is hidden when it has no overlying background. The title and
 * description are always hidden, and the item click handler performs no action.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.personalhome.adapter.FloorImageListAdapter;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollListView;

public class ImageListFloorView extends LinearLayout {
    private Context context;
    private int width, height;
    private TextView titleText, descText;
    private NoScrollListView listView;
    /**
     * Set by setOnFloorItemClickListener; the item click handler only checks it for null.
     */
    private FloorViews.BannerClickListener itemClickListener;

    /**
     * width and height are assigned after init, and setFloorVO does not read them; it takes sizes
     * from the floor.
     */
    public ImageListFloorView(Context context, int width, int height) {
        this(context, null);
        this.width = width;
        this.height = height;
    }

    public ImageListFloorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addView supplies the layout params.
        View view = inflater.inflate(R.layout.home_floor_image_list_view, null);
        titleText = (TextView) view.findViewById(R.id.floor_title);
        descText = (TextView) view.findViewById(R.id.floor_title_desc);
        listView = (NoScrollListView) view.findViewById(R.id.floor_content);
        // A zero divider height leaves no gap between rows.
        listView.setDividerHeight(0);

        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Gives callers direct access to the list view.
     */
    public NoScrollListView getFloorContent() {
        return listView;
    }

    public void setFloorVO(FloorVO floorVO) {
        if (StringUtils.isEmpty(floorVO.getOverlying_background())) {
            setVisibility(View.GONE);
            return;
        } else
            setVisibility(View.VISIBLE);
        // Width and height default to 2 and 1 when the floor's strings are missing or unparseable.
        final FloorImageListAdapter adapter = new FloorImageListAdapter(context, StringUtils.parseIntOrDefault(floorVO.getWidth(), 2), StringUtils.parseIntOrDefault(floorVO.getHeight(), 1));
        // A new adapter is built on every call, so rebinding replaces the content instead of
        // appending to it.
        adapter.addItem(0, floorVO);
        listView.setAdapter(adapter);

        titleText.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    // 图片楼层不处理条目点击
                }
            }
        });
    }

    public void setOnFloorItemClickListener(FloorViews.BannerClickListener listener) {
        this.itemClickListener = listener;
    }

}
