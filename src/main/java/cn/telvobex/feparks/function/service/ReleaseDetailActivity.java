/*
 * Shows one released goods item, passed in as a ReleaseGoodsVO extra and bound into the layout,
 * along with thumbnails of its images. The image URLs come from one delimited string. Each URL
 * gets a square ImageView in the image container. Tapping a thumbnail opens
 * GalleryAnimationActivity over the full URL array, starting at that image's index.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReleaseDetailBinding;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

/**
 * 发布
 */

public class ReleaseDetailActivity extends BaseActivity {
    public static String EXTRA_RELEASE = "ID_KEY";// 发布详情

    public static Intent createIntent(Context context, ReleaseGoodsVO goodsVO) {
        Intent intent = new Intent(context, ReleaseDetailActivity.class);
        intent.putExtra(EXTRA_RELEASE, goodsVO);
        return intent;
    }

    public ReleaseDetailBinding binding;
    private ReleaseGoodsVO release;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        release = getIntent().getParcelableExtra(ReleaseDetailActivity.EXTRA_RELEASE);
        binding = DataBindingUtil.setContentView(this, R.layout.service_release_detail);
        bindToolbar(binding, true);
        setTitleText("");
        binding.setReleaseGoods(release);

        // If the image string holds no entries, the array is empty and no thumbnails are added.
        String[] imageUrls = StringUtils.splitNonEmpty(release.getImg());
        ImageView imageView;
        for (int i = 0; i < imageUrls.length; ++i) {
            imageView = new ImageView(this);

            // The square's side is a third of the screen width minus 55 px. For example, on a 1080
            // px wide screen this gives 1080 / 3 - 55 = 305 px, plus the 10 px left and right
            // margins set below.
            int width = DisplayUtil.getScreenWidth() / 3 - 55;// 图片边框占宽度
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width);
            linearParams.bottomMargin = 10;
            linearParams.leftMargin = 10;
            linearParams.rightMargin = 10;
            linearParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(linearParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The cast to Object selects the Object overload of displayImage.
            ImageLoader.displayImage(imageView, (Object) imageUrls[i]);
            binding.imageContainer.addView(imageView);
            // Copied into an effectively final local, so each click listener captures its own
            // image's index.
            int position = i;

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = GalleryAnimationActivity.newIntent(ReleaseDetailActivity.this, imageUrls, "", position);
                    startActivity(intent);
                }
            });

        }
    }
}
