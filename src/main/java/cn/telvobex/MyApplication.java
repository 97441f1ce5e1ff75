package cn.telvobex;

import android.app.Application;
import android.content.Intent;

/**
 * The name the home floors and the login tabs use for the application delegate: the same
 * MyTinkerApplicationLike, whose static getContext/getCache they call.
 */
public class MyApplication extends MyTinkerApplicationLike {
    public MyApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                         long applicationStartElapsedTime, long applicationStartMillisTime,
                         Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
