/*
 * Shows image URLs in a three-column RecyclerView grid, optionally padding the list with the
 * marker string "ImageGridView_MOCK_URL" until its size is a multiple of three. showImages checks
 * the input and copies the click-target list into an array. It then pads the display list in
 * place, hands it to the inner adapter and installs a click callback that captures both lists. A
 * click on a real cell starts GalleryAnimationActivity with the target array and the cell's index
 * with placeholders skipped. A click on a placeholder goes to the optional empty-item listener.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.RoundedCornerTransformation;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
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
 * 网格形式的图片列表控件
 */
public class ImageGridByRecyclerView extends NoScrollRecyclerView {

    /**
     * Created once in the constructor and reused by every showImages call.
     */
    private ImageAdapter adapter;
    /**
     * Kept for starting the gallery activity and for Glide loads in the inner adapter.
     */
    private Context context;

    public ImageGridByRecyclerView(Context context) {
        this(context, null);
    }

    public ImageGridByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new ImageAdapter();
        // Three columns, which matches the modulus of three used in padImageUrls.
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
        // Starts from the grid position and subtracts one for each placeholder before it. For
        // example, with [a, MOCK, b], position 2 gives 1, which is b's index in the target array.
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

    /**
     * The position is an adapter index into imageUrls, the same padded list that was handed to the
     * adapter, so it can be used with get() directly.
     */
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
        // Remainder of the size divided by three. For example, size 4 gives 1, so 2 markers are
        // added for a total of 6. Size 6 or an empty list gives 0, and nothing is added.
        int full = imageUrls.size() % 3;
        Log.e("Bug", "imageUrls.size()=" + imageUrls.size() + " full=" + full);
        if (full != 0) {
            for (int i = 0; i < 3 - full; i++) {
                // Adds to the caller's list itself, not to a copy.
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
     * @param padBlack   是否用占位项补齐为 3 的倍数
     */
    public void showImages(List<String> shows, List<String> showTarget, boolean padBlack) {
        // Null or empty shows, or a size mismatch, hides the view and returns without updating the
        // adapter. showTarget must be non-null whenever shows is non-empty, because its size is
        // read here.
        if (shows == null || shows.size() <= 0 || shows.size() != showTarget.size()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The array is copied before padding, so it holds only the real target URLs, matching the
        // indexes that toRealIndex produces.
        final String[] targetArray = new String[showTarget.size()];
        showTarget.toArray(targetArray);
        if (padBlack) {
            // Pads the caller's shows list in place. The click lambda below therefore sees the
            // same padded list that the adapter copies.
            padImageUrls(shows);
        }
        adapter.setUrls(shows);
        // Replaces any previous listener. The lambda captures this call's shows list and target
        // array.
        adapter.setItemClickListener((position) -> this.onItemClick(shows, targetArray, position));
    }

    /**
     * 设置 list 列表的数据
     *
     * @param imageUrls 图片 URL 列表
     * @param padBlack  是否用占位项补齐为 3 的倍数
     */
    public void showImages(List<String> imageUrls, boolean padBlack) {
        // The same list is used both for display and as the gallery target.
        showImages(imageUrls, imageUrls, padBlack);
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
    public void setImages(List<String> imageUrls, boolean padBlack) {
        showImages(imageUrls, padBlack);
    }

    /**
     * 设置补位项点击事件
     */
    public void setOnEmptyItemClickListener(ImageGridView.OnEmptyItemClickListener onEmptyItemClickListener) {
        this.onEmptyItemClickListener = onEmptyItemClickListener;
    }

    public interface ImageItemClickListener {
        void onImageItemClick(int position);
    }

    /**
     * Non-static inner class so that bindImage can use the outer view's context for Glide.
     */
    class ImageAdapter extends RecyclerView.Adapter<GridViewHolder> {

        /**
         * The adapter's own copy of the URLs. setUrls refills it, so later changes to the caller's
         * list are not shown until setUrls is called again.
         */
        private List<String> urls = new ArrayList<>();

        public ImageAdapter() {
        }

        public GridViewHolder newViewHolder(ViewGroup parent, int viewType) {
            ContainerLayout itemView = new ContainerLayout(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);

            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            GridViewHolder holder = new GridViewHolder(itemView);
            holder.imageView = imageView;

            return holder;
        }

        public String getUrl(int position) {
            return this.urls.get(position);
        }

        private ImageItemClickListener itemClickListener;

        public void setItemClickListener(ImageItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private void onItemClick(int position, View view) {
            itemClickListener.onImageItemClick(position);
        }

        public void bindImage(@NonNull GridViewHolder holder, int position) {
            // The click listener is set on the image view, not the item view, and captures the
            // position at bind time.
            holder.imageView.setOnClickListener(v -> onItemClick(position, v));
            if ("ImageGridView_MOCK_URL".equals(getUrl(position))) {
                // Placeholder cells load a fixed image through ImageLoader with the transparent
                // color and the options given here.
                ImageLoader.displayImageWithOptions(
                        holder.imageView,
                        "http://www.campus.example/app/image/mock_img.png",
                        R.color.transparent, 8,
                        true,
                        true,
                        true,
                        true);
            } else {
                // Real cells load through Glide using an ImageLoader.CacheKeyUrl wrapper. The
                // transformations are applied in order: center crop first, then rounded corners.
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
            }
        }

        public void setUrls(List<String> urls) {
            // Clears first, so passing null leaves the grid empty. notifyDataSetChanged redraws
            // every cell.
            this.urls.clear();
            if (urls != null) {
                this.urls.addAll(urls);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.urls.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
            bindImage(holder, position);
        }

        @Override
        public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }
    }

    /**
     * imageView is not set by the constructor; newViewHolder assigns it right after construction.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
        }

        public ImageView imageView;
    }
}
