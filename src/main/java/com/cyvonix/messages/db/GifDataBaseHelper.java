/*
 * Installs a prebuilt SQLite database from the app's assets and answers queries about categories,
 * messages and a second set of "new" gif tables. createDataBase runs first. Its helper
 * checkDataBase reads the current favorite ids into mid and newGid and deletes the file. The asset
 * is then copied in, and those ids are marked favorite again in the fresh copy. Every query or
 * update method opens a database through the helper, keeps the handle in the shared mDataBase
 * field, and closes it before returning. As a result, no connection stays open between calls.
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

public class GifDataBaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DataBaseHelper"; 
	
	/**
	 * Static and rewritten by every constructor, so all instances share the path most recently
	 * computed. It ends in "/databases/", the folder where SQLiteOpenHelper keeps DB_NAME, so the
	 * copied file is the one getReadableDatabase opens.
	 */
	private static String DB_PATH = "";
 
    private static final String DB_NAME = "gifs.db";
 
    private SQLiteDatabase mDataBase; 
    
    /**
     * Favorite ids from messages, read as strings by checkDataBase. createDataBase concatenates
     * them into "mid=" where clauses after the copy.
     */
    private ArrayList<String> mid = new ArrayList<String>();
    
    /**
     * Favorite gids from newgifs, kept and used like mid but applied to the newgifs table.
     */
    private ArrayList<String> newGid = new ArrayList<String>();
 
    private final Context mContext;

    
    public GifDataBaseHelper(Context context) { 
    	super(context, DB_NAME, null, 1); 
        this.mContext = context; 
        // From API 17 the data folder comes from ApplicationInfo.dataDir. Older builds assemble it
        // from the package name.
        if(android.os.Build.VERSION.SDK_INT >= 17){
    	    DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
    	}
    	else
    	{
    	     DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    	}
        
    }	
 
    
    public void createDataBase() throws IOException { 
    	boolean dbExist = checkDataBase(); 
    	if(!dbExist) {
          try {  
    		// Opening through the helper makes sure the databases folder and a file exist before
    		// copyDataBase writes there. The handle is closed again so the copy can overwrite the
    		// file. Any failure is ignored and the copy is still attempted.
    		this.getReadableDatabase(); 
            this.close(); 
          } 
          catch (Exception e){ } 
          try {
    		copyDataBase();
    		Log.e(TAG, "createDatabase database created");
    	  }
          catch (IOException mIOException) {
    		// Rethrown as an Error, which is not an Exception, so it passes through callers' catch
    		// (Exception) blocks.
    		throw new Error("ErrorCopyingDataBase   " + mIOException.getMessage());
          }
          
          // Restore the favorites collected before the database was replaced
          try{
          // Each id runs its own update, and a failure skips only that id. For example, mid
          // ["5","12"] gives "mid=5" and "mid=12". An id with no row in the new copy matches
          // nothing.
          mDataBase = this.getWritableDatabase();
          for (int i = 0; i < mid.size(); i++) {
        	  ContentValues cv = new ContentValues();
        	  cv.put("favorite", 1);
        	  	try {
        			mDataBase.update("messages", cv, "mid="+mid.get(i), null);
        		} catch (Exception ex) {}
		      }
          for (int i = 0; i < newGid.size(); i++) {
        	  ContentValues cv = new ContentValues();
        	  cv.put("favorite", 1);
        	  	try {
        			mDataBase.update("newgifs", cv, "gid="+newGid.get(i), null);
        		} catch (Exception ex) {}
		      }
          mDataBase.close();
          } catch(Exception e){}
        
        }
    } 
 
    /** 
     * Collects the ids of the current favorites, then deletes the existing database file
     * so that it gets copied again from the assets. 
     * @return true if the file still exists, false if it doesn't 
     */ 
    private boolean checkDataBase() {
    	
    	// If the file is missing, no favorites are read, delete does nothing, and the method
    	// returns false, so a copy follows.
    	File dbFile = new File(DB_PATH + DB_NAME); 
        if (dbFile.exists()) {
        	
        try{
        // The two favorite lists are read in separate open/close passes. A failed query on
        // messages still lets newgifs be read.
        mid = new ArrayList<String>();
        mDataBase = getReadableDatabase();
        try {
			Cursor c = mDataBase.rawQuery("select mid from messages where favorite=1", null);
			
			while (c.moveToNext()) {
				String id = c.getString(0);
				mid.add(id);
			}
			c.close();
		} catch (Exception ex) {}
        mDataBase.close();} catch(Exception e){}
        
        try{
        newGid = new ArrayList<String>();
        mDataBase = getReadableDatabase();
        try {
			Cursor c = mDataBase.rawQuery("select gid from newgifs where favorite=1", null);
			
			while (c.moveToNext()) {
				String id = c.getString(0);
				newGid.add(id);
			}
			c.close();
		} catch (Exception ex) {}
        mDataBase.close();} catch(Exception e){}
        
        }
        // Deletion happens only after both reads have closed their handles. Because the result is
        // exists() checked after deletion, it is true only when the delete failed. In that case
        // createDataBase skips both the copy and the restore.
        dbFile.delete(); 
        
        return dbFile.exists();
    } 
 
    /** 
     * Copies your database from your local assets-folder to the just created empty database in the 
     * system folder, from where it can be accessed and handled. 
     * This is done by transferring byte stream. 
     * */ 
    private void copyDataBase() throws IOException { 
    	InputStream mInput = mContext.getAssets().open(DB_NAME);
        // Copies in chunks of up to 2048 bytes. read returns -1 at the end of the stream, which
        // ends the loop. A 5000-byte asset is written as 2048, 2048 and 904.
        byte[] buffer = new byte[2048];
        int size;
        
        String outFileName = DB_PATH + DB_NAME;
 
        // FileOutputStream creates the file, or truncates it, at the same path the helper opens.
        OutputStream mOutput = new FileOutputStream(outFileName); 
        while ((size=mInput.read(buffer)) > 0) 
        { 
        	mOutput.write(buffer, 0, size); 
        } 
        mInput.close();
        mOutput.flush(); 
        mOutput.close();
    } 
 
    /**
     * Opens the file directly in read-write mode, without the helper. The handle stays in
     * mDataBase until close() releases it.
     */
    public boolean openDataBase() throws SQLException { 
    	String mPath = DB_PATH + DB_NAME; 
    	mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE); 
    	return mDataBase != null; 
    } 
 
    @Override 
    public synchronized void close() { 
    	if(mDataBase != null) 
    		mDataBase.close(); 
    	super.close(); 
    } 

	/**
	 * Left empty because the tables and rows come from the copied asset, not from SQL run here.
	 */
	@Override 
	public void onCreate(SQLiteDatabase db) { 
		
	} 
    
	/**
	 * Version is fixed at 1 in the constructor, and no migration runs.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/**
	 * Returns subsection names in viewid order. Only column 0 is read. An empty table gives an
	 * empty list.
	 */
	public ArrayList<String> GetAllSubCategories() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select subsectionName, SubSectionId from pageinfo order by viewid ASC", null);
		ArrayList<String> Categories = new ArrayList<String>();

		while (c.moveToNext()) {
			String catname = c.getString(0);
			Categories.add(catname);
		}
		c.close();
		mDataBase.close();
		return Categories;
    }
	
	/**
	 * If several rows share the name, the last row read wins. With no match the result is 0.
	 */
	public int GetSubCategoryId(String catName) {
	    mDataBase = getReadableDatabase();
		int id = 0;
		Cursor c = mDataBase.rawQuery("select SubSectionId from pageinfo where subsectionName = ?", new String[]{String.valueOf(catName)});

		while (c.moveToNext()) {
			id = c.getInt(0);
		}
		c.close();
		mDataBase.close();
		return id;
    }
	
	/**
	 * GetAllGifText, GetAllGifLock and GetAllGifID share this join and ORDER BY m.mid. Index i in
	 * each list therefore refers to the same message.
	 */
	public ArrayList<String> GetAllGifText(int catId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.message from messages m, messagedetails d where m.mid=d.mid and d.SubSectionId = " + catId +" order by m.mid ASC", null);
		ArrayList<String> GifText = new ArrayList<String>();

		while (c.moveToNext()) {
			String text = c.getString(0);
			GifText.add(text);
		}
		c.close();
		mDataBase.close();
		return GifText;
    }
	
	/**
	 * Lock values are read with getInt. A NULL column reads as 0 under Android's Cursor.
	 */
	public ArrayList<Integer> GetAllGifLock(int catId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.lock from messages m, messagedetails d where m.mid=d.mid and d.SubSectionId = " + catId +" order by m.mid ASC", null);
		ArrayList<Integer> GifLock = new ArrayList<Integer>();

		while (c.moveToNext()) {
			int lock = c.getInt(0);
			GifLock.add((Integer) lock);
		}
		c.close();
		mDataBase.close();
		return GifLock;
    }
	
	public ArrayList<Integer> GetAllGifID(int catId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.mid from messages m, messagedetails d where m.mid=d.mid and d.SubSectionId = " + catId +" order by m.mid ASC", null);
		ArrayList<Integer> GifID= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int id = c.getInt(0);
			GifID.add(id);
		}
		c.close();
		mDataBase.close();
		return GifID;
    }
	
	public ArrayList<Integer> GetAllFavoriteGif(int catId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.favorite from messages m, messagedetails d where m.mid=d.mid and d.SubSectionId = " + catId, null);
		ArrayList<Integer> FavoriteGif= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int favorite = c.getInt(0);
			FavoriteGif.add(favorite);
		}
		c.close();
		mDataBase.close();
		return FavoriteGif;
    }
	
	/**
	 * Returns sectionId as text from the last matching row, or "" when the subsection has no row.
	 */
	public String GetCategoryIdForURL(int catId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select sectionId from pageinfo where SubSectionId="+catId, null);
		String catID = "";

		while (c.moveToNext()) {
			// ID of category
			catID = c.getString(0);
		}
		c.close();
		mDataBase.close();
		return catID;
    }
	
   	/**
   	 * Same lookup as GetCategoryIdForURL but for url. The result is "" when nothing matches.
   	 */
   	public String GetURL(int catId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select url from pageinfo where SubSectionId="+catId, null);
		String URL = "";

		while (c.moveToNext()) {
			URL = c.getString(0);
		}
		c.close();
		mDataBase.close();
		return URL;
    }
   	
   	/**
   	 * Returns true whenever no exception occurs, even if zero rows match. For example, mid 7 with
   	 * no row logs 0 and still returns true. false means the open or the update threw.
   	 */
   	public boolean updateFavorite(int favorite, int mid) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("favorite", favorite);
			mDataBase = getWritableDatabase();
			int information = mDataBase.update("messages", cv, "mid="+mid, null);
			Log.e("Update", "informationupdated " + information + " " + mid + " " + favorite);
			mDataBase.close();
			return true;
		} catch (Exception ex) {
			Log.d("Update", ex.toString());
			mDataBase.close();
			return false;
		}
	}
   	
   	/**
   	 * Filters favorite = 1 and orders by mid, as GetAllFavoriteGifID and GetAllFavoriteGifF do.
   	 * The three lists line up by index.
   	 */
   	public ArrayList<String> GetAllFavoriteGifText() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select message from messages where favorite = 1 ORDER BY mid", null);
		ArrayList<String> FavoriteGifText = new ArrayList<String>();

		while (c.moveToNext()) {
			String Favorite = c.getString(0);
			FavoriteGifText.add(Favorite);
		}
		c.close();
		mDataBase.close();
		return FavoriteGifText;
    }
   	
   	public ArrayList<Integer> GetAllFavoriteGifID() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select mid from messages where favorite = 1 ORDER BY mid", null);
		ArrayList<Integer> FavoriteGifID = new ArrayList<Integer>();

		while (c.moveToNext()) {
			int Favorite = c.getInt(0);
			FavoriteGifID.add(Favorite);
		}
		c.close();
		mDataBase.close();
		return FavoriteGifID;
    }
   	
   	/**
   	 * Every element is 1 because of the filter, so the list's size is the number of favorite
   	 * messages.
   	 */
   	public ArrayList<Integer> GetAllFavoriteGifF() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select favorite from messages where favorite = 1 ORDER BY mid", null);
		ArrayList<Integer> FavoriteGifF = new ArrayList<Integer>();

		while (c.moveToNext()) {
			int Favorite = c.getInt(0);
			FavoriteGifF.add(Favorite);
		}
		c.close();
		mDataBase.close();
		return FavoriteGifF;
    }
   	
   	/**
   	 * Walks from message to subsection to page to get each favorite's url, ordered by m.mid like
   	 * the other favorite lists.
   	 */
   	public ArrayList<String> GetAllFavoriteURL() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("SELECT p.url from pageinfo p, messagedetails d, messages m \n" + 
									  "WHERE m.mid=d.mid AND d.SubSectionId=p.SubSectionId AND m.favorite=1 ORDER BY m.mid", null);
		ArrayList<String> FavoriteURL = new ArrayList<String>();

		while (c.moveToNext()) {
			String URL = c.getString(0);
			FavoriteURL.add(URL);
		}
		c.close();
		mDataBase.close();
		return FavoriteURL;
    }

   	/**
   	 * Same join as GetAllFavoriteURL, returning sectionId instead of url, in the same m.mid order.
   	 */
   	public ArrayList<String> GetCategoryIdForFavoriteURL() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("SELECT p.sectionId from pageinfo p, messagedetails d, messages m \n" + 
				  					  "WHERE m.mid=d.mid AND d.SubSectionId=p.SubSectionId AND m.favorite=1 ORDER BY m.mid", null);
		ArrayList<String> categoryIdForFavoriteURL = new ArrayList<String>();
	
		while (c.moveToNext()) {
			// ID of category
			String CategoryIdURL = c.getString(0);
			categoryIdForFavoriteURL .add(CategoryIdURL);
		}
		c.close();
		mDataBase.close();
		return categoryIdForFavoriteURL ;
	}
   	
   	/**
   	 * GetAllGifCatIDs and GetAllGifNew both read newgifscatdetail ordered by viewid. Their lists
   	 * are therefore parallel: index i pairs a subcatid with its new flag.
   	 */
   	public ArrayList<Integer> GetAllGifCatIDs() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("SELECT subcatid from newgifscatdetail ORDER by viewid", null);
		ArrayList<Integer> CatGifID = new ArrayList<Integer>();

		while (c.moveToNext()) {
			int id = c.getInt(0);
			CatGifID.add(id);
		}
		c.close();
		mDataBase.close();
		return CatGifID;
    }
   	
   	public ArrayList<Integer> GetAllGifNew() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("SELECT new from newgifscatdetail ORDER by viewid", null);
		ArrayList<Integer> New = new ArrayList<Integer>();

		while (c.moveToNext()) {
			int newFlag = c.getInt(0);			
			New.add(newFlag);
		}
		c.close();
		mDataBase.close();
		return New;
    }
   	
	/**
	 * One name per matching pageinfo row. The list is empty when the id is unknown.
	 */
	public ArrayList<String> GetOldGifCatText(int catGifId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select subsectionName from pageinfo WHERE SubSectionId = "+catGifId, null);
		ArrayList<String> CatTExt = new ArrayList<String>();

		while (c.moveToNext()) {
			String CatName= c.getString(0);
			CatTExt.add(CatName);
		}
		c.close();
		mDataBase.close();
		return CatTExt;
    }
	
	/**
	 * Looks the name up in newgifscat rather than pageinfo. The list is empty when catid has no
	 * row.
	 */
	public ArrayList<String> GetNewGifCatText(int GifCatId) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select catname from newgifscat WHERE catid = "+ GifCatId , null);
		ArrayList<String> CatTExt = new ArrayList<String>();
	
		while (c.moveToNext()) {
			String CatName= c.getString(0);
			CatTExt.add(CatName);
		}
		c.close();
		mDataBase.close();
		return CatTExt;
}
	
	/**
	 * Counterpart of GetSubCategoryId for newgifscat. The last match wins, and the result is 0
	 * when the name is absent.
	 */
	public int GetNewGifCategoryId(String CatName) {
	    mDataBase = getReadableDatabase();
		int id = 0;
		Cursor c = mDataBase.rawQuery("select catid from newgifscat where catname = ?", new String[]{String.valueOf(CatName)});

		while (c.moveToNext()) {
			id = c.getInt(0);
		}
		c.close();
		mDataBase.close();
		return id;
    }
	
	/**
	 * Lists gids linked to the category through newgifsdetails. The id is a Java int, so it is
	 * inserted as a numeric literal.
	 */
	public ArrayList<Integer> GetNewGifIDs(int catGifID) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.gid from newgifs m, newgifsdetails d where m.gid=d.gid and d.catid = " + catGifID, null);
		ArrayList<Integer> GifID= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int id = c.getInt(0);
			GifID.add(id);
		}
		c.close();
		mDataBase.close();
		return GifID;
    }
	
	public ArrayList<Integer> GetNewFavorite(int catGifID) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.favorite from newgifs m, newgifsdetails d where m.gid=d.gid and d.catid = " + catGifID, null);
		ArrayList<Integer> Favorite= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int fav = c.getInt(0);
			Favorite.add(fav);
		}
		c.close();
		mDataBase.close();
		return Favorite;
    }
	
	public ArrayList<Integer> GetNewLock(int catGifID) {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select m.lock from newgifs m, newgifsdetails d where m.gid=d.gid and d.catid = " + catGifID, null);
		ArrayList<Integer> Favorite= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int fav = c.getInt(0);
			Favorite.add((Integer) fav);
		}
		c.close();
		mDataBase.close();
		return Favorite;
    }
	
	/**
	 * Mirrors updateFavorite on newgifs keyed by gid. It returns true even when no row matched,
	 * and false only when an exception is caught.
	 */
	public boolean updateNewFavorite(int favorite, int gid) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("favorite", favorite);
			mDataBase = getWritableDatabase();
			int information = mDataBase.update("newgifs", cv, "gid="+gid, null);
			Log.e("Update", "informationupdated " + information + " " + gid + " " + favorite);
			mDataBase.close();
			return true;
		} catch (Exception ex) {
			Log.d("Update", ex.toString());
			mDataBase.close();
			return false;
		}
	}
	
	public ArrayList<Integer> GetFavoriteNewGifIDs() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select gid from newgifs where favorite = 1", null);
		ArrayList<Integer> FavoriteNewGifIDs= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int newID = c.getInt(0);
			FavoriteNewGifIDs.add(newID);
		}
		c.close();
		mDataBase.close();
		return FavoriteNewGifIDs;
    }
	
	/**
	 * Every element is 1, so this returns one entry per favorite in newgifs, matching the count
	 * from GetFavoriteNewGifIDs.
	 */
	public ArrayList<Integer> GetFavoriteNewFavorite() {
    	mDataBase = getReadableDatabase();
		Cursor c = mDataBase.rawQuery("select favorite from newgifs where favorite = 1", null);
		ArrayList<Integer> FavoriteNewFavorite= new ArrayList<Integer>();

		while (c.moveToNext()) {
			int favorite = c.getInt(0);
			FavoriteNewFavorite.add(favorite);
		}
		c.close();
		mDataBase.close();
		return FavoriteNewFavorite;
    }
	
 	
}
