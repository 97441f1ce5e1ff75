package cn.telvobex.support.view;

/**
 * Space between list rows: the same decoration as SpacingItemDecoration.
 */
public class SpaceItemDecoration extends SpacingItemDecoration {

    public SpaceItemDecoration(int spacing) {
        super(spacing);
    }
}
