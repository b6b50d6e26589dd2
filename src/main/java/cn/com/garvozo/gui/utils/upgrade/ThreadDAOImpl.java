package cn.com.garvozo.gui.utils.upgrade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the download threads' progress in a small database, so a download can go on where it
 * stopped.
 */
public class ThreadDAOImpl implements ThreadDAO {
    private static final String TABLE = "thread_info";

    private final SQLiteOpenHelper helper;

    public ThreadDAOImpl(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " thread_id INTEGER, url TEXT, start INTEGER, end INTEGER, finished INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void insertThread(ThreadInfo threadInfo) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadInfo.getId());
        values.put("url", threadInfo.getUrl());
        values.put("start", threadInfo.getStart());
        values.put("end", threadInfo.getEnd());
        values.put("finished", threadInfo.getFinish());
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    @Override
    public synchronized void deleteThread(String url, int threadId) {
        helper.getWritableDatabase().delete(TABLE, "url = ? AND thread_id = ?",
                new String[]{url, String.valueOf(threadId)});
    }

    @Override
    public synchronized void updateThread(String url, int threadId, long finished) {
        ContentValues values = new ContentValues();
        values.put("finished", finished);
        helper.getWritableDatabase().update(TABLE, values, "url = ? AND thread_id = ?",
                new String[]{url, String.valueOf(threadId)});
    }

    @Override
    public List<ThreadInfo> getThread(String url) {
        List<ThreadInfo> threads = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "url = ?", new String[]{url},
                null, null, null)) {
            while (cursor.moveToNext()) {
                threads.add(new ThreadInfo(cursor.getInt(cursor.getColumnIndexOrThrow("thread_id")), url,
                        cursor.getLong(cursor.getColumnIndexOrThrow("start")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("end")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("finished"))));
            }
        }
        return threads;
    }

    @Override
    public boolean isExists(String url, int threadId) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "url = ? AND thread_id = ?",
                new String[]{url, String.valueOf(threadId)}, null, null, null)) {
            return cursor.moveToNext();
        }
    }
}
