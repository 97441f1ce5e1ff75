package cn.telvobex.feparks.function.map;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.telvobex.feparks.R;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.support.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** map.nav: the dialog offers only the installed map apps and hands the choice to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapNavDialogTest {

    @Before
    public void initApp() {
        Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void offersInstalledBaiduMapOnlyAndReportsTheChoice() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        baidu.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        MapNavDialogFragment dialog = new MapNavDialogFragment();
        dialog.setMapDialogListener(new MapDialogListener() {
            @Override
            public void onBaiduMapSelected() {
                chosen.add("baidu");
            }

            @Override
            public void onAmapSelected() {
                chosen.add("amap");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "map");
        ShadowLooper.idleMainLooper();

        View view = dialog.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.baidu).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.gd).getVisibility());
        view.findViewById(R.id.baidu).performClick();
        assertEquals("[baidu]", chosen.toString());
    }
}
