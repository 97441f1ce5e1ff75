package cn.telvobex.feparks.function.personalhome.listener;

import cn.telvobex.support.view.banner.BannerVO;

/**
 * Click callback of the banner tiles on the topic tab's service sections.
 */
public interface BannerClickListener {
    void onBannerClick(BannerVO banner);
}
