/*
 * Keeps the state of resumable downloads in a SQLite table whose key is the pair of download
 * folder and task id. save writes a whole row and replaces any earlier row with the same key;
 * delete removes one row by that key.
 */
package cn.telvobex.support.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.telvobex.support.download.db.entity.DownloadInfo;

/**
 * Stores the state of resumable downloads, one row per download folder and task.
 */
public class DownloadDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "download_info";

    public DownloadDatabase(Context context) {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key lets save's CONFLICT_REPLACE overwrite a task's earlier row
        // instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (download_dir TEXT, task_id TEXT, url TEXT, file_name TEXT,"
                + " save_path TEXT, file_size INTEGER, downloaded_size INTEGER, thread_count INTEGER,"
                + " PRIMARY KEY (download_dir, task_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(DownloadInfo info) {
        ContentValues values = new ContentValues();
        // A null folder is stored as the empty string, and delete maps null the same way, so both
        // reach the same row.
        values.put("download_dir", info.getDownloadDir() == null ? "" : info.getDownloadDir());
        values.put("task_id", info.getTaskId());
        values.put("url", info.getUrl());
        values.put("file_name", info.getFileName());
        values.put("save_path", info.getSavePath());
        values.put("file_size", info.getFileSize());
        values.put("downloaded_size", info.getDownloadedSize());
        values.put("thread_count", info.getThreadCount());
        // CONFLICT_REPLACE drops the old row with the same (download_dir, task_id) and inserts
        // this one, so each save stores the task's full current progress.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String downloadDir, String taskId) {
        getWritableDatabase().delete(TABLE, "download_dir = ? AND task_id = ?",
                new String[]{downloadDir == null ? "" : downloadDir, taskId});
    }
}
