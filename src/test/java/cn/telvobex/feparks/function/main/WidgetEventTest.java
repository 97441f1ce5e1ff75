/*
 * Checks two WidgetEvent rules. getItemCodes turns the string item code into the int the router
 * keys on, with 0 for non-numbers and null. An event put in an Intent's "event" extra comes back
 * intact after the Intent goes through a Parcel.
 */
package cn.telvobex.feparks.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.telvobex.feparks.function.main.base.WidgetEvent;

/**
 * The rules the router and its host rest on: an event's item code is the router's key, and the
 * event keeps its code, URL and extras across the "event" extra of ParticularIntentActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetEventTest {

    @Test
    public void itemCodeIsTheRoutersKey() {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("6041");
        assertEquals(6041, event.getItemCodes());
        event.setItemCode("web");
        // A code that is not a number, such as "web", reads as 0, the same as a null code.
        assertEquals(0, event.getItemCodes());
        event.setItemCode(null);
        assertEquals(0, event.getItemCodes());
    }

    @Test
    public void survivesTheHostsIntentExtra() {
        Bundle extras = new Bundle();
        extras.putString("title", "园区通知");
        extras.putBoolean("isShare", true);
        // The title and the share flag travel inside the extras bundle; the final true is what
        // isBanner reads back below.
        WidgetEvent event = new WidgetEvent(null, "/mobile/notice", "6", null, extras, null, null, 0, 0,
                null, null, 0, null, null, 0, null, null, true);

        Intent intent = new Intent().putExtra("event", event);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start of the parcel; without this, reading would begin after the written
        // data.
        parcel.setDataPosition(0);
        WidgetEvent read = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("event");
        parcel.recycle();

        assertEquals(6, read.getItemCodes());
        assertEquals("/mobile/notice", read.getUrl());
        assertEquals("园区通知", read.getTitle());
        assertTrue(read.isShare());
        assertTrue(read.isBanner());
    }
}
