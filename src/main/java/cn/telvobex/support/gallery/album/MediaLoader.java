/*
 * Reads image rows from the device media store on a new thread and delivers them to a Handler as
 * one list of MediaData. loadAsync starts a thread whose LoadTask calls startLoad. That queries
 * images newest first and, when at least one row exists, hands the cursor to sendMediaList, which
 * builds the list from every row and posts it in a single Message. No message is sent when the
 * query returns null or no rows, and the cursor is closed after the query in every case.
 */
package cn.telvobex.support.gallery.album;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Media loader
 *
 */
public final class MediaLoader {

    public static final MediaLoader instance = new MediaLoader();

    private MediaLoader() {
    }

    /**
     * Returns at once; the query and the send happen on the new thread, and the Handler's looper
     * decides which thread receives the list.
     */
    public final void loadAsync(final Context context, final Handler handler) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(handler, "handler");
        Thread childThread = new Thread(new LoadTask(context, handler));
        childThread.start();
    }

    /**
     * Expects the cursor to be on its first row already, which queryImages ensures with
     * moveToFirst; the do-while reads the current row before advancing, and continue still goes
     * through moveToNext.
     */
    private void sendMediaList(Cursor cursor, Handler handler) {
        List<MediaData> mediaList = new ArrayList<>();
        do {
            long id = MediaUtils.INSTANCE.getCursorLong(cursor, "_id");
            long createTime = MediaUtils.INSTANCE.getCursorLong(cursor, MediaStore.Images.Media.DATE_ADDED);
            String filePath = MediaUtils.INSTANCE.getCursorString(cursor, MediaStore.Images.Media.DATA);
            // A row without a path has no folder and nothing to show: it is skipped.
            if (filePath.isEmpty()) continue;
            String mimeType = MediaUtils.INSTANCE.getCursorString(cursor, MediaStore.Images.Media.MIME_TYPE);
            float latitude = MediaUtils.INSTANCE.getCursorFloat(cursor, MediaStore.Images.Media.LATITUDE);
            float longitude = MediaUtils.INSTANCE.getCursorFloat(cursor, MediaStore.Images.Media.LONGITUDE);
            String name = MediaUtils.INSTANCE.getFileName(filePath);
            // Mask 548 defaults duration to 0, the thumbnail path to an empty string and selected
            // to false; albumName receives getFileName's result for the path.
            mediaList.add(new MediaData(id, createTime, 0L, name, filePath, null, mimeType, latitude, longitude, false, 548, null));
        } while (cursor.moveToNext());
        Message message = new Message();
        message.obj = mediaList;
        // The code is the value held by MessageCodes, 1, which receivers can use to recognise this
        // list message.
        message.what = MessageCodes.instance.getCurrentCode();
        handler.sendMessage(message);
    }

    public static final void startLoad(MediaLoader receiver, Context context, Handler handler) {
        receiver.queryImages(context, handler);
    }

    private final void queryImages(Context context, Handler handler) {
        final String[] columns = {"_id", MediaStore.Images.Media.DATA,"orientation", MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.LONGITUDE};
        // Sorting DATE_ADDED descending puts the most recently added images first in the list.
        final String orderBy = MediaStore.Images.Media.DATE_ADDED + " desc";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                MediaLoader.instance.sendMediaList(cursor, handler);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Carries the context and handler onto the background thread; run delegates to the singleton's
     * load path.
     */
    static final class LoadTask implements Runnable {
        private final Context context;
        private final Handler handler;

        LoadTask(Context context, Handler handler) {
            this.context = context;
            this.handler = handler;
        }

        @Override
        public final void run() {
            MediaLoader.startLoad(MediaLoader.instance, context, handler);
        }
    }
}
