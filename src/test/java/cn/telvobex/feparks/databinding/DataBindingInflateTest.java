/*
 * Inflates two layouts through DataBindingUtil under Robolectric and checks the binding objects
 * that come back: the splash layout's binding class and its view fields, then the address row's
 * text and default label as the bound address changes. Each test first builds a plain Activity to
 * get a context and a window to inflate into.
 */
package cn.telvobex.feparks.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import com.google.gson.Gson;

/** Layouts inflate through DataBindingUtil and the app's mapper to their bindings, which bind their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingInflateTest {

    @Test
    public void welcomeLayoutBindsSplashViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.welcome_activity);
        // The declared type is the base binding, but this layout must resolve to its ad subclass.
        assertTrue(binding instanceof SplashAdBinding);
        assertEquals(R.id.ad_img, binding.adImage.getId());
        assertEquals(R.id.fullscreen_ad_container, binding.fullscreenAdContainer.getId());
        assertEquals(R.id.tv_jump, binding.jumpText.getId());
        // getBinding on the root must return this same object, so the binding is reachable from
        // its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void addressRowShowsDefaultLabelOnlyForTheDefaultAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddressItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.address_item, null, false);
        Gson gson = new Gson();
        // Gson reads this lenient JSON into the address. The expected text is addr followed
        // directly by address: 'Park Rd 1, ' plus 'Room 2' gives 'Park Rd 1, Room 2'.
        binding.setAddress(gson.fromJson("{addr:'Park Rd 1, ',address:'Room 2',true_name:'Li',mob_phone:'139',is_default:'1'}", AddressVO.class));
        binding.executePendingBindings();
        assertEquals("Park Rd 1, Room 2", binding.addressText.getText().toString());
        assertEquals(View.VISIBLE, binding.defaultLabel.getVisibility());
        // Rebinding with is_default '0' must hide the label again, so the view follows each new
        // address rather than keeping the first state.
        binding.setAddress(gson.fromJson("{addr:'A',address:'B',is_default:'0'}", AddressVO.class));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.defaultLabel.getVisibility());
    }
}
