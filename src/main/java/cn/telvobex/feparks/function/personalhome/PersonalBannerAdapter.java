package cn.telvobex.feparks.function.personalhome;

import cn.telvobex.support.view.banner.BannerVO;

/**
 * Banner tiles of the personal service pages; the service hall names its click callback.
 */
public class PersonalBannerAdapter {

    public interface OnItemClickListener {
        void onItemClick(BannerVO banner);
    }
}
