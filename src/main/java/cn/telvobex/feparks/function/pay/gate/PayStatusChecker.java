/*
 * Decides which one of three listener callbacks to fire for the current pay state: not opened,
 * password not set, or ready. When PayUtils already holds a card number the decision comes from
 * local data alone. Otherwise the status is fetched through FloorModel, every field of the reply
 * is copied into PayUtils, and the decision is made after that. A failed request clears the stored
 * fields and reports not opened. Every callback is skipped while the listener is null.
 */
package cn.telvobex.feparks.function.pay.gate;

import android.text.TextUtils;

import cn.telvobex.feparks.function.main.base.FloorYftResponse;
import cn.telvobex.feparks.function.main.model.FloorModel;
import cn.telvobex.support.utils.PayUtils;

public final class PayStatusChecker {

    private PayStatusListener view;

    public PayStatusChecker(PayStatusListener payStatusListener) {
        view = payStatusListener;
    }

    public final void checkPayStatus() {
        // A stored card number skips the network call; an empty or null one triggers a fetch.
        if (!TextUtils.isEmpty(PayUtils.getCardNo())) {
            routeByCardState();
        } else {
            fetchYftStatus();
        }
    }

    public final PayStatusListener getView() {
        return view;
    }

    private final void fetchYftStatus() {
        new FloorModel().getYftStatus().subscribe(
                payStatusResponse -> {
                    // The save runs before any check, so PayUtils holds the reply's values even
                    // when routing stops at one of the early returns below.
                    saveYftInfo(payStatusResponse);
                    // A null reply, or an open-card value other than "1", reports not opened; the
                    // open-pay value is then tested the same way.
                    if (!TextUtils.equals("1", payStatusResponse != null
                            ? payStatusResponse.isOpenCard() : null)) {
                        if (view != null) {
                            view.onPayNotOpened();
                        }
                        return;
                    }
                    if (!TextUtils.equals("1", payStatusResponse != null ? payStatusResponse
                            .isOpenPay() : null)) {
                        if (view != null) {
                            view.onPayNotOpened();
                        }
                        return;
                    }
                    // This reads the card number saveYftInfo has just stored, so a reply with both
                    // flags "1" but an empty card number still reports not opened.
                    if (!TextUtils.isEmpty(PayUtils.getCardNo())) {
                        if (TextUtils.isEmpty(PayUtils.getPayPassword())) {
                            if (view != null) {
                                view.onPayPasswordNotSet();
                            }
                        } else {
                            if (view != null) {
                                view.onPayReady();
                            }
                        }
                    } else {
                        if (view != null) {
                            view.onPayNotOpened();
                        }
                    }
                },
                throwable -> {
                    // Saving null clears every field: the string values become null and both
                    // disable flags become 0.
                    saveYftInfo(null);
                    if (view != null) {
                        view.onPayNotOpened();
                    }
                });
    }

    private final void routeByCardState() {
        // Same password test as the fetch path: an empty stored password means password not set,
        // anything else means ready.
        if (TextUtils.isEmpty(PayUtils.getPayPassword())) {
            if (view != null) {
                view.onPayPasswordNotSet();
            }
        } else {
            if (view != null) {
                view.onPayReady();
            }
        }
    }

    private void saveYftInfo(FloorYftResponse it) {
        PayUtils.saveCardNo(it != null ? it.getCard_no() : null);
        PayUtils.saveVerifyCode(it != null ? it.getMax_pay() : null);
        PayUtils.saveThirdPartyPayStatus(it != null ? it.isOpenWeixin() : null, it != null ? it.isOpenAlipay() : null, it != null ? it.isOpenYwt() : null);
        PayUtils.saveTsyPayStatus(it != null ? it.isOpenTsy() : null, it != null ? it.isOpenTsyAli() : null, it != null ? it.isOpenTsyWx() : null);
        PayUtils.saveBalance(it != null ? it.getBalance() : null);
        PayUtils.saveRefundStatus(it != null ? it.is_refund_ywt() : null);
        PayUtils.setRechargeDisabled(it != null ? it.getDisable_recharge() : 0);
        PayUtils.setTransferDisabled(it != null ? it.getDisable_transfer() : 0);
    }

}
