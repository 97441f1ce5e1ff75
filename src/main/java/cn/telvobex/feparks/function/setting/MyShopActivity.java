/*
 * Order-management screen whose buttons open mall web pages through the app's widget launcher.
 * action chooses the address-list or order-list page from the clicked view's id. It picks the
 * staff or public host from UserManager.isStaffUser and passes the URL to WidgetEventBuilder with
 * item code 50.
 */
package cn.telvobex.feparks.function.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MyShopBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

public class MyShopActivity extends BaseActivity {
    private MyShopBinding binding;

    public void action(View view) {
        String url = "";
        // The staff flag only switches between the two hosts; the page path is the same for both.
        boolean isTmallUser = UserManager.getInstance().isStaffUser();
        switch (view.getId()) {
            case R.id.shop_address:
                url = isTmallUser ? "http://staff-mall.example/wap/tmpl/member/address_list.html" : "http://public-mall.example/wap/tmpl/member/address_list.html";
                getString(R.string.hd_dzgl);
                break;
            case R.id.shop_order:
                url = isTmallUser ? "http://staff-mall.example/wap/tmpl/member/order_list.html" : "http://public-mall.example/wap/tmpl/member/order_list.html";
                break;
        }
        // Any other view id leaves url empty, so that click does nothing.
        if (StringUtils.isEmpty(url)) return;
        new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(50)
                .setUrl(url)
                .launch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_shop_activity);
        bindToolbar(binding, true);
        setTitleText("订单管理");
    }
}
