/*
 * Holds a payment's money amount and remark as strings, set once in the constructor and exposed
 * only through getters.
 */
package cn.telvobex.feparks.function.pay.payment;

public final class PaymentInfo {
    private String money;
    private String remark;

    public final String getMoney() {
        return this.money;
    }

    public final String getRemark() {
        return this.remark;
    }

    public PaymentInfo(String money, String remark) {
        super();
        this.money = money;
        this.remark = remark;
    }
}
