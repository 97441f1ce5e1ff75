/*
 * Shows a payment card floor on a home page. setFloorVO hides the view unless the floor's model
 * map reports isOpenPay "1". Otherwise it binds the data-bound layout, stores card, limit,
 * third-party pay and balance values through PayUtils, and makes this view the click listener of
 * its icons. Each click goes through onClick, which first gates on the model map's status in
 * checkStatus and then launches a WidgetEventMapper item code chosen by the clicked view's id.
 * Scan buttons first request the camera permission through RxPermissions and launch only from
 * onPermissionResult.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorMapCardBinding;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.banner.BannerVO;

public class PayCardView extends LinearLayout implements View.OnClickListener{

    /**
     * Inflated once in init; setFloorVO pushes the image URL, the enabled flag and the model map
     * into it.
     */
    private FloorMapCardBinding binding;
    private Context context;
    /**
     * Last floor passed to setFloorVO, which may be null or lack a model map; onClick and
     * getIsOpenPay read it.
     */
    private FloorVO floorVO;
    /**
     * True for views inflated from XML. The two-argument constructor overrides it after init has
     * run, and the value reaches the layout only at the next setFloorVO through
     * binding.setEnabled.
     */
    private boolean enabled = true ;

    public PayCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Chains to the attribute constructor so init inflates the layout first; enabled is assigned
     * afterwards, which works because init does not read it.
     */
    public PayCardView(Context context,boolean enabled) {
        this(context,null);
        this.enabled = enabled;
    }

    /**
     * Any exception from the lookup is caught, printed and turned into null, for example when no
     * floor or model map has been set yet.
     */
    public String getIsOpenPay(){
        try {
            return floorVO.getModelMap().getIsOpenPay();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflates with this as parent only for layout params (attachToParent false), then adds the
     * root explicitly at full width and wrap-content height.
     */
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_yft_view,this,false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(),params);

    }

    @Override
    public void onClick(View v) {
        // The local copy shadows the field, so the whole handler works on one reference.
        FloorVO floorVO = this.floorVO;
        // A status of "0" shows the dialog and blocks every action below, whichever view was
        // tapped.
        if (!checkStatus(floorVO.getModelMap().getStatus(), floorVO.getModelMap().getMsg())) {
            return;
        } else {

            WidgetEventMapper.WidgetEventBuilder builder;
            switch (v.getId()){
                // Each id maps to an item code, and several ids share one: pay and pay_quick_btn
                // both launch 600, and voucher and recharge_quick_btn both launch 603.
                case R.id.card :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(18).launch();
                    break;
                case R.id.my_card_layout :
                    // The banner opens only when the floor has an overlying background. Its source
                    // type, id and isUse come from the model map rather than from the floor
                    // itself.
                    if(StringUtils.isNotEmpty(floorVO.getOverlying_background())){

                        BannerVO banner =  new BannerVO();
                        banner.setSourceType(floorVO.getModelMap().getSourceType());
                        banner.setSourceId(floorVO.getModelMap().getSourceId());
                        banner.setIsUse(floorVO.getModelMap().getIsUse());
                        ModuleNavigator.openBanner(context,banner);
                    }
                    break;
                case R.id.voucher :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(603).launch();
                    break;
                case R.id.scan :
                    // The cast requires the view to live in an Activity context. The permission
                    // answer arrives asynchronously in onPermissionResult.
                    new RxPermissions((Activity) context)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> onPermissionResult(granted));
                    break;
                case R.id.pay :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(600).launch();
                    break;
                case R.id.card_history_list :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(606).launch();
                    break;
                case R.id.transfer :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(6041).launch();
                    break;
                case R.id.apply_card :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(601).launch();
                    break;
                case R.id.card_setting :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(605).launch();
                    break;
                case R.id.pay_quick_btn :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(600).launch();
                    break;
                case R.id.recharge_quick_btn :
                    builder = new WidgetEventMapper.WidgetEventBuilder(this.context);
                    builder.setItemCodeFromInt(603).launch();
                    break;
                case R.id.scan_quick_btn :
                    new RxPermissions((Activity) context)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> onPermissionResult(granted));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * When access is granted, launches item 602 with request code 20. On denial it shows a toast
     * asking the user to grant camera access in the system's app settings.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            new WidgetEventMapper.WidgetEventBuilder(this.context).setItemCodeFromInt(602).setRequestCode2(20).launch();
        } else {
            ToastUtils.show("请进入系统->应用进行摄像头授权");
        }
    }

    /**
     * Returns true for any status other than "0", including null. For "0" it shows msg in a
     * ConfirmDialog and returns false. Confirming dials whatever follows the last colon in msg:
     * "Call:12345" dials 12345. A msg without a colon is dialled whole, because lastIndexOf
     * returns -1 and substring then starts at 0.
     */
    private boolean checkStatus(String status, final String msg) {
        if ("0".equals(status)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.context);
            confirmDialog.showConfirm(msg);
            confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm2() {
                    // 取冒号之后的号码
                    String phone = msg.substring(msg.lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // The NEW_TASK flag lets startActivity run from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        } else
            return true;
    }

    /**
     * The floor is stored before the visibility check, so getIsOpenPay and onClick see it even
     * when the view ends up hidden.
     */
    public void setFloorVO(FloorVO floorVO){
        this.floorVO = floorVO;
        if(floorVO==null||floorVO.getModelMap()==null||!"1".equals(floorVO.getModelMap().getIsOpenPay())){//一网通是否开通，1已开通
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        binding.setImageUrl(floorVO.getOverlying_background());
        binding.setEnabled(enabled);
        binding.setFloorModel(floorVO.getModelMap());
        // Applies the bound values to the views now instead of on the next frame.
        binding.executePendingBindings();

        // Written on every bind, overwriting earlier values; max_pay is stored through
        // saveVerifyCode.
        PayUtils.saveCardNo(floorVO.getModelMap().getCard_no());
        PayUtils.saveVerifyCode(floorVO.getModelMap().getMax_pay());
        PayUtils.saveThirdPartyPayStatus(floorVO.getModelMap().getIsOpenWeixin(),floorVO.getModelMap().getIsOpenAlipay(),floorVO.getModelMap().getIsOpenYwt());
        PayUtils.saveBalance(floorVO.getModelMap().getBalance());

        // unboundLayout is clickable only when the model map carries a source type. Setting null
        // otherwise removes a listener left from an earlier bind.
        if(StringUtils.isNotEmpty(floorVO.getModelMap().getSourceType())){
            binding.unboundLayout.setOnClickListener(this);
        }else {
            binding.unboundLayout.setOnClickListener(null);
        }

        binding.voucherIcon.setOnClickListener(this);
        binding.scanIcon.setOnClickListener(this);
        binding.payIcon.setOnClickListener(this);
        binding.transferIcon.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.historyText.setOnClickListener(this);
        binding.cardLayout.setOnClickListener(this);

        // These four icons and the card layout also go through ClickListenerWrapper.bind;
        // iconImage and historyText keep only this view's plain listener.
        ClickListenerWrapper.bind(binding.voucherIcon);
        ClickListenerWrapper.bind(binding.scanIcon);
        ClickListenerWrapper.bind(binding.payIcon);
        ClickListenerWrapper.bind(binding.transferIcon);
        ClickListenerWrapper.bind(binding.cardLayout);

    }

}
