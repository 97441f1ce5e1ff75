/*
 * Install, permission-request and denial-dialog hooks for an update flow.
 */
package cn.telvobex.feparks.function.upgrade.fir.update;

public interface UpdateInterface {
    void installApk(String path);

    void reqPermission();

    void onDeniedDialog();
}
