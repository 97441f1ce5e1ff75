package cn.telvobex.support.tabbar;

import cn.telvobex.feparks.function.main.base.TabBarItem;

/**
 * Told when a tab of ParticularTabBar is selected; onTabIntercept may veto a tap on a tab.
 */
public interface TabListener {
    void onTabSelected(int index, TabBarItem tab);

    boolean onTabIntercept(int index);
}
