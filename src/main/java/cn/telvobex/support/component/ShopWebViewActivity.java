package cn.telvobex.support.component;

/**
 * The mall web page routed by widget code 50: the same screen as ShopWebFragment (code 1001).
 */
public class ShopWebViewActivity extends ShopWebFragment {
}
