/*
 * Ships a prebuilt SQLite database inside the app's assets and copies it into the app's databases
 * directory. It then answers read queries over pages, categories, messages, top lists, favorites,
 * per-language message tables and blogs. createDataBase has to run before the query methods. It
 * saves the favorite message ids from any existing file, deletes that file, copies a fresh asset
 * over it and marks the saved ids as favorites again. Each query method opens the database through
 * the helper, stores it in the shared mDataBase field, reads one column from every row into a list
 * (or keeps the last row's value), then closes both the cursor and the database.
 */
package com.cyvonix.messages.db;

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
 * Passes version 1 to the helper and leaves onCreate and onUpgrade empty, so the tables and rows
 * come only from the copied asset file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	
	  private static String DB_PATH = "";
	
	  /**
	   * DB_NAME and DB_PATH are static, so each new instance overwrites them for every instance.
	   * checkDataBase, copyDataBase and openDataBase all work on the file named by the helper
	   * constructed most recently.
	   */
	  private static String DB_NAME = "wishafriend";
	  /**
	   * Language tag supplied by the caller; copyDataBase runs substring checks on it to choose
	   * which asset to copy.
	   */
	  String trans= "";
	/**
	 * Handle reassigned by the query methods. Each of them closes it before returning, so it stays
	 * open between calls only after openDataBase.
	 */
	private SQLiteDatabase mDataBase;
	/**
	 * Used to reach the asset manager when copying the bundled file.
	 */
	private final Context mContext;
	private static final String TAG = "DataBaseHelper";

	/**
	 * 
	 * @param context
	 * @param dbname
	 *            database file name
	 */
	public DataBaseHelper(Context context, String dbname, String trans) {
		// The helper resolves dbname inside the app's databases directory, which is the same
		// directory DB_PATH names below. This lets getReadableDatabase open the file that
		// copyDataBase writes.
		super(context, dbname, null, 1);
		mContext = context;
		DB_NAME = dbname;
		this.trans = trans;

		// From API 17 the data directory comes from ApplicationInfo; older versions build the
		// conventional path under /data/data from the package name.
		if (Build.VERSION.SDK_INT >= 17) {
			// SDK 17th above
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		} else {
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";

		}
	}

	/**
	 * Returns the pg_url of the page with this id, or null when no row matches; if several rows
	 * matched, the loop keeps the last one.
	 */
	public String getPageUrl(int pageId) {

		String result = null;
		mDataBase = getReadableDatabase();

		String whereClause = "select pg_url from pageinfo where pageinfo.pg_id="
				+ pageId;
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			result = cursor.getString(0);
		}
		cursor.close();
		mDataBase.close();
		return result;

	}

	/**
	 * Lists the image of every message linked to the page through messagedetail. The query has no
	 * ORDER BY, and a page with no linked messages gives an empty list.
	 */
	public ArrayList<String> getMessageImage(int pageId) {
		ArrayList<String> messageimage = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "SELECT image FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
				+ pageId + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			messageimage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return messageimage;

	}

	/**
	 * Returns the page's sectionid wrapped in a list, which is empty when no page has this pg_id.
	 */
	public ArrayList<String> getPremiumcategory(int pgid) {
		ArrayList<String> premiumcategories = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select sectionid from pageinfo where pg_id ="
				+ pgid;
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			premiumcategories.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();

		return premiumcategories;
	}

	/**
	 * 
	 * Copies the bundled database into the system path and restores the
	 * favorites saved from the previous copy.
	 * */
	public void createDataBase() throws IOException {

		// checkDataBase deletes any existing file after saving its favorites, so dbExist is true
		// only when that delete failed. In the usual case the branch below copies the asset again
		// on every call.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path of your application so we are gonna be
			// able to overwrite that database with our database.
			try {
				// Opening and closing once lets the helper create the databases directory and an
				// empty file, so copyDataBase has a directory to write into. Any failure here is
				// ignored.
				this.getReadableDatabase();
				close();
			} catch (Exception e) {

			}

			try {

				copyDataBase();

				Log.e(TAG, "createDatabase database created");

			} catch (IOException e) {
				System.gc();
				Log.e(TAG, "" + e);
				// A failed copy becomes an Error rather than an Exception, so catch (Exception)
				// handlers do not intercept it and the app stops instead of running on an empty
				// database.
				throw new Error("ErrorCopyingDataBase");

			}
			 try {
			 // Marks each id saved by checkDataBase as a favorite again. For example, mid =
			 // ["12","40"] runs two updates with the where clauses msg_id=12 and msg_id=40. When
			 // no file existed, mid is still null, mid.size() throws, the outer handler catches it
			 // and nothing is restored.
			 for (int i = 0; i < mid.size(); i++) {
			 String msgid = mid.get(i);
			
			 ContentValues cvDatabaseUpdate = new ContentValues();
			 cvDatabaseUpdate.put("favorite", 1);

			 // Opens and closes the writable database once per id. An id that is absent from the
			 // new copy updates zero rows, and a failing update is skipped so the rest still run.
			 mDataBase = this.getWritableDatabase();

			 try {
			 mDataBase.update("message", cvDatabaseUpdate, "msg_id=" + msgid, null);
				 } catch (Exception e) {
					
			 }
			 mDataBase.close();
			 }
			
			 } catch (Exception e) {
			
			}
			
		}

	}

	/**
	 * Favorite message ids read from the previous file by checkDataBase; it stays null until such
	 * a file has been found.
	 */
	ArrayList<String> mid;

	/**
	 * 
	 * Remembers the ids of the favorite messages of an existing database and
	 * then deletes the database file so that it gets copied again.
	 * 
	 * @return true if the file still exists, false otherwise
	 */
	private boolean checkDataBase() {

		// Builds the absolute path from the static fields. It must name the helper's own file so
		// that the favorites read below come from the file that is about to be deleted.
		File dbFile = new File(DB_PATH + DB_NAME);

		if (dbFile.exists()) {
			try {
				mid = new ArrayList<String>();
				// Reads through the helper, which opens the old file. Errors in the query or in
				// opening are swallowed, which can leave mid partly or fully empty while the
				// delete still goes ahead.
				mDataBase = getReadableDatabase();

				String whereClause = "select msg_id from message where favorite=1";
				try {
				Cursor cursor1 = mDataBase.rawQuery(whereClause, null);
				while (cursor1.moveToNext()) {
					mid.add(cursor1.getString(0));
				}
				cursor1.close();
				} catch (Exception e) {
					
				}
				mDataBase.close();
			} catch (Exception e) {

			}
			// A fresh File and exists() check whether the delete took effect; the method returns
			// true only when the file survived.
			dbFile.delete();
			dbFile = new File(DB_PATH + DB_NAME);
			return dbFile.exists();

		} else
			return false;

	}

	/**
	 * 
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Substring checks on trans choose the asset. A tag containing any of these codes copies
		// the asset named DB_NAME, and every other tag copies the asset "waf". Matching is by
		// contains and is case-sensitive, so "fr-CA" matches "fr", while "en" matches none of the
		// codes and takes the else branch.
		if (trans.contains("fr") || trans.contains("fi")
				|| trans.contains("sv") || trans.contains("tr")
				|| trans.contains("el") || trans.contains("it")
				|| trans.contains("pt") || trans.contains("in")
				|| trans.contains("ms") || trans.contains("nb")
				|| trans.contains("ru") || trans.contains("da")
				|| trans.contains("de") || trans.contains("th")
				|| trans.contains("es") || trans.contains("vi")
				|| trans.contains("hi") || trans.contains("tl")
				|| trans.contains("fil") || trans.contains("nl")
				|| trans.contains("ko")) {

			// Open your local db as the input stream
			Log.e("jjjj", "dbfilename............." + DB_NAME);
			// Uses the database file name as the asset name, so each language database must be
			// bundled under the same name that is passed to the constructor.
			InputStream myInput = mContext.getAssets().open(DB_NAME);

			String outFileName = DB_PATH + DB_NAME;

			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[3072];
			int length;
			// read returns -1 at the end of the stream, which ends the loop. Each pass writes only
			// the bytes actually read, up to 3072, so a short final chunk is copied exactly.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} else {

			OutputStream myOutput = new FileOutputStream(DB_PATH + DB_NAME);
			Log.e("jjjj", "dbfilename" + DB_NAME);
			// Open your local db as the input stream
			InputStream myInput = mContext.getAssets().open("waf");
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// Same copy loop as above, but with a 1024-byte buffer, writing into the file that was
			// opened before the asset.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myInput.close();
			myInput.close();

			// Let's copy and Close the streams!
			myOutput.flush();
			// Flushing and closing the output finishes the file on disk before the helper opens it
			// again.
			myOutput.close();

		}

	}

	public boolean openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Opens the file directly by path, outside the helper. CREATE_IF_NECESSARY creates an
		// empty file when none exists, and the handle remains in mDataBase until close or the next
		// query replaces it.
		mDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);

		// openDatabase throws when it cannot open the file instead of returning null, so this
		// returns true whenever the call completes.
		return mDataBase != null;

	}

	@Override
	public synchronized void close() {

		if (mDataBase != null)
			mDataBase.close();

		super.close();

	}

	/**
	 * Returns every name in the category table in the table's natural order.
	 */
	public ArrayList<String> getCategory() {
		ArrayList<String> category = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase.rawQuery("select category from category",
				null);
		while (cursor.moveToNext()) {
			category.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return category;

	}

	/**
	 * categoryName is bound as a LIKE pattern, so % and _ inside it act as wildcards. The scalar
	 * subquery uses the c_id of the first matching category. The join keeps only non-premium
	 * pages, and group by pg_id folds the duplicate rows the join produces.
	 */
	public ArrayList<String> getSubCategory(String categoryName) {
		ArrayList<String> subCategory = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select p.pg_title from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id=(select c_id from category where category like ?) And p.premium=0 group by pg_id";

		Cursor cursor = mDataBase.rawQuery(whereClause, new String[] { categoryName });
		while (cursor.moveToNext()) {
			String subCat = cursor.getString(0);
			Log.e("***", "getSubCategory: "+subCat);
			subCategory.add(subCat);
		}
		cursor.close();
		mDataBase.close();
		return subCategory;

	}

	/**
	 * Same query as getSubCategory but returning pg_id, so for one name both methods describe the
	 * same pages.
	 */
	public ArrayList<String> getSubCategoryId(String categoryName) {
		ArrayList<String> subCategoryid = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select p.pg_id from pageinfo p,categorydetails d where p.pg_id=d.sc_id AND d.c_id=(select c_id from category where category like ?) And p.premium=0 group by pg_id";

		Cursor cursor = mDataBase.rawQuery(whereClause, new String[] { categoryName });
		while (cursor.moveToNext()) {
			subCategoryid.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return subCategoryid;

	}

	/**
	 * Premium page ids with the highest id first. getPremiumMessage uses the same filter and
	 * order, so index i in both lists refers to the same page.
	 */
	public ArrayList<String> getPremiumId() {
		ArrayList<String> premiumid = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select pg_id from pageinfo where premium = 1 ORDER BY pg_id desc",
						null);
		while (cursor.moveToNext()) {
			premiumid.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return premiumid;

	}

	public ArrayList<String> getPremiumMessage() {
		ArrayList<String> premiumMessage = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select pg_title from pageinfo where premium = 1 ORDER BY pg_id desc",
						null);
		while (cursor.moveToNext()) {
			premiumMessage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return premiumMessage;

	}
	/**
	 * Message texts for the entries in topmsg, sorted by msg_id. gettopMessagesid, gettopLock,
	 * gettopfav and gettopimages use the same join and order, so their lists line up by index.
	 */
	public ArrayList<String> gettopMessages() {
		ArrayList<String> topmessages = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select m.msg from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
			topmessages.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return topmessages;

	}

	public ArrayList<String> gettopMessagesid() {
		ArrayList<String> topmessagesid = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select m.msg_id from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
               String topid = cursor.getString(0);
			topmessagesid.add(topid);
			Log.e("top message id ***", topid);
		}
		cursor.close();
		mDataBase.close();
		return topmessagesid;

	}
	/**
	 * Reads lock from topmsg rather than from message, using the same join and order as
	 * gettopMessages.
	 */
	public ArrayList<Integer> gettopLock() {
		ArrayList<Integer> toplock = new ArrayList<Integer>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select t.lock from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
			toplock.add(cursor.getInt(0));
		}
		cursor.close();
		mDataBase.close();
		return toplock;

	}
	/**
	 * Joins through messagedetail to each top message's page. A message linked to several pages
	 * yields several rows and an unlinked one yields none, so this list's length can differ from
	 * gettopMessages.
	 */
	public ArrayList<String> gettoppageurl() {
		ArrayList<String> topurls = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select p.pg_url from pageinfo p , messagedetail m, topmsg t where  m.msg_id = t.msg_id and p.pg_id = m.pg_id order by t.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
             String weburl = cursor.getString(0);
			topurls.add(weburl);
			Log.e("top page url ***", weburl);
		}
		cursor.close();
		mDataBase.close();
		return topurls;

	}
	/**
	 * Same join and order as gettoppageurl but returns section, so these two lists align with each
	 * other.
	 */
	public ArrayList<String> gettopcategory() {
		ArrayList<String> topcategory = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select p.section from pageinfo p , messagedetail m, topmsg t where  m.msg_id = t.msg_id and p.pg_id = m.pg_id order by t.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
            String tcategory = cursor.getString(0);
			topcategory.add(tcategory);
			Log.e("top category ***", tcategory);
		}
		cursor.close();
		mDataBase.close();
		return topcategory;

	}
	public ArrayList<String> gettopfav() {
		ArrayList<String> topfav= new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select m.favorite from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
			topfav.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return topfav;

	}
	public ArrayList<String> gettopimages() {
		ArrayList<String> topimages= new ArrayList<String>();
		mDataBase = getReadableDatabase();

		Cursor cursor = mDataBase
				.rawQuery(
						"select m.image from message m , topmsg t where m.msg_id = t.msg_id order by m.msg_id ASC",
						null);
		while (cursor.moveToNext()) {
			topimages.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return topimages;

	}

	/**
	 * Texts of the messages linked to page id. getLock, getMessagesId and getFavorite(int) apply
	 * the same subquery filter, each to a different column, and none of them adds an ORDER BY.
	 */
	public ArrayList<String> getMessages(int id) {
		ArrayList<String> message = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "SELECT msg FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			message.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return message;

	}

	public ArrayList<Integer> getLock(int id) {
		ArrayList<Integer> lock = new ArrayList<Integer>();
		mDataBase = getReadableDatabase();

		String whereClause = "SELECT lock FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			lock.add(cursor.getInt(0));
		}
		cursor.close();
		mDataBase.close();
		return lock;

	}

	public ArrayList<String> getMessagesId(int id) {
		ArrayList<String> message = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "SELECT msg_id FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			message.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return message;

	}

	/**
	 * Writes the favorite value for one msg_id and returns true; any exception closes the handle
	 * and returns false.
	 */
	public boolean updateFavorite(int favorite, int id) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("favorite", favorite);
			mDataBase = this.getWritableDatabase();
			mDataBase.update("message", cv, "msg_id=" + id, null);
			mDataBase.close();
			return true;
		} catch (Exception e) {
			mDataBase.close();
			return false;
		}
	}

	/**
	 * Returns the favorite column as strings for the page's messages, using the same filter as
	 * getMessages.
	 */
	public ArrayList<String> getFavorite(int id) {
		ArrayList<String> favorite = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "SELECT favorite FROM message WHERE msg_id IN (SELECT msg_id FROM messagedetail WHERE pg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favorite.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return favorite;

	}

	/**
	 * URL of the page linked to a message; the last row wins if several pages are linked, and the
	 * result is null when none is.
	 */
	public String getFavPageurl(int id) {
		String favPage = null;
		mDataBase = getReadableDatabase();
		String whereClause = "select pg_url from pageinfo where pg_id IN(select pg_id from messagedetail where msg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favPage = cursor.getString(0);
		}
		cursor.close();
		mDataBase.close();
		return favPage;

	}

	/**
	 * Images of all favorite messages. getFavorite() and getTransFavoriteCategory use the same
	 * where clause, and none of them sets an order.
	 */
	public ArrayList<String> getfavImage() {
		ArrayList<String> favImage = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "select image from message where favorite=1";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favImage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return favImage;

	}

	/**
	 * Every element is the string "1", so the list's size equals the number of favorite messages.
	 */
	public ArrayList<String> getFavorite() {
		ArrayList<String> favorite = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "select favorite from message where favorite=1";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favorite.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return favorite;

	}

	/**
	 * id is compared with the favorite column, so passing 1 lists favorites and 0 lists the rest.
	 * getFavoriteMessagesid applies the same filter.
	 */
	public ArrayList<String> getFavoriteMessages(int id) {
		ArrayList<String> favoriteMes = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "select msg from message where favorite=" + id;
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favoriteMes.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return favoriteMes;

	}

	public ArrayList<String> getFavoriteMessagesid(int id) {
		ArrayList<String> favoriteMesid = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "select msg_id from message where favorite=" + id;
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favoriteMesid.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return favoriteMesid;

	}

	/**
	 * Title of the page linked to the message; the last row wins and the result is null when there
	 * is no link.
	 */
	public String getFavSubcat(int id) {
		String favSubcat = null;
		mDataBase = getReadableDatabase();
		String whereClause = "select pg_title from pageinfo where pg_id IN(select pg_id from messagedetail where msg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favSubcat = cursor.getString(0);
		}
		cursor.close();
		mDataBase.close();
		return favSubcat;

	}

	/**
	 * Compares with = against the subquery, so only the first linked pg_id is used even when
	 * several exist.
	 */
	public String getFavSec(int id) {
		String favSec = null;
		mDataBase = getReadableDatabase();
		String whereClause = "select section from pageinfo where pg_id =(select pg_id from messagedetail where msg_id="
				+ id + ")";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			favSec = cursor.getString(0);
		}
		cursor.close();
		mDataBase.close();
		return favSec;

	}

	/**
	 * Runs the caller's complete SQL as given, with no bound arguments, and collects column 0 of
	 * each row.
	 */
	public ArrayList<String> getcategory(String query) {
		ArrayList<String> category = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Log.e("", "getcategory" + query);
		Cursor cursor = mDataBase.rawQuery(query, null);
		while (cursor.moveToNext()) {
			category.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return category;

	}

	/**
	 * The methods from here to getTransFavPageurl read the message table's own cat and pg_url
	 * columns instead of joining pageinfo. Here category must equal cat exactly.
	 */
	public ArrayList<String> getTransMessages(String category) {
		ArrayList<String> transMessage = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase.rawQuery("select msg from message where cat =?",
				new String[] { category });
		while (cursor.moveToNext()) {
			transMessage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return transMessage;

	}

	/**
	 * Same exact match on cat as getTransMessages, returning msg_id.
	 */
	public ArrayList<String> getTransMessageId(String category) {
		ArrayList<String> transMessageid = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase
				.rawQuery("select msg_id from message where cat =?",
						new String[] { category });
		while (cursor.moveToNext()) {
			transMessageid.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return transMessageid;

	}

	/**
	 * favorite values for the messages whose cat equals category.
	 */
	public ArrayList<String> getTransFavorite(String category) {
		ArrayList<String> transFav = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase
				.rawQuery(
						"select favorite from message where cat =?",
						new String[] { category });
		while (cursor.moveToNext()) {
			transFav.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return transFav;

	}

	/**
	 * Returns the pg_url of the last message whose cat equals item, or null when there is none.
	 */
	public String getTransPageUrl(String item) {

		String result = null;
		mDataBase = getReadableDatabase();

		String whereClause = "select pg_url from message where cat=?";
		Cursor cursor = mDataBase.rawQuery(whereClause, new String[] { item });
		while (cursor.moveToNext()) {
			result = cursor.getString(0);
		}
		cursor.close();
		mDataBase.close();
		return result;

	}

	/**
	 * Images for the messages whose cat equals category.
	 */
	public ArrayList<String> getTransImage(String category) {
		ArrayList<String> messageimage = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select image from message where cat =?";
		Cursor cursor = mDataBase.rawQuery(whereClause, new String[] { category });
		while (cursor.moveToNext()) {
			messageimage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return messageimage;

	}

	/**
	 * The top100 queries select from message with IN, so each message appears once, sorted by
	 * msg_id.
	 */
	public ArrayList<String> getTopTransPageUrl() {

		ArrayList<String> result = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select pg_url from message where msg_id IN (select msg_id from top100) order by msg_id ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			result.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return result;

	}

	/**
	 * Images of the top100 messages, in the same msg_id order as getTopTransMsg.
	 */
	public ArrayList<String> getTopTransImage() {
		ArrayList<String> messageimage = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select image from message where msg_id  IN (select msg_id from top100 ) order by msg_id ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			messageimage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return messageimage;

	}

	/**
	 * favorite values of the top100 messages, in the same msg_id order.
	 */
	public ArrayList<String> getTopTransFav() {
		ArrayList<String> transFav = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase
				.rawQuery(
						"select favorite from message where msg_id  IN (select msg_id from top100 ) order by msg_id ASC",
						null);

		while (cursor.moveToNext()) {
			transFav.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return transFav;

	}

	/**
	 * Texts of the top100 messages, sorted by msg_id.
	 */
	public ArrayList<String> getTopTransMsg() {
		ArrayList<String> topTransMessage = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase
				.rawQuery(
						"select msg from message where msg_id IN (select msg_id from top100) order by msg_id ASC",
						null);

		while (cursor.moveToNext()) {
			topTransMessage.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return topTransMessage;

	}

	/**
	 * Ids of the top100 messages, in the same order as getTopTransMsg.
	 */
	public ArrayList<String> getTopTransMsg_id() {
		ArrayList<String> topTransMessageId = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase
				.rawQuery(
						"select msg_id from message where msg_id IN (select msg_id from top100) order by msg_id ASC",
						null);

		while (cursor.moveToNext()) {
			topTransMessageId.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return topTransMessageId;

	}
	/**
	 * Reads lock from top100 itself, sorted by its msg_id. If top100 holds an id that message
	 * lacks, this list is longer than getTopTransMsg.
	 */
	public ArrayList<Integer> getTopTransLock() {
		ArrayList<Integer> topTransMessage = new ArrayList<Integer>();
		mDataBase = getReadableDatabase();
		Cursor cursor = mDataBase
				.rawQuery(
						"select lock from top100 order by msg_id ASC",
						null);

		while (cursor.moveToNext()) {
			topTransMessage.add(cursor.getInt(0));
		}
		cursor.close();
		mDataBase.close();
		return topTransMessage;

	}

	/**
	 * cat of each top100 message, in msg_id order.
	 */
	public ArrayList<String> getTopTransCategory() {
		ArrayList<String> topTransCategory = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select cat from message where msg_id  IN (select msg_id from top100 ) order by msg_id ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			topTransCategory.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return topTransCategory;

	}

	/**
	 * cat of every favorite message, filtered like getfavImage.
	 */
	public ArrayList<String> getTransFavoriteCategory() {
		ArrayList<String> transFavoriteCategory = new ArrayList<String>();
		mDataBase = getReadableDatabase();

		String whereClause = "select cat from message where favorite=1";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			transFavoriteCategory.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return transFavoriteCategory;

	}

	/**
	 * pg_url of a single message by id, or null when no row matches.
	 */
	public String getTransFavPageurl(int id) {
		String transFavPage = null;
		mDataBase = getReadableDatabase();
		String whereClause = "select pg_url from message where msg_id=" + id;
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			transFavPage = cursor.getString(0);
		}
		cursor.close();
		mDataBase.close();
		return transFavPage;

	}

	/**
	 * All four blog methods sort by blogid ASC, so shorttext, title, body and id line up by index.
	 */
	public ArrayList<String> getShortBlogText() {
		ArrayList<String> shortText = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "SELECT shorttext FROM blogs ORDER by blogid ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			shortText.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return shortText;

	}

	/**
	 * Blog titles in blogid order.
	 */
	public ArrayList<String> getBlogTitle() {
		ArrayList<String> blogTitle = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "SELECT blogtitle FROM blogs ORDER by blogid ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			blogTitle.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return blogTitle;

	}

	/**
	 * Full blog text in blogid order.
	 */
	public ArrayList<String> getBlogText() {
		ArrayList<String> blogText = new ArrayList<String>();
		mDataBase = getReadableDatabase();
		String whereClause = "SELECT blog FROM blogs ORDER by blogid ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			blogText.add(cursor.getString(0));
		}
		cursor.close();
		mDataBase.close();
		return blogText;

	}

	/**
	 * Blog ids as integers in ascending order.
	 */
	public ArrayList<Integer> getBlogIds() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		mDataBase = getReadableDatabase();
		String whereClause = "SELECT blogid FROM blogs ORDER by blogid ASC";
		Cursor cursor = mDataBase.rawQuery(whereClause, null);
		while (cursor.moveToNext()) {
			ids.add(cursor.getInt(0));
		}
		cursor.close();
		mDataBase.close();
		return ids;

	}

	/**
	 * Left empty because the database arrives fully built from assets, so if the helper calls it,
	 * it changes nothing in the copied file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Left empty, so nothing is migrated when the helper sees an older stored version.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
