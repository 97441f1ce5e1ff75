/*
 * Shows a list of BannerVO entries as icon-and-label cells, all bound by bindItem. An entry whose
 * image path is the literal text "R.drawable.addimagebtn" becomes a local add tile whose tap posts
 * a ViewState on the default EventBus. Any other entry loads its image through Glide and, on tap,
 * opens a no-permission screen, opens the banner or launches a module with item code 101, chosen
 * by its use flag, item code and id. getItemCount also empties the list when its first entry is
 * that add tile.
 */
package cn.telvobex.feparks.function.perhomev4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity;
import cn.telvobex.feparks.model.event.ViewState;
import cn.telvobex.feparks.model.protocol.homepage.SaveRecentlyUsedFunRequest;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ServiceItemAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list with the caller's list and holds it by reference, so the
     * clearing in getItemCount also reaches the caller's list; the list must not be null, since
     * getItemCount calls size on it.
     */
    private ArrayList<BannerVO> items = new ArrayList<>();
    private boolean editable = false;
    private boolean enabled = true;
    private LayoutInflater inflater;
    private Context context;

    public ServiceItemAdapter(Context context, ArrayList<BannerVO> banners) {
        this.items = banners;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ServiceItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.service_item_check, parent, false);
        return new ServiceItemHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((ServiceItemHolder) holder, position);
    }

    /**
     * The click listeners capture this bind-time position and call items.get(position) only when
     * tapped, so they see the list as it is at click time.
     */
    public void bindItem(final ServiceItemHolder holder, final int position) {
        if (items.get(position) != null && "R.drawable.addimagebtn".equals(items.get(position).getImgPath())) {
            holder.icon.setImageResource(R.drawable.addimagebtn);
            holder.deleteView.setVisibility(View.GONE);
            holder.icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ViewState viewstate = new ViewState();
                    // The position travels as the request code so the subscriber can tell which
                    // cell was tapped.
                    viewstate.setRequestCode(position);
                    viewstate.setView(view);
                    viewstate.setEnabled(true);
                    de.greenrobot.event.EventBus.getDefault().post(viewstate);
                }
            });
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);

            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads; the placeholder shows until then, and the error drawable shows if loading
            // fails.
            Glide
                    .with(context)
                    .load(items.get(position).getImgPath())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_photo_black_48dp)
                    .error(R.drawable.ic_broken_image_black_48dp)
                    .into(holder.icon);
            holder.deleteView.setText(items.get(position).getItemname());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With use flag "0", only entries without an item code react, by opening
                    // NoRightUseTransparentActivity for the banner; a "0" entry that has an item
                    // code does nothing on tap.
                    if ("0".equals(items.get(position).getIsUse())) {
                        if (items.get(position) != null && StringUtils.isEmpty(items.get(position).getItemcode())) {
                            context.startActivity(NoRightUseTransparentActivity.startWithBanner(context, items.get(position)));
                        }
                    } else {
                        SaveRecentlyUsedFunRequest request = new SaveRecentlyUsedFunRequest();
                        // An entry without an item code is opened as a banner; one with an item
                        // code goes through the module path below.
                        if (items.get(position) != null && StringUtils.isEmpty(items.get(position).getItemcode())) {
                            ModuleNavigator.openBanner(context, items.get(position));
                        } else {
                            // An id of "-1" ends the tap here without launching anything.
                            if (TextUtils.equals(items.get(position).getId(), "-1")){
                                return;
                            }
                            ModuleVO vo = new ModuleVO();
                            vo.setImgPath(items.get(position).getImgPath());
                            vo.setIsUse(items.get(position).getIsUse());
                            vo.setItemname(items.get(position).getItemname());
                            vo.setItemcod(items.get(position).getItemcode());
                            new WidgetEventMapper.WidgetEventBuilder(context)
                                    .setItemCodeFromInt(101)
                                    .setModuleVo2(vo)
                                    .launch();
                        }
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Every count query has a side effect: if the first entry is the add tile, the whole
        // shared list is cleared and 0 is returned. For example, [add tile, X] gives 0 and leaves
        // the list empty, while [X, add tile] keeps both and gives 2.
        if (items.size() != 0 && items.get(0) != null && "R.drawable.addimagebtn".equals(items.get(0).getImgPath())){
            items.clear();
        }
        return items.size();
    }


    /**
     * Holds the icon, the name text and the clickable container, each found by id in the
     * service_item_check layout.
     */
    public static class ServiceItemHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView deleteView;
        private RelativeLayout container;

        public ServiceItemHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteView = (TextView) itemView.findViewById(R.id.del);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
        }

    }
}
