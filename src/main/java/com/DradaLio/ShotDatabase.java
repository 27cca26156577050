/*
 * Keeps one writable SQLite database for the shot table. open creates the helper and the database,
 * and every other method uses that database, so open must come before any of them; close releases
 * it through the helper. exportText hands the same open database to a DatabaseDumper, which
 * renders the whole list as text.
 */
package com.DradaLio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Handles all of the database operations.  We are dealing with only a single database
 * and a single table.  All fields other than the row id are text fields since they
 * will be displayed.
 */
public final class ShotDatabase implements com.DradaLio.framework.Marker{
	public static final String KEY_SCENE = "scene";
	public static final String KEY_TAKE = "take";
	public static final String KEY_ROLL = "roll";
	public static final String KEY_TIMECODE = "timecode";
	public static final String KEY_CAMERA = "camera";
	public static final String KEY_SPEED = "speed";
	public static final String KEY_NOTES = "notes";
	public static final String KEY_MISC = "misc";
	/**
	 * SimpleCursorAdapter requires a column named "_id", so the row key keeps this name.
	 */
	public static final String KEY_ROWID = "_id";

	private ShotDatabaseHelper helper;
	private SQLiteDatabase database;
	private final Context context;
	

	public ShotDatabase(Context context){
		this.context = context;
	}
	
	

	
	
	/**
	 * Returns the new row id, or -1 if the insert fails; notes comes before misc here, unlike in
	 * updateEntry.
	 */
	public final long insertEntry(String scene, String take,
			String roll, String timecode, String camera,String speed, String notes, String misc) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_SCENE, scene);
		initialValues.put(KEY_TAKE, take);
		initialValues.put(KEY_ROLL, roll);
		initialValues.put(KEY_TIMECODE, timecode);
		initialValues.put(KEY_CAMERA, camera);
		initialValues.put(KEY_SPEED, speed);
		initialValues.put(KEY_NOTES, notes);
		initialValues.put(KEY_MISC, misc);
		
		return database.insert(DATABASE_TABLE, null, initialValues);
	}
	

	public final ShotDatabase open()  {
		helper = new ShotDatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}



	/**
	 * True only if a row with this id existed and was deleted.
	 */
	public final boolean deleteEntry(long rowId) {
		return database.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	
	/**
	 * The parameter order puts misc before notes, the reverse of insertEntry, so callers must
	 * match each method's own order.
	 */
	public final boolean updateEntry(long rowId, String scene, String take,
			String roll, String timecode, String camera, String speed, String misc, String notes) {
		ContentValues args = new ContentValues();
		args.put(KEY_SCENE, scene);
		args.put(KEY_TAKE, take);
		args.put(KEY_ROLL, roll);
		args.put(KEY_TIMECODE, timecode);
		args.put(KEY_CAMERA, camera);
		args.put(KEY_SPEED, speed);
		args.put(KEY_MISC, misc);
		args.put(KEY_NOTES, notes);
		return database.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	

	public final Cursor getEntry(long rowId) {
		Cursor mCursor =
			database.query(true, DATABASE_TABLE, new String[] {KEY_ROWID,
					KEY_SCENE, KEY_TAKE, KEY_ROLL, KEY_TIMECODE,
					KEY_CAMERA,KEY_SPEED, KEY_MISC, KEY_NOTES}, KEY_ROWID + "=" + rowId, null,
					null, null, null, null);
		// When no row has this id, the cursor is simply empty; closing the cursor is left to the
		// caller.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	




	/**
	 * helper is set only by open, so close needs open to have run first.
	 */
	public final void close() {
		helper.close();
	}

	

	public final boolean deleteAll(){
		// A where-clause of "1" makes delete return the number of rows removed.
		return database.delete(DATABASE_TABLE, "1", null) > 0;
		
	}

	

	
	
	/**
	 * No sort order is given, so rows come in whatever order SQLite returns them; ShotList binds
	 * the columns by name.
	 */
	public final Cursor getAll(){
		return database.query(DATABASE_TABLE, new String[] {ShotDatabase.KEY_ROWID, ShotDatabase.KEY_SCENE,ShotDatabase.KEY_TAKE,ShotDatabase.KEY_ROLL,ShotDatabase.KEY_TIMECODE,ShotDatabase.KEY_CAMERA,ShotDatabase.KEY_SPEED,ShotDatabase.KEY_NOTES,ShotDatabase.KEY_MISC}, null, null, null, null, null);
		
	}
	

	/**
	 * Must match the table name that ShotDatabaseHelper creates.
	 */
	private static final String DATABASE_TABLE = "shotlist";
	

	
	

/**
* returns all of the shot entries as text, or null if the dump fails
* 
* @return
*/
	
	public final String exportText() {
		
		String exportText = null;
		
		DatabaseDumper shotList;
		
		shotList = new DatabaseDumper(this, database);
		
		// On an IOException the stack trace is printed and exportText stays null.
		try{
			exportText = shotList.dumpShotList();
		}catch(IOException e){
			e.printStackTrace();
		}
		
		return exportText;
	}	
	
	
	
	
}
