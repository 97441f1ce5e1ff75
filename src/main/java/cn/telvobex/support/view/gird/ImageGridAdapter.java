/*
 * Adapter for a list or grid of image URL strings. Each cell is built in code as a container
 * holding one center-cropped image view. The image view is kept in a holder stored in the cell's
 * tag so that recycled cells skip building. A position holding the marker string
 * "ImageGridView_MOCK_URL" is drawn as a transparent color instead of being loaded as an image.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.layout.ContainerLayout;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class ImageGridAdapter extends BaseListAdapter<String> {

    public ImageGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContainerLayout itemView;
        if (convertView == null) {
            itemView = new ContainerLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            ImageHolder holder = new ImageHolder();
            holder.imageView = imageView;

            itemView.setTag(holder);
        } else {
            itemView = (ContainerLayout) convertView;
        }
        ImageHolder holder = (ImageHolder) itemView.getTag();
        // The marker string gets the transparent color resource instead of a URL. Every other item
        // is passed to ImageLoader as an Object together with R.color.topic_load_bg.
        if ("ImageGridView_MOCK_URL".equals(getItem(position))) {
            ImageLoader.displayImage(holder.imageView, Integer.valueOf(R.color.transparent));
        } else {
            ImageLoader.displayImage(holder.imageView, (Object) getItem(position), R.color.topic_load_bg);
        }
        return itemView;
    }

    public static class ImageHolder {
        public ImageView imageView;
    }
}
