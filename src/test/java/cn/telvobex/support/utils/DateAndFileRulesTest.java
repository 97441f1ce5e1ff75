/*
 * Checks DateUtils month strings against Calendar, along with day counting, comparison, padding
 * and duration text. It then checks FileUtils finding a download by id and name and deriving its
 * display name, type and size text.
 */
package cn.telvobex.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Receipts page back by months, bookings count nights, and downloaded attachments are found again
 * by their "(id)name" file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateAndFileRulesTest {

    @Test
    public void monthsDaysAndTwoDigitFields() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.US).format(lastMonth.getTime()), DateUtils.subMonth(-1));
        // Newest first: index 0 is this month and index 11 is eleven months back.
        List<String> months = DateUtils.getRecentMonths(12);
        assertEquals(12, months.size());
        assertEquals(DateUtils.subMonth(0), months.get(0));
        assertEquals(DateUtils.subMonth(-11), months.get(11));

        // 2024 is a leap year, so 27 Feb to 1 Mar passes 28 and 29 Feb, making 3 days.
        assertEquals(3, DateUtils.daysBetween("2024-02-27", "2024-03-01"));
        assertEquals(-1, DateUtils.compareDate("2024-03-01", "2024-03-02"));
        assertEquals(0, DateUtils.compareDate("2024-03-01", "2024-03-01"));
        assertEquals("07", DateUtils.padZero(7));
        // 125 seconds is 2 minutes and 5 seconds.
        assertEquals("2分5秒", DateUtils.formatDuration(125));
    }

    @Test
    public void downloadedAttachmentIsFoundByIdAndShownByName() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FileUtils.initDownloadDir();
        assertNull(FileUtils.findDownloadedFile("a/1", "plan.pdf"));

        // An empty file at the save path built from the id and name is enough for it to be found.
        File saved = new File(FileUtils2.getSavePath("a/1", "plan.pdf"));
        assertTrue(saved.createNewFile());
        assertEquals(saved, FileUtils.findDownloadedFile("a/1", "plan.pdf"));
        assertEquals("plan.pdf", FileUtils.getDisplayName(saved.getName()));
        assertEquals("pdf", FileUtils.getFileType(saved.getName()));
        // 1536 bytes is 1.5 × 1024.
        assertEquals("1.5KB", FileUtils2.formatFileSize(1536));
    }
}
