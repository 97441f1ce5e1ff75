/*
 * Renders the personal-info header widget: FACTORY inflates the layout into a PersonalInfoHolder,
 * and bind fills it from three sources. These are the WidgetMineHeader data (grid span count,
 * header items, visibility flags, background style), the current user from UserVOHelper, and
 * values stored by PayUtils and PreferenceHelper. bind also sets click listeners on the settings,
 * avatar, message, points, wallet, park and card views. Each listener reads the current user at
 * click time and sends visitors (login type 6) to the login dialog before doing its own action.
 * The listeners act by starting an activity on the holder's context, by calling the holder's
 * WidgetEventListener, or by launching through WidgetEventMapper.WidgetEventBuilder.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserHeaderBinding;
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity;
import cn.telvobex.feparks.function.main.adapter.MineHeaderAdapter;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.base.WidgetMineHeader;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.function.setting.SysSettingActivity;
import cn.telvobex.feparks.function.setting.UserInfoActivity;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.UserVOHelper;
import cn.telvobex.support.view.recyclerview.GridLayoutMineHeaderRecycleView;

public final class PersonalInfoHolder extends WidgetHolder<WidgetMineHeader, UserHeaderBinding> {

    /**
     * There is one shared factory, and holders are only created through its create method because
     * the constructor is private.
     */
    public static final PersonalInfoHolderFactory FACTORY = new PersonalInfoHolderFactory();

    private PersonalInfoHolder(View itemView) {
        super(itemView);
    }

    public static final class PersonalInfoHolderFactory {

        private PersonalInfoHolderFactory() {
        }

        public final PersonalInfoHolder create(ViewGroup parent) {
            // Wraps the view inflated from widget_layout_personal_info into parent.
            return new PersonalInfoHolder(factory.inflate(parent, R.layout.widget_layout_personal_info));
        }
    }

    @Override
    public void bind(WidgetMineHeader data, int position) {
        UserHeaderBinding binding = getBinding();
        GridLayoutMineHeaderRecycleView headerItem = binding.headerItems;
        // The grid's current layout params are captured here and set back on the same view further
        // down, after the user and the counters are bound.
        ViewGroup.LayoutParams layoutParams = headerItem.getLayoutParams();
        // The user is read when bind runs, so the binding shows whoever is logged in at bind time.
        binding.setUser(UserVOHelper.getInstance().getUser());
        UserHeaderBinding binding2 = getBinding();
        final TextView tvNumCard = binding2.numCard;
        // The card count always shows the fixed text "0"; nothing here reads a real count.
        tvNumCard.setText("0");
        UserHeaderBinding binding3 = getBinding();
        final TextView tvNumYft = binding3.numYft;
        tvNumYft.setText(PayUtils.getBalance());
        UserHeaderBinding binding4 = getBinding();
        final TextView tvNumPointsExchange = binding4.numPointsExchange;
        // Points come from the stored "integral" preference; when it is absent, the empty-string
        // default leaves the field blank.
        tvNumPointsExchange.setText(PreferenceHelper.getInstance().getString("integral", ""));
        UserHeaderBinding binding5 = getBinding();
        GridLayoutMineHeaderRecycleView headerItems = binding5.headerItems;
        headerItems.setLayoutParams(layoutParams);
        UserHeaderBinding binding6 = getBinding();
        GridLayoutMineHeaderRecycleView headerItems2 = binding6.headerItems;
        // The span count is replaced only when data, its params and the count string are all
        // present; otherwise the grid keeps its existing layout manager. The count must parse as a
        // decimal integer: "4" gives four columns, and a non-numeric string makes Integer.parseInt
        // throw NumberFormatException.
        if (data != null && data.getParams() != null && data.getParams().getCount() != null) {
            headerItems2.setLayoutManager(new GridLayoutManager(this.getContext(),
                    Integer.parseInt(data.getParams().getCount())));
        }
        UserHeaderBinding binding7 = getBinding();
        GridLayoutMineHeaderRecycleView headeritems = binding7.headerItems;
        // The same item list goes both to the adapter and to the grid view's own setList. It is
        // null when data is null.
        headeritems.setAdapter(new MineHeaderAdapter(data != null ? data.getItems() : null, this.getListener()));
        UserHeaderBinding binding8 = getBinding();
        binding8.headerItems.setList(data != null ? data.getItems() : null);
        UserHeaderBinding binding9 = getBinding();
        // Settings click: visitors get the login dialog and stop there. Any other user opens
        // SysSettingActivity, including when no user is stored. The context null checks skip the
        // launch when the holder has no context.
        binding9.settingIcon.setOnClickListener((v) -> {
            // Visitors (login type 6) are asked to log in first
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            Context context = getContext();
            if (context != null) {
                context.startActivity(SysSettingActivity.newIntent(getContext()));
            }
        });
        UserHeaderBinding binding10 = getBinding();
        // The avatar click uses the same visitor check, then opens UserInfoActivity.
        binding10.headerAvatar.setOnClickListener((v) -> {
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            Context context = getContext();
            if (context != null) {
                context.startActivity(UserInfoActivity.newIntent(getContext()));
            }
        });
        UserHeaderBinding binding11 = getBinding();
        binding11.messageIcon.setOnClickListener((v) -> {
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            // The message click does not start an activity. It hands the widget listener a
            // WidgetEvent whose third argument is the string "800". With no listener set, the
            // click does nothing.
            WidgetEventListener listener = this.getListener();
            if (listener != null) {
                listener.onWidgetEvent(new WidgetEvent(null, null, String.valueOf(800),
                        null, null, null, null, 0, 0, null, null, 0, null, null, 0, null,
                        null, false, 262139, null));
            }
        });
        UserHeaderBinding binding12 = getBinding();
        binding12.pointsExchangeLayout.setOnClickListener((v) -> {
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            // The points click sets only request code 19 on a WidgetEventMapper.WidgetEventBuilder
            // for the holder's context, then launches it.
            new WidgetEventMapper.WidgetEventBuilder(getContext()).setRequestCode(19).launch();
        });
        UserHeaderBinding binding13 = getBinding();
        binding13.yftLayout.setOnClickListener((v) -> {
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            // The wallet click does the same with request code 600.
            new WidgetEventMapper.WidgetEventBuilder(getContext()).setRequestCode(600).launch();
        });
        UserHeaderBinding binding14 = getBinding();
        binding14.changeParkIcon.setOnClickListener((v) -> {
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            Context context = this.getContext();
            if (context != null) {
                // Opens the park list with the boolean flag false.
                context.startActivity(ParkListActivity.newIntent(this.getContext(), false));
            }
        });
        UserHeaderBinding binding15 = getBinding();
        binding15.cardLayout.setOnClickListener((v) -> {
            UserVO user = UserVOHelper.getInstance().getUser();
            if (user != null && user.getLoginType() == 6) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(VisitorLoginDialogActivity.LaunchIntents.newIntent(getContext()));
                }
                return;
            }
            // The card click sends request code 0 and a fixed title. Its URL is the current API
            // base URL plus the card-bag path, so a base "B" gives "B/mobiles/cardbag/index.html".
            new WidgetEventMapper.WidgetEventBuilder(getContext()).setRequestCode(0).setUrl(HttpApiManager.getBaseUrl()
                    + "/mobiles/cardbag/index.html").setTitle("我的卡包").launch();
        });
        // When ParkHelper.isEnabled is set, the whole account row is hidden. Nothing in this
        // method shows the row again when the flag is clear.
        if (ParkHelper.isEnabled) {
            UserHeaderBinding binding16 = getBinding();
            if (binding16 != null) {
                LinearLayout accountLayout = binding16.accountLayout;
                if (accountLayout != null) {
                    accountLayout.setVisibility(View.GONE);
                }
            }
        }
        // Visibility flags apply only when params exist; without params, the three rows keep
        // whatever visibility the layout or an earlier bind left. Each flag sets both GONE and
        // VISIBLE, so a row hidden by one bind reappears when the holder is bound again with the
        // flag on.
        if ((data != null ? data.getParams() : null) != null) {
            if (!data.getParams().getShowIntegral()) {
                UserHeaderBinding binding16 = getBinding();
                if (binding16 != null) {
                    LinearLayout pointsExchangeLayout = binding16.pointsExchangeLayout;
                    if (pointsExchangeLayout != null) {
                        pointsExchangeLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                UserHeaderBinding binding16 = getBinding();
                if (binding16 != null) {
                    LinearLayout pointsExchangeLayout = binding16.pointsExchangeLayout;
                    if (pointsExchangeLayout != null) {
                        pointsExchangeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (!data.getParams().getShowYft()) {
                UserHeaderBinding binding17 = getBinding();
                if (binding17 != null) {
                    LinearLayout yftLayout = binding17.yftLayout;
                    if (yftLayout != null) {
                        yftLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                UserHeaderBinding binding18 = getBinding();
                if (binding18 != null) {
                    LinearLayout yftLayout = binding18.yftLayout;
                    if (yftLayout != null) {
                        yftLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (!data.getParams().getShowCardPackage()) {
                UserHeaderBinding binding19 = getBinding();
                if (binding19 != null) {
                    LinearLayout cardLayout = binding19.cardLayout;
                    if (cardLayout != null) {
                        cardLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                UserHeaderBinding binding20 = getBinding();
                if (binding20 != null) {
                    LinearLayout cardLayout = binding20.cardLayout;
                    if (cardLayout != null) {
                        cardLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The background image is loaded only when the styles name one. StyleUtils.getImageUrl
            // turns that value into the URL passed to ImageLoader, together with the my_info_icon
            // drawable. With no image named, the image view is left untouched.
            if ((data != null && data.getStyles() != null ? data.getStyles().getBackgroundImage() : null) != null) {
                UserHeaderBinding binding21 = getBinding();
                ImageView backgroundImage = binding21 != null ? binding21.backgroundImage : null;
                ImageLoader.displayImage(backgroundImage, StyleUtils.getImageUrl(data.getStyles().getBackgroundImage()),
                        R.drawable.my_info_icon);
            }
        }
    }

    @Override
    public void onResume() {
        // The lifecycle hooks only log under the "widget" tag; the header's values change only
        // through bind.
        Log.i("widget", "-->>>>resume--->");
    }

    @Override
    public void onPause() {
        Log.i("widget", "-->>>>pause");
    }
}
