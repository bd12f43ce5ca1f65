/*
 * Keeps log records in a local SQLite table until they are sent. saveToCache inserts a row with
 * base data, log data, a time and a normal error marker; loadFromCache reads rows back
 * oldest-first as LogData; deleteFromCache or deleteAllCache remove them afterwards. Most table
 * access is serialized on one lock object. An in-memory row counter, seeded by initCacheNumber and
 * adjusted on each successful insert and delete, decides when maxCountCheck trims the oldest rows.
 * SQLite failures are mostly swallowed, so callers get zero counts, null lists or -1 ids instead.
 */
package com.pelrofen.logagent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import f0.SqlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.Strings;

public class DBCache {
    final String DATABASE = "logagent.db";
    final String TABLE = "logs";
    final String COLUMN_BASE_DATA = "base_data";
    final String COLUMN_LOG_DATA = "log_data";
    final String COLUMN_TIME = "time";
    final String COLUMN_ID = "_id";
    final String COLUMN_ERROR = "error_msg";

    final int MAX_LOG_SIZE = 100 * 1000;  // 最大可缓存日志数

    SQLiteDatabase mDB;
    /**
     * Lock object held around the queries, inserts, updates and deletes on mDB, so a trim in
     * maxCountCheck cannot interleave with a load or a save.
     */
    private final byte[] DB_WRITE_LOCK = new byte[0];

    /**
     * -1 means the rows have not been counted yet; initCacheNumber fills it in only while it is
     * negative.
     */
    private int cacheNumber = -1;          // 当前log缓存条数
    private final byte[] NUMBER_LOCK = new byte[0];

    public void updateLogDataError(String errMsg) {
        if(!TextUtils.isEmpty(errMsg)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_ERROR, errMsg);
            synchronized (DB_WRITE_LOCK) {
                try {
                    // Overwrites the marker on every row still holding LogAgent.ERROR_NORMAL, so
                    // rows that already carry an error message keep it.
                    mDB.update(TABLE, contentValues, COLUMN_ERROR + " =? ", new String[]{LogAgent.ERROR_NORMAL});
                } catch (Throwable e) {
                }
            }
        }
    }

    public void updateLogDataError(long _id, String errMsg) {
        if(!TextUtils.isEmpty(errMsg) && _id >= 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_ERROR, errMsg);
            synchronized (DB_WRITE_LOCK) {
                try {
                    // Same as the method above, but limited to one row, and only if that row is
                    // still marked normal.
                    mDB.update(TABLE, contentValues, COLUMN_ID + " =? AND " + COLUMN_ERROR + " =? ",
                            new String[]{"" + _id, LogAgent.ERROR_NORMAL});
                } catch (Throwable e) {
                }
            }
        }
    }

    private static List<String> getColumnNames(SQLiteDatabase db,String tableName) {
        List<String> columnNames = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + tableName + ")",null);

        if(c != null) {
            while(c.moveToNext()) {
                String columnName =  c.getString(c.getColumnIndex("name"));
                if(!TextUtils.isEmpty(columnName)) {
                    columnNames.add(columnName);
                }
            }

            c.close();
        }
        return columnNames;
    }

    public DBCache(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_TIME + " INTEGER, "
                + COLUMN_BASE_DATA + " TEXT, "
                + COLUMN_LOG_DATA + " TEXT, "
                + COLUMN_ERROR + " TEXT"
                + " );");
        List<String> columns = getColumnNames(db,TABLE);
        // A database created before the error column existed keeps its old table, since CREATE
        // TABLE IF NOT EXISTS does nothing then, so the column is added here. Rows already in it
        // get NULL there.
        if(!columns.contains(COLUMN_ERROR)){
            db.execSQL("ALTER TABLE " + TABLE + " ADD " + COLUMN_ERROR + " TEXT");
        }
        mDB = db;
    }

    private void increaseCacheNumber(int length) {
        synchronized (NUMBER_LOCK) {
            cacheNumber += length;
            // Clamped at zero so deletes cannot push it negative. For example, -1 plus -3 becomes
            // 0 rather than -4.
            if(cacheNumber < 0) {
                cacheNumber = 0;
            }
        }
    }

    // Drops the oldest 101 rows once the cache holds more than MAX_LOG_SIZE + 100 entries
    private void maxCountCheck() {
        Cursor cursor = null;
        long maxId = -1;
        try {
            synchronized (DB_WRITE_LOCK) {
                cursor = mDB.query(TABLE, new String[]{COLUMN_ID}, null, null,
                        null, null, " " + COLUMN_ID + " ASC ", null);
                if (cursor != null) {
                    // The threshold is 100 * 1000 + 100 = 100100 rows. Position 100 is the 101st
                    // smallest id, because the cursor is sorted by id ascending.
                    if (cursor.getCount() > MAX_LOG_SIZE + 100 && cursor.moveToPosition(100)) {
                        maxId = cursor.getLong(0);
                    }
                    cursor.close();

                    // maxId stays -1 when the table is under the threshold, so nothing is deleted
                    // then.
                    if (maxId > 0) {
                        String delWhere = COLUMN_ID + " <= " + maxId;
                        // delete returns the number of removed rows, and it is negated to lower
                        // the counter.
                        increaseCacheNumber(-mDB.delete(TABLE, delWhere, null));
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                if(cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public void close() {
        mDB.close();
    }

    public int deleteAllCache() {
        int delNumber = 0;
        synchronized (DB_WRITE_LOCK) {
            try {
                delNumber = mDB.delete(TABLE, null, null);
            } catch (Throwable e) {
            }
        }

        // Only a positive count changes the counter. A failed delete leaves delNumber at 0.
        if(delNumber > 0) {
            increaseCacheNumber(-delNumber);
        }

        return delNumber;
    }

    public int deleteFromCache(long[] sendLogIds) {
        int delNumber = 0;
        if(sendLogIds != null && sendLogIds.length > 0) {
            // Arrays.toString gives "[3, 7]" for ids 3 and 7, and the bracket swap turns that into
            // "(3, 7)", the list used after IN.
            String idsStr = Arrays.toString(sendLogIds).replace('[', '(').replace(']', ')');
            String delWhere = Strings.concat(COLUMN_ID + " IN ", idsStr);

            synchronized (DB_WRITE_LOCK) {
                try {
                    delNumber = mDB.delete(TABLE, delWhere, null);
                } catch (Throwable e) {
                }
            }
        }

        if(delNumber > 0) {
            increaseCacheNumber(-delNumber);
        }

        return delNumber;
    }

    public void initCacheNumber() {
        // Runs the counting query only the first time. Later calls keep the counter that inserts
        // and deletes maintain.
        if(cacheNumber < 0) {
            Cursor cursor = null;
            try {
                cursor = mDB.query(TABLE, new String[]{COLUMN_ID}, null, null,
                        null, null, " " + COLUMN_ID + " ASC ", null);
                if (cursor != null) {
                    cacheNumber = cursor.getCount();
                    cursor.close();
                }
            } catch (Exception e) {
            } finally {
                try {
                    if(cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public List<LogData> loadFromCache(int number) {
        String limit = null;
        // Zero or a negative number leaves limit null, so every row is loaded.
        if(number > 0) {
            limit = SqlUtils.concat(number, " ");
        }

        try {
            synchronized (DB_WRITE_LOCK) {
                // Sorted by time, not by id, so the oldest entries come first even if ids and
                // times differ in order.
                Cursor cursor = mDB.query(TABLE, new String[]{COLUMN_ID, COLUMN_TIME, COLUMN_BASE_DATA, COLUMN_LOG_DATA, COLUMN_ERROR},
                        null, null, null, null, " " + COLUMN_TIME + " ASC ", limit);
                if (cursor != null) {
                    List<LogData> logDatas = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long _id = cursor.getLong(0);
                        long time = cursor.getLong(1);
                        String baseDataStr = cursor.getString(2);
                        String logDataStr = cursor.getString(3);
                        LogData logData = new LogData(_id, time, baseDataStr, logDataStr);

                        // May be NULL for rows stored before the error column was added.
                        logData.errorMsg = cursor.getString(4);

                        logDatas.add(logData);
                    }

                    cursor.close();
                    return logDatas;
                }
            }
        } catch (Throwable e) {
        }
        // Reached when the query throws or returns no cursor. A table with no rows gives an empty
        // list instead.
        return null;
    }

    public long saveToCache(JSONObject baseData, JSONObject logData, long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TIME, time);
        contentValues.put(COLUMN_BASE_DATA, baseData.toString());
        contentValues.put(COLUMN_LOG_DATA, logData.toString());
        // New rows start as normal, which is the value both updateLogDataError methods match
        // before writing an error.
        contentValues.put(COLUMN_ERROR, LogAgent.ERROR_NORMAL);

        long _id = -1;
        synchronized (DB_WRITE_LOCK) {
            _id = mDB.insert(TABLE, null, contentValues);
        }

        // SQLiteDatabase.insert returns -1 on failure, so the counter only grows for rows that
        // were stored.
        if(_id >= 0) {
            increaseCacheNumber(1);
            // The trim runs only past 100100 counted rows and removes 101 of them, so it is not
            // repeated on every insert near the limit.
            if(cacheNumber > MAX_LOG_SIZE + 100) {
                maxCountCheck();
            }
        }
        return _id;
    }

}
