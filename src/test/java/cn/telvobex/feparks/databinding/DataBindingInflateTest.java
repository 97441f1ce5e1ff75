package cn.telvobex.feparks.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.telvobex.feparks.R;

/** The splash screen's layout inflates through DataBindingUtil and the app's mapper to its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingInflateTest {

    @Test
    public void welcomeLayoutBindsSplashViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.welcome_activity);
        assertTrue(binding instanceof SplashAdBinding);
        assertEquals(R.id.ad_img, binding.adImage.getId());
        assertEquals(R.id.fullscreen_ad_container, binding.fullscreenAdContainer.getId());
        assertEquals(R.id.tv_jump, binding.jumpText.getId());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
