package cn.telvobex.feparks.function.map;

/**
 * Map app chosen in MapNavDialogFragment for a navigation (Baidu map or Amap).
 */
public interface MapDialogListener {
    void onBaiduMapSelected();

    void onAmapSelected();
}
