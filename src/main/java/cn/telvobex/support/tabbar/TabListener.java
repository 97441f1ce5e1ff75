package cn.telvobex.support.tabbar;

import cn.telvobex.feparks.function.main.base.TabBarItem;

/**
 * Told when a bottom-bar tab is chosen; may veto a tap before the tab is selected.
 */
public interface TabListener {
    void onTabSelected(int index, TabBarItem tab);

    boolean onTabIntercept(int index);
}
