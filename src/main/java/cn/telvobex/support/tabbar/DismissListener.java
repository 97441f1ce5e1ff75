package cn.telvobex.support.tabbar;

/**
 * Told when the user dismisses a tab's badge.
 */
public interface DismissListener {
    void onDismiss(TabItemView item);
}
