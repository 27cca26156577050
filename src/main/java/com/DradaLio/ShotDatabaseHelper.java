package com.DradaLio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class ShotDatabaseHelper extends SQLiteOpenHelper {
	
		/**
		 * The backup path in BackupTask holds this same name.
		 */
		private static final String DATABASE_NAME = "SLDradaLio";
		/**
		 * Raising this runs onUpgrade, which discards every stored shot.
		 */
		private static final int DATABASE_VERSION = 2;
		private static final String DATABASE_TABLE = "shotlist";
	   
		private static final String DATABASE_CREATE =
			"CREATE TABLE " + DATABASE_TABLE + " (" +
			ShotDatabase.KEY_ROWID + " INTEGER PRIMARY KEY," +
			ShotDatabase.KEY_SCENE + " TEXT,"  +
			ShotDatabase.KEY_TAKE + " TEXT,"  +
			ShotDatabase.KEY_ROLL + " TEXT,"  +
			ShotDatabase.KEY_TIMECODE + " TEXT,"  +
			ShotDatabase.KEY_CAMERA + " TEXT,"  +
			ShotDatabase.KEY_SPEED + " TEXT,"  +
			ShotDatabase.KEY_MISC + " TEXT,"  +
			ShotDatabase.KEY_NOTES + " TEXT);";
			
	
		
		ShotDatabaseHelper(Context context){
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			
		}

		@Override
		public final void onCreate(SQLiteDatabase db) {
		
			db.execSQL(DATABASE_CREATE);
			
		}

		@Override
		public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
			// Drop the table and create a new one.  This means if you change the
			// DATABASE_VERSION value it will just destroy the old version and create a new one.
			
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			// Recreates the table empty after the drop.
			onCreate(db);
		}
	}
