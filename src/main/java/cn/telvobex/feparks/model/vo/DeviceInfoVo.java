/*
 * Builds a device description whose fields are all set at construction: type code, app version,
 * manufacturer-plus-model name and OS release.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Build;

import cn.telvobex.AppInfo;

public class DeviceInfoVo {
    private String deviceType = "3";
    private String version = AppInfo.getVersionName();// 当前App的版本号
    private String deviceName = Build.MANUFACTURER + " " + Build.MODEL;// 设备名称
    private String osVersion = Build.VERSION.RELEASE;
}
