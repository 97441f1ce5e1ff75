package cn.telvobex.support.tabbar;

/**
 * Told when a tab's badge is dismissed.
 */
public interface DismissListener {
    void onDismiss(TabItemView tab);
}
