package com.demo.recyclerviewwithsearch.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.demo.recyclerviewwithsearch.model.Dictionary;

import java.util.ArrayList;

/**
 * Static holder for one shared helper and its read and write handles. initDB must run before any
 * query, since the query methods use rdb and wdb directly.
 */
public class DatabaseAccessor {
    public static DataBaseHelper myDbHelper;
    public static SQLiteDatabase rdb, wdb;

    /**
     * This method is used to open the DB connection
     *
     * @param ctx
     * @throws Exception
     */
    public final static synchronized void initDB(Context ctx) throws Exception {
        // Repeated calls do nothing while a connection is open. closeDB sets these back to null so
        // the next initDB opens again.
        if (null == myDbHelper) {
            myDbHelper = new DataBaseHelper(ctx);
            myDbHelper.openDataBase();
            rdb = myDbHelper.getReadableDatabase();
            wdb = myDbHelper.getWritableDatabase();
        }
    }

    /**
     * This method is used to close the local DB connection
     */
    public final static synchronized void closeDB() {
        if (null != myDbHelper) {
            myDbHelper.close();
            rdb.close();
            wdb.close();
            myDbHelper = null;
            rdb = null;
            wdb = null;
        }
    }


    /**
     * This method is used to get all Word from DB
     *
     * @return
     */
    public static ArrayList<Dictionary> getAllWords() {
        ArrayList<Dictionary> allWord = new ArrayList<>();
        try {
            // Columns are read by position, so the table's column order must stay as expected:
            // index 3 feeds bookMark and index 4 feeds isCompleted.
            String selQry = "SELECT * FROM speaking_cue_card";
            Cursor cursor = rdb.rawQuery(selQry, null);
            while (cursor.moveToNext()) {
                Dictionary dictionary = new Dictionary(cursor.getString(0), cursor.getString(1), cursor.getString(0), cursor.getInt(3),cursor.getInt(4));
                allWord.add(dictionary);
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("Exception", "" + e);
            e.printStackTrace();
        }
        return allWord;
    }

    /**
     * This method is used to get BookMark Word from DB
     *
     * @return
     */
    public static ArrayList<Dictionary> getBookMarkWords() {
        ArrayList<Dictionary> allWord = new ArrayList<>();
        try {
            // Lists only rows whose bookmark is exactly 1; any other value written by
            // updateBookMark leaves a row out.
            String selQry = "SELECT * FROM speaking_cue_card WHERE bookmark=1";
            Cursor cursor = rdb.rawQuery(selQry, null);
            while (cursor.moveToNext()) {
                Dictionary dictionary = new Dictionary(cursor.getString(0), cursor.getString(1), cursor.getString(0), cursor.getInt(3),cursor.getInt(4));
                allWord.add(dictionary);
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("Exception", "" + e);
            e.printStackTrace();
        }
        return allWord;
    }

    /**
     * This method is used to get all Word joined with its value from DB
     *
     * @return
     */
    public static ArrayList<Dictionary> getAllWordInValue() {
        ArrayList<Dictionary> allWordInValue = new ArrayList<>();
        try {


            // SELECT * lists dictorionary's columns first and then dictorionary_result2's, and the
            // indexes below depend on that combined order. Words with no matching value row are
            // left out.
            String selQry = "SELECT * FROM dictorionary,dictorionary_result2 WHERE dictorionary.value=dictorionary_result2.ID";


            Cursor cursor = rdb.rawQuery(selQry, null);
            while (cursor.moveToNext()) {
                Dictionary dictionary = new Dictionary(cursor.getString(0), cursor.getString(1),
                        cursor.getString(4), cursor.getString(2));
                allWordInValue.add(dictionary);
            }
            cursor.close();
        } catch (Exception e) {

            Log.e("Exception", "" + e);
            e.printStackTrace();
        }
        return allWordInValue;
    }

    /**
     * This method is used to get single cue card entry
     *
     * @param id
     * @return
     */
    public static Dictionary getSingleValue(String id) {
        // rejects non-numeric ids before they reach the query
        Integer.parseInt(id);
        // Returns null when no row matches or the query fails. Only a non-numeric id throws, from
        // the parse above.
        Dictionary dictionary = null;
        try {
            String selQry = "SELECT * FROM speaking_cue_card WHERE id=" + id;
            Cursor cursor = rdb.rawQuery(selQry, null);
            // If several rows share the id, the last one read is kept. A card's word value id is
            // its id, and its note lives in dictorionary_result2 under that ID.
            while (cursor.moveToNext()) {
                Cursor noteCursor = rdb.rawQuery("SELECT note FROM dictorionary_result2 WHERE ID = ?", new String[]{id});
                String note = noteCursor.moveToNext() ? noteCursor.getString(0) : "";
                noteCursor.close();
                dictionary = new Dictionary(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3),cursor.getString(0),note,cursor.getInt(4));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dictionary;
    }
    /**
     * This method is used to update book mark val
     *
     * @param id
     * @param value
     */
    public static void updateBookMark(String id, int value) {
        try {
            // Only the bookmark column changes, and id is bound as a parameter. An unknown id
            // changes no row, and errors are only printed.
            ContentValues values = new ContentValues();
            values.put("bookmark", value);
            // updating row
            wdb.update("speaking_cue_card", values, "id = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("appdebug", "updated successfully");
    }

    /**
     * This method is used to update completed val
     *
     * @param id
     * @param value
     */
    public static void updateCompleted(String id, int value) {
        try {
            ContentValues values = new ContentValues();
            values.put("isCompleted", value);
            // updating row
            wdb.update("speaking_cue_card", values, "id = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to update NOTE value
     *
     * @param id
     * @param note
     */
    public static void updateNote(String id, String note) {
        try {
            // Notes are stored on dictorionary_result2 keyed by ID, so id here is a value-row ID,
            // not a speaking_cue_card id.
            ContentValues values = new ContentValues();
            values.put("note", note);
            // updating row
            wdb.update("dictorionary_result2", values, "ID = ?", new String[]{id});
            Log.e("appdebug", "note Update  " + note);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("appdebug", "Note updated successfully");
    }

}
