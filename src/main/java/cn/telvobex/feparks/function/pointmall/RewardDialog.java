/*
 * A pop-up DialogFragment that shows one picture, taken from an IntegralVO or an
 * AdvertResponse.DataBean stored in its arguments under "PARAM". onCreateView picks the picture
 * URL by the argument's type and loads it with Glide. A tap hands the same argument to open and
 * then dismisses the dialog. open turns an IntegralVO into a BannerVO for
 * ModuleNavigator.openBanner, or an advert into a web-page launch through WidgetEventMapper.
 */
package cn.telvobex.feparks.function.pointmall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.AdvertResponse;
import cn.telvobex.feparks.model.vo.IntegralVO;
import cn.telvobex.support.view.banner.BannerVO;

import com.bumptech.glide.Glide;

/**
 * The home page's pop-up picture: a points reward (IntegralVO, opened like a banner) or the park's
 * own advert (opened as a web page). A tap opens the target and closes the dialog. Written from its
 * callers (PersonalHomePageActivity).
 */
public class RewardDialog extends DialogFragment {

    public static RewardDialog newInstance(IntegralVO integral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM", integral);
        // Both factories use the same key, so the argument's runtime type is what later tells the
        // two kinds apart.
        return withArguments(bundle);
    }

    public static RewardDialog newInstance(AdvertResponse.DataBean advert) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM", advert);
        return withArguments(bundle);
    }

    private static RewardDialog withArguments(Bundle bundle) {
        RewardDialog dialog = new RewardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is made transparent so that nothing but the picture is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        Object param = getArguments().get("PARAM");
        String picture = null;
        if (param instanceof IntegralVO) {
            picture = ((IntegralVO) param).getBackground_picture();
        } else if (param instanceof AdvertResponse.DataBean) {
            picture = ((AdvertResponse.DataBean) param).getPicture();
        }
        // With no picture the ImageView stays empty, but it is still returned and still clickable.
        if (!TextUtils.isEmpty(picture)) {
            Glide.with(this).load(picture).into(image);
        }
        image.setOnClickListener(v -> {
            open(param);
            // The dialog closes after every tap, including when open finds no target and does
            // nothing.
            dismiss();
        });
        return image;
    }

    private void open(Object param) {
        // An IntegralVO without a method, or an advert without a pictureUrl, opens nothing.
        if (param instanceof IntegralVO && !TextUtils.isEmpty(((IntegralVO) param).getMethod())) {
            BannerVO banner = new BannerVO();
            banner.setSourceType(((IntegralVO) param).getMethod());
            banner.setSourceId(((IntegralVO) param).getResource_id());
            ModuleNavigator.openBanner(getActivity(), banner);
        } else if (param instanceof AdvertResponse.DataBean
                && !TextUtils.isEmpty(((AdvertResponse.DataBean) param).getPictureUrl())) {
            // The advert's pictureUrl is used as the page to open and its title as the page title.
            new WidgetEventMapper.WidgetEventBuilder(getActivity())
                    .setItemCodeFromInt(0)
                    .setUrl(((AdvertResponse.DataBean) param).getPictureUrl())
                    .setTitle(((AdvertResponse.DataBean) param).getTitle())
                    .launch();
        }
    }
}
