package cn.telvobex.support.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import cn.telvobex.support.utils.Utils;

/**
 * The app's SQLite database (the signed-in user and other local records) through OrmLite; the
 * table of an entity class is created the first time its DAO is asked for.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "feparks.db";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper() {
        super(Utils.getApp(), DATABASE_NAME, null, DATABASE_VERSION);
        context = Utils.getApp();
    }

    /** One helper for the running Application; a new Application (a test host's) gets its own. */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null || instance.context != Utils.getApp()) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        return super.getDao(clazz);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
