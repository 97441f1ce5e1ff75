/*
 * Same three-column grid as the plain image grid, sized for a topic list item. It uses the same
 * placeholder marker and click routing, but the adapter shows only the first three entries of the
 * list. The third cell gets a "+N" label overlay that counts the real images after it. setUrls
 * stores the full list in allUrls, which the outer class and the adapter share, and bindImage
 * reads allUrls to compute that count.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.RoundedCornerTransformation;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.layout.ContainerLayout;
import cn.telvobex.support.view.recyclerview.ItemSpaceDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格形式的图片列表控件（使用在话题列表item上）
 */
public class TopicListImageGridByRecyclerView extends NoScrollRecyclerView {

    private TopicImageAdapter adapter;
    private Context context;
    private int displayLimit = 0;

    public TopicListImageGridByRecyclerView(Context context) {
        this(context, null);
    }

    public TopicListImageGridByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new TopicImageAdapter();
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);

        addItemDecoration(new ItemSpaceDecoration());
    }

    /**
     * 根据 gird 中的位置计算图片在原数据中的下标（跳过补位项）
     *
     * @param adapterPosition gird 中的位置
     * @return 图片在原数据中的下标
     */
    private int toRealIndex(int adapterPosition, List<String> imageUrls) {
        // Subtracts one for each placeholder before the position. For example, with [a, b, MOCK,
        // c, d, MOCK], position 3 gives 2, which is c's index in the target array.
        int realIndex = adapterPosition;
        for (int i = 0; i < adapterPosition; i++) {
            if ("ImageGridView_MOCK_URL".equals(imageUrls.get(i))) {
                realIndex--;
            }
        }
        return realIndex;
    }

    /**
     * May be null; in that case a click on a placeholder does nothing.
     */
    private ImageGridView.OnEmptyItemClickListener onEmptyItemClickListener;

    private void onItemClick(List<String> imageUrls, String[] fullImageUrls, int position) {
        if ("ImageGridView_MOCK_URL".equals(imageUrls.get(position))) { // 处理补位项的点击事件
            if (onEmptyItemClickListener != null) {
                onEmptyItemClickListener.onEmptyItemClick();
            }
        } else {
            context.startActivity(GalleryAnimationActivity.newIntent(context, fullImageUrls, toRealIndex(position, imageUrls)));
        }
    }

    /**
     * 补齐后面的空间
     *
     * @param imageUrls 列表数据
     */
    public void padImageUrls(List<String> imageUrls) {
        // Exactly four entries get a marker inserted at index 2, and the remainder step then
        // brings the size to 6. For example, [a, b, c, d] becomes [a, b, MOCK, c, d, MOCK].
        if (imageUrls.size() == 4) {
            imageUrls.add(2, "ImageGridView_MOCK_URL");
        }
        // Remainder of the size divided by three. For example, 5 entries gives 2, so one marker is
        // appended for a total of 6.
        int full = imageUrls.size() % 3;
        Log.e("Bug", "imageUrls.size()=" + imageUrls.size() + " full=" + full);
        if (full != 0) {
            for (int i = 0; i < 3 - full; i++) {
                imageUrls.add("ImageGridView_MOCK_URL");
                Log.e("Bug", "add url");
            }
        }
    }


    /**
     * 展示图片列表
     *
     * @param shows      展现图片列表
     * @param showTarget 点击后在图库中展示的图片列表，长度须与 shows 相同
     * @param padBlack   是否用占位项补齐为 3 的倍数（4 张时不补）
     */
    public void showImages(List<String> shows, List<String> showTarget, boolean padBlack) {
        // Null or empty shows, or a size mismatch, hides the view without updating the adapter. A
        // non-empty shows requires a non-null showTarget.
        if (shows == null || shows.size() <= 0 || shows.size() != showTarget.size()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Copied before padding, so the array holds only the real target URLs.
        final String[] targetArray = new String[showTarget.size()];
        showTarget.toArray(targetArray);
        // Four images are not padded, since the 2x2 placeholder layout would hide them behind
        // the three shown cells.
        if (padBlack && shows.size() != 4) {
            padImageUrls(shows);
        }
        // The limit of 3 means only the first three entries become cells. The full padded list is
        // kept in allUrls for the count label.
        adapter.setUrls(shows, 3);
        // The lambda captures the padded shows list, so the click position indexes the full list;
        // with a limit of 3, positions 0 to 2 coincide.
        adapter.setItemClickListener((position) -> this.onItemClick(shows, targetArray, position));
    }

    /**
     * 设置 list 列表的数据
     *
     * @param imageUrls 图片 URL 列表
     */
    public void setImageUrls(List<String> imageUrls) {
        showImages(imageUrls, imageUrls, false);
    }

    // setImages is the name some callers use for showImages.
    public void setImages(List<String> shows, List<String> showTarget, boolean padBlack) {
        showImages(shows, showTarget, padBlack);
    }

    /**
     * 设置补位项点击事件
     */
    public void setOnEmptyItemClickListener(ImageGridView.OnEmptyItemClickListener onEmptyItemClickListener) {
        this.onEmptyItemClickListener = onEmptyItemClickListener;
    }

    public interface TopicImageItemClickListener {
        void onImageItemClick(int position);
    }

    /**
     * Holds the caller's list object itself, not a copy, once setUrls has received a non-null
     * list. Until then it is empty.
     */
    private List<String> allUrls = new ArrayList<>();

    class TopicImageAdapter extends RecyclerView.Adapter<TopicGridViewHolder> {

        private List<String> urls = new ArrayList<>();

        public TopicImageAdapter() {
        }

        public TopicGridViewHolder newViewHolder(ViewGroup parent, int viewType) {
            ContainerLayout itemView = new ContainerLayout(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);

            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Centered white label, given the same full-size params as the image and added after
            // it, so it sits over the image.
            TextView countLabel = new TextView(parent.getContext());
            countLabel.setGravity(Gravity.CENTER);
            countLabel.setTextColor(getResources().getColor(R.color.white));
            countLabel.setTextSize(DisplayUtil.scaleSize(18));

            RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.addView(imageView, childParams);
            itemView.addView(countLabel, childParams);

            TopicGridViewHolder holder = new TopicGridViewHolder(itemView);
            holder.imageView = imageView;
            holder.countLabel = countLabel;

            return holder;
        }

        public String getUrl(int position) {
            return this.urls.get(position);
        }

        private TopicImageItemClickListener itemClickListener;

        public void setItemClickListener(TopicImageItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private void onItemClick(int position, View view) {
            itemClickListener.onImageItemClick(position);
        }

        public void bindImage(@NonNull TopicGridViewHolder holder, int position) {
            // The position is captured at bind time and reported as an index into the full list.
            holder.imageView.setOnClickListener(v -> onItemClick(position, v));
            // 复用的 holder 可能还带着上次的剩余数量
            holder.countLabel.setText("");
            // Placeholders load a fixed image through a different ImageLoader overload than the
            // plain grid uses.
            if ("ImageGridView_MOCK_URL".equals(getUrl(position))) {
                ImageLoader.displayImage(
                        holder.imageView,
                        "http://www.campus.example/app/image/mock_img.png",
                        R.color.transparent, 10);
            } else {
                Glide.with(context)
                        .load(new ImageLoader.CacheKeyUrl(getUrl(position)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(
                                new BitmapTransformation[]{
                                        new CenterCrop(context),
                                        new RoundedCornerTransformation(context)
                                }
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(holder.imageView);
                // Only real images after the third cell are counted. Example: 7 unpadded images
                // give "+4" on the third cell.
                int remainNum = 0;
                // Skips the first three entries and any markers. For example, 5 images padded to
                // [a, b, c, d, e, MOCK] count d and e, which gives "+2".
                for (int i = 3; i < allUrls.size(); i++) {
                    if (!"ImageGridView_MOCK_URL".equals(allUrls.get(i))) {
                        remainNum++;
                    }
                }
                // Only the third cell shows the label, and only when that cell holds a real image;
                // a placeholder in the third cell is left without a label.
                if (position == 2 && remainNum > 0) {
                    holder.countLabel.setText("+" + remainNum);
                }
            }
        }

        /**
         * The parameter shadows the displayLimit field. A list shorter than the limit is copied
         * whole. Passing null empties the cells but leaves allUrls pointing at the previous list.
         */
        public void setUrls(List<String> urls, int displayLimit) {
            this.urls.clear();
            if (urls != null) {
                TopicListImageGridByRecyclerView.this.allUrls = urls;
                for (int position = 0; position < urls.size(); position++) {
                    if (position < displayLimit) {
                        this.urls.add(urls.get(position));
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.urls.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TopicGridViewHolder holder, int position) {
            bindImage(holder, position);
        }

        @Override
        public TopicGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }
    }

    /**
     * Both views are assigned by newViewHolder right after construction, not by the constructor.
     */
    public static class TopicGridViewHolder extends RecyclerView.ViewHolder {
        public TextView countLabel;
        public ImageView imageView;

        public TopicGridViewHolder(View itemView) {
            super(itemView);
        }

    }
}
