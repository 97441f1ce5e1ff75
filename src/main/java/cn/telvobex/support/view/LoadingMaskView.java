/*
 * A full-size overlay that switches between a loading animation, an error message and an
 * empty-data message, and hides itself once content is shown. Each show method makes the overlay
 * visible, then chooses which of the tip text, empty image and animation appear and what a tap on
 * the overlay does. On error a tap asks OnReloadListener to reload and switches to loading; on
 * empty it only asks for a reload; while loading a tap does nothing. The overridden setVisibility
 * ties the animation's visibility to the overlay's, so show methods must hide the animation after
 * making the overlay visible.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoadingMaskBinding;
import cn.telvobex.support.utils.StringUtils;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingMaskView extends LinearLayout {
    private LoadingMaskBinding binding;

    private TextView emptyTipView;
    private ImageView emptyImageView;
    private LottieAnimationView loadingAnimView;

    // hides the mask whenever a message arrives
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            hide();
        }
    };

    public interface OnReloadListener {
        void onReloadClick();
    }

    private OnReloadListener reloadListener;

    public LoadingMaskView(Context context) {
        this(context, null);
    }

    public LoadingMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();


    }

    private Context context;

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.color.pay_recharge_bg);
        // The view fills its parent in both directions, and gravity centres the inflated content
        // inside it.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        this.setGravity(Gravity.CENTER);

        // Inflated with attachToParent false and then added by hand, so it can take wrap-content
        // params and sit centred in the full-size mask.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_loading_mask, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.addView(binding.getRoot(), params);

        emptyTipView = binding.tipText;
        emptyImageView = binding.emptyImage;
        loadingAnimView = binding.loadingAnim;

    }

    public void setWhiteBackground(){
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 显示异常页面
     * @param message 需要显示的提示
     */
    public void showError(String message) {
        // This must run first: the setVisibility override turns the animation on, and the GONE
        // calls below have to come after it.
        setVisibility(View.VISIBLE);
        emptyTipView.setVisibility(View.VISIBLE);
        emptyImageView.setVisibility(View.GONE);
        // A null or empty message falls back to the generic load-error string.
        if (StringUtils.isEmpty(message)) {
            loadingAnimView.setVisibility(GONE);
            emptyTipView.setText(R.string.load_error);
        } else {
            loadingAnimView.setVisibility(GONE);
            emptyTipView.setText(message);
        }

        setOnClickListener(
            this::reloadAndShowLoading
        );
    }

    public void showErrorDefault() {
        showError(null);
    }

    /**
     * 显示空数据提示
     * @param tip 需要显示的提示
     */
    public void showEmpty(String tip) {
        setVisibility(View.VISIBLE);
        emptyTipView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(tip)) {
            emptyTipView.setText(R.string.no_data);
        } else {
            emptyTipView.setText(tip);
        }

        // The animation is hidden only after the earlier setVisibility(VISIBLE) call, for the same
        // reason as in showError.
        loadingAnimView.setVisibility(GONE);
        emptyImageView.setVisibility(VISIBLE);
        // Unlike the error state, a tap here only notifies the listener. The empty screen stays
        // until the caller changes the state.
        setOnClickListener(this::notifyReload);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    // The names other callers use for hide() and showErrorDefault().
    public void hideLoading() {
        hide();
    }

    public void finishLoading() {
        hide();
    }

    public void showFinishLoad() {
        hide();
    }

    public void showContent() {
        hide();
    }

    public void showError() {
        showErrorDefault();
    }

    public void showLoading() {
        this.setVisibility(View.VISIBLE);
        // The tip is set to the loading string but kept hidden, so only the animation shows.
        emptyTipView.setText(R.string.loading);
        emptyTipView.setVisibility(View.GONE);
        loadingAnimView.setVisibility(VISIBLE);
        emptyImageView.setVisibility(GONE);
        // Removing the listener stops taps during loading from starting another reload.
        setOnClickListener(null);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void setEmptyImg(int emptyImgRes) {
        if (emptyImageView == null)
            return;
        emptyImageView.setImageResource(emptyImgRes);
    }

    /**
     * Text set here is replaced by the next showEmpty, showError or showLoading call, because each
     * of them sets the tip text itself.
     */
    public void setEmptyTip(String emptyTip) {
        if (emptyTipView == null)
            return;
        emptyTipView.setText(emptyTip);
    }
    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    private void notifyReload(View view) {
        if (reloadListener != null) {
            reloadListener.onReloadClick();
        }
    }

    /**
     * The listener runs before the switch to loading. If it hides the mask or shows an error
     * synchronously, showLoading then overrides that state.
     */
    private void reloadAndShowLoading(View view) {
        if (reloadListener != null) {
            reloadListener.onReloadClick();
        }
        showLoading();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        loadingAnimView.setVisibility(View.GONE==visibility?View.GONE:View.VISIBLE);

    }

}
