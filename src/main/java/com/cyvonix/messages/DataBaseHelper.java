/*
 * Wraps a prebuilt SQLite database of messages, categories and pages that ships in the app's
 * assets. createDataBase copies an asset over the database file after saving which messages were
 * marked favorite in the old copy, then writes those marks back. checkDataBase and copyDataBase
 * are its two steps and share state through the mid list, the trans selector and the static path
 * fields. Each read method runs one SELECT and collects only its first column, and several of them
 * are read side by side in msg_id order. Some methods close the database afterwards, and the next
 * getReadableDatabase call reopens it.
 */
package com.cyvonix.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * onCreate and onUpgrade are empty, so this helper never builds a schema; every table it queries
 * must already exist in the copied asset file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * The fields below are static, so constructing a second helper overwrites DB_PATH and DB_NAME
     * for every existing instance as well.
     */
    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window
    private static String DB_PATH = "";
    private static String DB_NAME = "wishafriend";
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    /**
     * trans is the store string given to the constructor; copyDataBase tests it by substring to
     * choose which asset to copy.
     */
    String trans = "";
    /**
     * mid holds the msg_id values that were favorite before the database was replaced; it is
     * filled by checkDataBase and read back by createDataBase.
     */
    ArrayList<String> mid;

    /**
     * Version 1 is passed to the superclass, and with an empty onUpgrade a version change would
     * run no migration.
     */
    public DataBaseHelper(Context context, String dbName, String store) {
        super(context, dbName, null, 1);

        this.mContext = context;
        DB_NAME = dbName;
        trans = store;
        // From API 17 the data directory comes from ApplicationInfo; older releases build the path
        // from the package name.
        if (Build.VERSION.SDK_INT >= 17) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
    }

    /**
     * Copies the asset database into place and then restores favorites, swallowing most failures
     * along the way.
     */
    public void createDataBase() throws IOException {


        // checkDataBase deletes the file it checks, so dbExist is true only when that delete
        // fails; otherwise each call replaces the database from the assets.
        boolean dbExist = checkDataBase();


        if (dbExist) {
        } else {


            try {
                // Opening and closing through the helper creates the database file and its folder,
                // so the FileOutputStream in copyDataBase has a path to write over.
                this.getReadableDatabase();
                this.close();

            } catch (Exception e) {
            }

            try {
                copyDataBase();

                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // An Error rather than an IOException is thrown, so callers catching Exception or
                // IOException do not stop it.
                System.gc();
                throw new Error("ErrorCopyingDataBase");

            }

            // Restore the favorites saved before the database was replaced
            try {
                // When no database file existed, checkDataBase never assigns mid, so mid.size()
                // throws and the outer catch skips the whole restore.
                for (int i = 0; i < mid.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("favorite", 1);
                    // Each pass sets favorite=1 on one saved id, and a failed update for one id is
                    // ignored without stopping the rest. For example, saved ids 5 and 9 give two
                    // updates, on msg_id=5 and msg_id=9.
                    mDataBase = this.getWritableDatabase();
                    try {
                        mDataBase.update("message", values, "msg_id="
                                + mid.get(i), null);
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
            }
        }

    }

	/*
     * Saves the ids of the favorite messages of an existing database,
	 * then deletes the database file.
	 *
	 * @return true if the file still exists, false if it doesn't
	 */

    private boolean checkDataBase() {
        // The file must be read before the delete below, because the favorites are lost once the
        // file is removed.
        File f = new File(DB_PATH + DB_NAME);
        if (f.exists()) {

            try {
                // mid is replaced with a new list here, so favorites saved by an earlier call are
                // dropped.
                mid = new ArrayList<String>();
                mDataBase = this.getReadableDatabase();
                try {
                    String selectQuery = "select msg_id from message where favorite=1";
                    Cursor cursor = mDataBase.rawQuery(selectQuery, null);
                    // msg_id is read as text; createDataBase pastes these strings straight into
                    // its WHERE clause.
                    while (cursor.moveToNext()) {
                        mid.add(cursor.getString(0));
                    }
                    cursor.close();

                } catch (Exception e) {

                }
                // The database is closed before the delete, so the file is not held open when it
                // is removed.
                mDataBase.close();
            } catch (Exception e) {
            }
        }
        // The delete runs whether or not the file existed; the return value then reports only
        // whether it survived.
        f.delete();


        return f.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */

    private void copyDataBase() throws IOException {
        // Substring tests pick the source asset. For example, trans "de" contains "de" and copies
        // the asset named DB_NAME, while "es" matches none of the listed strings and copies "waf".
        // Because contains is used, a longer store string that merely includes one of these pairs
        // also takes the first branch.
        if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
            Log.e("jjjj", "dbfilename............." + DB_NAME);
            //Open your local db as the input stream
            InputStream myInput = mContext.getAssets().open(DB_NAME);

            String dbfilename = DB_PATH + DB_NAME;
            OutputStream myOutput = new FileOutputStream(dbfilename);

            // read returns -1 at the end of the stream, which ends the loop; the buffer size only
            // sets the chunk length.
            byte[] buffer = new byte[3072];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();


        } else {
            Log.e("jjjj", "dbfilename" + DB_NAME);
            OutputStream myOutput = new FileOutputStream(DB_PATH + DB_NAME);
            byte[] buffer = new byte[1024];
            // Every store string that fails the test above receives the same "waf" asset, written
            // under the current DB_NAME.
            InputStream input = mContext.getAssets().open("waf");
            int length;
            while ((length = input.read(buffer)) > 0)
                myOutput.write(buffer, 0, length);
            input.close();
            input.close();
            myOutput.flush();
            myOutput.close();


        }
    }


    /**
     * CREATE_IF_NECESSARY makes a missing file open as an empty database rather than fail. The
     * result replaces mDataBase, which the query methods overwrite again on their next call.
     */
    public boolean openDataBase() throws SQLException {
        String mPath = DB_PATH + DB_NAME;

        mDataBase = SQLiteDatabase.openDatabase(mPath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    /**
     * Closes the database held in mDataBase before the helper's own one; both can refer to the
     * same object, since the query methods store the helper's database there.
     */
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns every category name in the order SQLite yields them, with no ORDER BY.
     */
    public ArrayList getCategory() {

        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select category from category";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);

        while (cursor.moveToNext()) {
            String val = cursor.getString(0);
            ar.add(val);
        }
        cursor.close();

        return ar;
    }

    /**
     * Looks up each name with a bound parameter and appends every c_id found. A name with no match
     * adds nothing and a name with two matches adds two, so output positions need not line up with
     * input positions: ["A","B"] with only A present as c_id 3 returns [3].
     */
    public ArrayList getCategoryid(ArrayList<String> cat) {

        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String log = "";
        for (int i = 0; i < cat.size(); i++) {
            String selectQuery = "select c_id from category where category=?";
            Cursor cursor = mDataBase.rawQuery(selectQuery, new String[]{cat.get(i)});
            // log only collects text for the Log.e call below.
            log += cat.get(i) + "           " + i;
            while (cursor.moveToNext()) {
                String val = cursor.getString(0);
                ar.add(val);
                log += "-->" + val + "\n";
            }
            cursor.close();
        }
        Log.e("12345", "12345/////////" + "   " + log);
        return ar;
    }

    /**
     * Returns one page title per pg_id linked to category pid, with the id placed straight into
     * the SQL text.
     */
    public ArrayList getSubCategory(int pid) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select p.pg_title from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                + pid + " group by pg_id";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);

        while (cursor.moveToNext()) {
            String val = cursor.getString(0);
            ar.add(val);
        }
        Log.e("SUBCAT",
                "select p.pg_title from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                        + pid + " group by pg_id");
        cursor.close();
        return ar;
    }


    /**
     * Counts messages per page of category pid, one count per pg_id group. A page with no
     * messagedetail rows forms no group and so contributes no entry.
     */
    public ArrayList getMessagesCount(int id) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select count(msg_id) from messagedetail where pg_id IN(select p.pg_id from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                + id + ") group by pg_id";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));

        }
        Log.e("getMessagecount",
                "select count(msg_id) from messagedetail where pg_id IN(select p.pg_id from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                        + id + ") group by pg_id");

        Log.e("RESULT", " " + ar);
        cursor.close();
        return ar;

    }

    /**
     * COUNT always yields one row, so the starting value of 1 is replaced by the real count, which
     * may be 0; the 1 would remain only if no row came back.
     */
    public int getNumberOfPages(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select COUNT(p.pg_title) from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                + id;
        Cursor cursor = db.rawQuery(selectQuery, null);

        int count = 1;
        while (cursor.moveToNext()) {
            String val = cursor.getString(0);
            count = Integer.parseInt(val);
        }
        cursor.close();

        return count;
    }

    /**
     * Uses the same join, filter and grouping as getSubCategory, so callers that pair titles with
     * ids rely on both queries returning their groups in the same order.
     */
    public ArrayList getSubCategoryId(int pid) {

        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select p.pg_id from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                + pid + " group by pg_id";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);


        while (cursor.moveToNext()) {
            String val = cursor.getString(0);
            ar.add(val);
        }
        cursor.close();
        Log.e("subcategoryid",
                "select p.pg_id from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id="
                        + pid + " group by pg_id");
        return ar;
    }

    /**
     * One ContentValues is reused, and each put replaces msg_id before the next insert.
     * SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so false
     * comes only from exceptions such as failing to open the database.
     */
    public boolean addtop100(int[] ar) {
        try {
            ContentValues values = new ContentValues();
            mDataBase = this.getWritableDatabase();
            for (int i = 0; i < ar.length; i++) {

                values.put("msg_id", ar[i]);
                mDataBase.insert("topmsg", null, values);
            }

        } catch (Exception e) {
            Log.e("Update", "" + e);
            return false;
        }
        return true;
    }

    /**
     * The gettop methods that read only message and topmsg order by m.msg_id, so their lists match
     * position by position; a msg_id listed twice in topmsg appears twice in each.
     */
    public ArrayList gettopMessages() {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select m.msg from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    public ArrayList gettopMessagesid() {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select m.msg_id from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            String msgId = cursor.getString(0);
            ar.add(msgId);
            Log.e("top message id ***", msgId);
        }

        cursor.close();
        return ar;
    }

    /**
     * Joining messagedetail gives one row per page a top message belongs to, so a message on two
     * pages adds two URLs and this list can be longer than gettopMessages.
     */
    public ArrayList gettoppageurl() {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select p.pg_url from pageinfo p , messagedetail m, topmsg t where  m.msg_id = t.msg_id and p.pg_id = m.pg_id order by t.msg_id ASC";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            String pageUrl = cursor.getString(0);
            ar.add(pageUrl);
            Log.e("top page url ***", pageUrl);
        }

        cursor.close();
        return ar;
    }

    /**
     * Same join and order as gettoppageurl, so sections line up with its URLs position by
     * position.
     */
    public ArrayList gettopcategory() {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select p.section from pageinfo p , messagedetail m, topmsg t where  m.msg_id = t.msg_id and p.pg_id = m.pg_id order by t.msg_id ASC";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            String category = cursor.getString(0);
            ar.add(category);
            Log.e("top category ***", category);
        }

        cursor.close();
        return ar;
    }

    public ArrayList gettopfav() {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select m.favorite from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    public ArrayList gettopimages() {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select m.image from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    /**
     * No ORDER BY is given; getMessagesId, getFavorite(int) and getMessageImage use the same WHERE
     * clause and are read alongside this list.
     */
    public ArrayList getMessages(int pageId) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "SELECT msg FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
                + pageId + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    public ArrayList getMessagesId(int pageId) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "SELECT msg_id FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
                + pageId + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    /**
     * Returns a list that is empty when no message has this id and normally holds one entry.
     */
    public ArrayList getMsg(int id) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select msg from message m where msg_id=" + id;
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    /**
     * Returns true whenever no exception occurs, including when no row has this msg_id and nothing
     * changes.
     */
    public boolean updateFavorite(int fav, int id) {
        try {
            ContentValues values = new ContentValues();

            values.put("favorite", fav);

            mDataBase = this.getWritableDatabase();
            mDataBase.update("message", values, "msg_id=" + id, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public ArrayList getFavorite(int pageId) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "SELECT favorite FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
                + pageId + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    /**
     * Returns 0 when the message is absent, and the last row's value if several match.
     */
    public int getFav(int msgId) {

        mDataBase = this.getReadableDatabase();
        String selectQuery = "select favorite from message where msg_id=" + msgId;
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        int favorite = 0;
        while (cursor.moveToNext()) {
            favorite = Integer.parseInt(cursor.getString(0));
        }

        cursor.close();
        return favorite;
    }

    /**
     * Returns null when the page is absent.
     */
    public String getSection(int pageId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select sectionid from pageinfo where pg_id="
                + pageId;
        Cursor cursor = db.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }

        cursor.close();
        return sec;
    }

    /**
     * With IN, every page holding the message matches and the last row read wins; null when none
     * match.
     */
    public String getFavPageurl(int id) {
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select pg_url from pageinfo where pg_id IN(select pg_id from messagedetail where msg_id="
                + id + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }

        cursor.close();
        return sec;
    }

    /**
     * Closes the database before returning, and the next getReadableDatabase call reopens it.
     */
    public ArrayList<String> getfavImage() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select image from message where favorite=1";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));

        }

        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Every element is the text form of 1, so only the size of the list is informative: the number
     * of favorite messages.
     */
    public ArrayList<String> getFavorite() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select favorite from message where favorite=1";

        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));

        }

        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * The flag is pasted into the SQL as a number; 1 returns favorite messages and 0 the others.
     */
    public ArrayList getFavoriteMessages(int favorite) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select msg from message where favorite="
                + favorite;
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    public ArrayList getFavoriteMessagesid(int favorite) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select msg_id from message where favorite="
                + favorite;
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }

    /**
     * IN matches all pages of the message, so the last title read is returned, or null.
     */
    public String getFavSubcat(int id) {
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select pg_title from pageinfo where pg_id IN(select pg_id from messagedetail where msg_id="
                + id + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }

        cursor.close();
        return sec;
    }

    /**
     * A scalar subquery with = uses only the first pg_id it finds, unlike the IN form in
     * getFavSubcat, which considers every page.
     */
    public String getFavSection(int id) {
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select sectionid from pageinfo where pg_id =(select pg_id from messagedetail where msg_id="
                + id + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }
        Log.e("getFavSection",
                "select sectionid from pageinfo where pg_id =(select pg_id from messagedetail where msg_id="
                        + id + ")");
        cursor.close();
        return sec;
    }

    /**
     * Same scalar-subquery form as getFavSection, returning the title of the first page found.
     */
    public String getFavPageTitle(int id) {

        mDataBase = this.getReadableDatabase();
        String selectQuery = "select pg_title from pageinfo where pg_id =(select pg_id from messagedetail where msg_id="
                + id + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }

        cursor.close();
        return sec;
    }

    /**
     * Reads the section column, whereas getFavSection reads sectionid.
     */
    public String getFavSec(int id) {
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select section from pageinfo where pg_id =(select pg_id from messagedetail where msg_id="
                + id + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }

        cursor.close();
        return sec;
    }

    /**
     * query must be a complete SELECT. It runs verbatim, and only its first column is collected.
     */
    public ArrayList<String> getcategory(String query) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Log.e("", "getcategory//////" + query);
        Cursor cursor = mDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));

        }

        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Runs the caller's full SQL text and collects column 0, then closes the database.
     */
    public ArrayList<String> getCategoryId(String query) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            ar.add(id);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Same mechanics as getCategoryId; the caller's query decides what is counted.
     */
    public ArrayList<String> getCategoryCount(String query) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            ar.add(id);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Matches cat exactly, unlike the LIKE lookups below, and returns the last row's cat_trans or
     * null.
     */
    public String getTransCategory(String category) {

        mDataBase = this.getReadableDatabase();
        String selectQuery = "select cat_trans from message where cat=?";
        Cursor cursor = mDataBase.rawQuery(selectQuery, new String[]{category});
        String transCategory = null;
        while (cursor.moveToNext()) {
            transCategory = cursor.getString(0);
        }

        cursor.close();
        mDataBase.close();
        return transCategory;
    }

    public ArrayList<String> getTransMessages(String category) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        // The term is wrapped in % for a substring match, so "%" or "_" inside category act as
        // wildcards too. SQLite's LIKE ignores case only for ASCII letters.
        Cursor cursor = mDataBase.rawQuery("select msg from message where cat like ?", new String[]{"%" + category + "%"});
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Uses the same LIKE pattern as getTransMessages with no ORDER BY, and is read alongside it.
     */
    public ArrayList<String> getTransMessageId(String category) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select msg_id from message where cat like ?", new String[]{"%" + category + "%"});
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Same LIKE filter as getTransMessages; each element is the favorite column as text.
     */
    public ArrayList<String> getTransFavorite(String category) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select favorite from message where cat like ?", new String[]{"%" + category + "%"});
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }


    /**
     * Exact match on cat; returns the last row's pg_url, or null when no row matches.
     */
    public String getTransPageUrl(String cat) {

        mDataBase = this.getReadableDatabase();
        String selectQuery = "select pg_url from message where cat=?";
        Cursor cursor = mDataBase.rawQuery(selectQuery, new String[]{cat});
        String pgurl = null;
        while (cursor.moveToNext()) {
            pgurl = cursor.getString(0);
        }

        cursor.close();
        mDataBase.close();
        return pgurl;
    }

    /**
     * Same LIKE filter as getTransMessages, collecting the image column.
     */
    public ArrayList<String> getTransImage(String cat) {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select image from message where cat like ?", new String[]{"%" + cat + "%"});
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }




    /**
     * The getTopTrans methods read the top100 table, not topmsg. IN returns each message once even
     * if top100 lists it twice, and the shared msg_id ASC order keeps all six lists aligned.
     */
    public ArrayList<String> getTopTransPageUrl() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select pg_url from message where msg_id IN (select msg_id from top100) order by msg_id ASC", null);
        while (cursor.moveToNext()) {
            String pgurl = cursor.getString(0);
            ar.add(pgurl);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }


    public ArrayList<String> getTopTransImage() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select image from message where msg_id  IN (select msg_id from top100 ) order by msg_id ASC", null);
        while (cursor.moveToNext()) {
            String img = cursor.getString(0);
            ar.add(img);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    public ArrayList<String> getTopTransFav() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select favorite from message where msg_id  IN (select msg_id from top100 ) order by msg_id ASC", null);
        while (cursor.moveToNext()) {
            String msgfav = cursor.getString(0);
            ar.add(msgfav);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }


    public ArrayList<String> getTopTransMsg() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select msg from message where msg_id IN (select msg_id from top100) order by msg_id ASC", null);
        while (cursor.moveToNext()) {
            String msg = cursor.getString(0);
            ar.add(msg);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    public ArrayList<String> getTopTransMsg_id() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select msg_id from message where msg_id IN (select msg_id from top100) order by msg_id ASC", null);
        while (cursor.moveToNext()) {
            String msg = cursor.getString(0);
            ar.add(msg);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }


    public ArrayList<String> getTopTransCategory() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select cat from message where msg_id  IN (select msg_id from top100 ) order by msg_id ASC", null);
        while (cursor.moveToNext()) {
            String cat = cursor.getString(0);
            ar.add(cat);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }
    /**
     * Categories of all favorite messages, in no set order.
     */
    public ArrayList<String> getTransFavoriteCategory() {
        ArrayList<String> ar = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();
        Cursor cursor = mDataBase.rawQuery("select cat from message where favorite=1", null);
        while (cursor.moveToNext()) {
            String cat = cursor.getString(0);
            ar.add(cat);
        }
        cursor.close();
        mDataBase.close();
        return ar;
    }

    /**
     * Reads pg_url directly from the message table, whereas getFavPageurl goes through pageinfo
     * and messagedetail.
     */
    public String getTransFavPageurl(int id) {
        mDataBase = this.getReadableDatabase();
        String selectQuery = "select pg_url from message where msg_id="
                + id;
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }
        cursor.close();
        return sec;
    }

    /**
     * Returns the last matching row's URL, or null when the page id is absent.
     */
    public String getPageUrl(int pageId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select pg_url from pageinfo where pageinfo.pg_id="
                + pageId;
        Cursor cursor = db.rawQuery(selectQuery, null);
        String sec = null;
        while (cursor.moveToNext()) {
            sec = cursor.getString(0);
        }

        cursor.close();
        return sec;
    }

    /**
     * Same WHERE clause as getMessages, collecting image values instead of text.
     */
    public ArrayList getMessageImage(int pageId) {
        ArrayList ar = new ArrayList();
        mDataBase = this.getReadableDatabase();
        String selectQuery = "SELECT image FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
                + pageId + ")";
        Cursor cursor = mDataBase.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            ar.add(cursor.getString(0));
        }

        cursor.close();
        return ar;
    }


}
