package cn.telvobex.feparks.function.personalhome;

/**
 * Names the list floors (ListFloorView, ImageListFloorView) use for their item click callback: the
 * banner click listener of the personal pages.
 */
public final class FloorViews {

    public interface BannerClickListener extends cn.telvobex.feparks.function.personalhome.listener.BannerClickListener {
    }

    private FloorViews() {
    }
}
