/*
 * Builds each row of a settings list from a SettingVO and reuses recycled rows through a data
 * binding held in the view's tag. Styling is applied in layers. Position sets the default corners
 * and divider lines. The item's fields then set the hint text and decide whether the row is a
 * spacer. Feature checks hide some named rows, and the item's first and last flags finally
 * override the position-based corners. Later steps overwrite earlier ones, so the order of these
 * blocks decides what a row shows.
 */
package cn.telvobex.feparks.function.setting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingSysItemBinding;
import cn.telvobex.feparks.function.faceverify.FaceVerifyPrefs;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class SettingAdapter extends BaseListAdapter<SettingVO> {
    private Context context;

    public SettingAdapter(Context context, List<SettingVO> data) {
        super(context, data);
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        // Uses the icon resource as the row id, so two items with the same icon share an id.
        return getItem(position).getIconId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingSysItemBinding binding;
        // A new row stores its holder as the root view's tag, and a recycled row gets its binding
        // back from that tag.
        if (convertView == null) {
            SettingViewHolder holder = new SettingViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.setting_sys_item, parent, false);
            holder.binding = binding;
            binding.getRoot().setTag(holder);
        } else {
            binding = ((SettingViewHolder)convertView.getTag()).binding;
        }
        if (R.drawable.dizhi == getItem(position).getIconId()){
            binding.hintText.setText(UserManager.getInstance().getUser().getParkName());
        }else {
            binding.hintText.setText("");
        }
        // The badge and lines are reset on every call because a recycled row still carries the
        // previous row's visibility.
        binding.badge.setVisibility(View.GONE);
        binding.bottomLine.setVisibility(View.GONE);
        // Example with five rows: row 0 gets the rounded top and a bottom line, rows 1 to 3 get a
        // white background and a bottom line, and row 4 gets the rounded bottom with no line. A
        // list with one row takes only the first branch.
        if (position == 0) {
            binding.topLine.setVisibility(View.GONE);
            binding.itemLayout.setBackgroundResource(R.drawable.my_comments_rounded_top_bg);
            binding.bottomLine.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            binding.itemLayout.setBackgroundResource(R.drawable.my_comments_rounded_bottom_bg);
            binding.topLine.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.GONE);
        } else {
            binding.itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.topLine.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.VISIBLE);
        }

        SettingVO vo = dataSet.get(position);
        binding.setItem(vo);
        // Pending bindings are flushed here so that any layout expressions run before the manual
        // view changes below and do not overwrite them later.
        binding.executePendingBindings();

        // The address row always shows the park name. On other rows a non-empty hint replaces the
        // text set above. Otherwise the hint view is INVISIBLE, so it still takes up its space.
        if (R.drawable.dizhi == vo.getIconId()) {
            binding.hintText.setText(UserManager.getInstance().getUser().getParkName());
            binding.hintText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(vo.getHint())) {
            binding.hintText.setText(vo.getHint());
            binding.hintText.setVisibility(View.VISIBLE);
        } else {
            binding.hintText.setVisibility(View.INVISIBLE);
        }
        // A row with an empty name is drawn as a blank spacer instead of a setting.
        if (StringUtils.isNotEmpty(vo.getName())) {
            binding.itemLayout.setVisibility(View.VISIBLE);
            binding.spaceView.setVisibility(View.GONE);
        } else {
            binding.itemLayout.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.VISIBLE);
        }
        // While ParkHelper.isEnabled is set, rows are hidden by matching their displayed name
        // against six localized strings.
        if (ParkHelper.isEnabled) {
            Resources resources = context.getResources();
            if (StringUtils.isEqualNonEmpty(vo.getName(), resources.getString(R.string.sy_dlmm)) ||
                    StringUtils.isEqualNonEmpty(vo.getName(), resources.getString(R.string.change_pwd)) ||
                    StringUtils.isEqualNonEmpty(vo.getName(), resources.getString(R.string.gesture_password)) ||
                    StringUtils.isEqualNonEmpty(vo.getName(), resources.getString(R.string.download_manage)) ||
                    StringUtils.isEqualNonEmpty(vo.getName(), resources.getString(R.string.change_id)) ||
                    StringUtils.isEqualNonEmpty(vo.getName(), resources.getString(R.string.select_language))) {
                binding.itemLayout.setVisibility(View.GONE);
            }
        }
        // The face verify row stays hidden unless both a card number and a stored face type are
        // present.
        if (StringUtils.isEqualNonEmpty(vo.getName(), mContext.getResources().getString(R.string.face_verify))){
            binding.itemLayout.setVisibility(View.GONE);
            String cardNo = PayUtils.getCardNo();
            if (StringUtils.isNotEmpty(cardNo) && StringUtils.isNotEmpty(FaceVerifyPrefs.getFaceType())){
                binding.itemLayout.setVisibility(View.VISIBLE);
            }
        }
        if (vo.isLastItem()) {
            binding.bottomLine.setVisibility(View.GONE);
            binding.itemLayout.setBackgroundResource(R.drawable.my_comments_rounded_bottom_bg);
        }
        // This check runs after the isLastItem check, so an item flagged both first and last ends
        // up with the top-rounded background.
        if (vo.isFirstItem()) {
            binding.topLine.setVisibility(View.GONE);
            binding.itemLayout.setBackgroundResource(R.drawable.my_comments_rounded_top_bg);
            binding.bottomLine.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    public static class SettingViewHolder {
        public SettingSysItemBinding binding;
    }

}
