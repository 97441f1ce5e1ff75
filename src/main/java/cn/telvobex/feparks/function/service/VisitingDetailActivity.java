/*
 * Shows the detail of one visiting appointment, fetched by the id passed through createIntent.
 * onCreate makes the status bar translucent, pads the header and calls onTopicLoaded, which sends
 * the detail request and shows the loading mask. On success the response is bound to the layout,
 * each attachment gets a thumbnail that opens a gallery, and the QR code is drawn. On failure the
 * mask shows its error view, whose reload button calls onTopicLoaded again. The custom title bar
 * starts transparent, its alpha follows the scroll position, and the stored response feeds
 * showReason.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceVisitingDetailBinding;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailRequest;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class VisitingDetailActivity extends BaseActivity {

    private String id;
    public ServiceVisitingDetailBinding binding;
    public static String idExtraKey = "ID_KEY";
    /**
     * Set only when a detail reply succeeds; showReason reads it, so it stays null until the first
     * successful load.
     */
    private VisitingAppointmentDetailResponse response;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, VisitingDetailActivity.class);
        intent.putExtra(idExtraKey, id);
        return intent;
    }


    /**
     * Called at start and from the mask's reload button; both paths send a new request for the
     * same id.
     */
    public void onTopicLoaded() {
        VisitingAppointmentDetailRequest request = new VisitingAppointmentDetailRequest();
        request.setId(id);
        sendRequest(request, VisitingAppointmentDetailResponse.class);
        binding.loadingMaskView.showLoading();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Only the detail response type is handled here; any other response reaching this callback
        // is left to the base class.
        if (response instanceof VisitingAppointmentDetailResponse) {
            binding.loadingMaskView.hide();
            this.response = (VisitingAppointmentDetailResponse) response;
            binding.setResponse(this.response);
            // Each non-empty entry of the attachment string becomes one thumbnail, added to
            // imageContainer in order.
            final String[] attachments = StringUtils.splitNonEmpty(this.response.getAtt());
            int positon_view = 0;
            for (final String attachment : attachments) {
                final ImageView imageView = new ImageView(this);
                // Each thumbnail is a square a third of the screen wide minus 55 px. On a 1080 px
                // screen that gives 360 - 55 = 305 px, with 10 px margins on the left, right and
                // bottom.
                int rowWidth = (DisplayUtil.getScreenWidth() / 3) - 55;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rowWidth, rowWidth);
                params.bottomMargin = 10;
                params.leftMargin = 10;
                params.rightMargin = 10;
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.displayImage(imageView, (Object) attachment);
                binding.imageContainer.addView(imageView);
                // The counter is copied into a final local so each click handler captures its own
                // index and opens the gallery at that image.
                final int position = positon_view;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = GalleryAnimationActivity.newIntent(VisitingDetailActivity.this, attachments, "", position);
                        startActivity(i);
                    }
                });
                positon_view++;
            }

            // The QR code is drawn from getOrcode at 100 dp square; a null bitmap leaves the image
            // view as it was.
            Bitmap bitmap = EncodingUtils.createQRCode(this.response.getOrcode(), DisplayUtil.dp2px(100), DisplayUtil.dp2px(100), null);
            if (bitmap != null)
                binding.qrCodeImage.setImageBitmap(bitmap);
        }
    }


    @Override
    protected void onRequestFailed(Request request, String message, String failType) {
        super.onRequestFailed(request, message, failType);
        // Only failures of the detail request switch the mask to its error view.
        if (request instanceof VisitingAppointmentDetailRequest) {
            binding.loadingMaskView.showErrorDefault();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag needs KitKat or later. The padding below adds the status bar
        // height so the header and title bar are not drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The id must be read before onTopicLoaded runs, because that method puts it in the
        // request.
        this.id = getIntent().getStringExtra(idExtraKey);
        binding = DataBindingUtil.setContentView(this, R.layout.service_visiting_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            binding.headerLayout.setPadding(0, DisplayUtil.getStatusBarHeight() + DisplayUtil.dp2px(10), 0, DisplayUtil.dp2px(10));
            binding.customTitleBar.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0);
        }
        onTopicLoaded();
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.OnReloadListener() {
            @Override
            public void onReloadClick() {
                onTopicLoaded();
            }
        });

        binding.backButton.setImageDrawable(getBackArrowDrawable());
        binding.titleView.setVisibility(View.GONE);
        // The title bar background starts fully transparent and the title hidden; the scroll
        // listener below brings them back as the page scrolls.
        binding.customTitleBar.getBackground().setAlpha(0);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title bar fades in with the scroll offset and is fully shown from 255 px on.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = binding.scrollView.getScrollY();
                int scrollX = binding.scrollView.getScrollX();
                if (scrollY >= 255) {
                    binding.titleView.setVisibility(View.VISIBLE);
                    binding.customTitleBar.getBackground().setAlpha(255);
                } else if (scrollY < 255 && scrollY >= 10) {
                    binding.titleView.setVisibility(View.GONE);
                    binding.customTitleBar.getBackground().setAlpha(scrollY);
                } else if (scrollY < 10) {
                    binding.titleView.setVisibility(View.GONE);
                    binding.customTitleBar.getBackground().setAlpha(0);
                }

                Log.e("Test", "scrollY==" + scrollY + " scrollX=" + scrollX + " binding.customTitleBar.height=" + binding.customTitleBar.getHeight());
            }
        });

    }

    public void showReason(View view) {
        // This needs the stored response, so it must only be reached after a successful load.
        startActivity(VisitingRejectReasonActivity.createIntent(this, response.getReject_reason()));
    }


}
