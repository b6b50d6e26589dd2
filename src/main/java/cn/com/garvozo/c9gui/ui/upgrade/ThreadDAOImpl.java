package cn.com.garvozo.c9gui.ui.upgrade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each download thread's progress in a small database, so an interrupted download resumes.
 */
public class ThreadDAOImpl implements ThreadDAO {
    private static final String DB_NAME = "download.db";
    private static final String TABLE = "thread_info";

    private final SQLiteOpenHelper helper;

    public ThreadDAOImpl(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "thread_id INTEGER, url TEXT, start INTEGER, end INTEGER, finished INTEGER)");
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
    public synchronized void deleteThread(String url, int thread_id) {
        helper.getWritableDatabase().delete(TABLE, "url = ? AND thread_id = ?",
                new String[]{url, String.valueOf(thread_id)});
    }

    @Override
    public synchronized void updateThread(String url, int thread_id, long finished) {
        ContentValues values = new ContentValues();
        values.put("finished", finished);
        helper.getWritableDatabase().update(TABLE, values, "url = ? AND thread_id = ?",
                new String[]{url, String.valueOf(thread_id)});
    }

    @Override
    public synchronized List<ThreadInfo> getThread(String url) {
        List<ThreadInfo> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"thread_id", "url", "start", "end", "finished"},
                "url = ?", new String[]{url}, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(new ThreadInfo(cursor.getInt(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3), cursor.getLong(4)));
            }
        }
        return list;
    }

    @Override
    public synchronized boolean isExists(String url, int thread_id) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id"},
                "url = ? AND thread_id = ?", new String[]{url, String.valueOf(thread_id)},
                null, null, null)) {
            return cursor.moveToFirst();
        }
    }
}
