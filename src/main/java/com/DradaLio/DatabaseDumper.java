/*
 * Builds a tab-separated text dump of the shotlist table: one header row of column names, then one
 * row per record. It first queries sqlite_master and goes on only when that query returns at least
 * one row. Both cursors are closed before the text is returned.
 */
package com.DradaLio;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseDumper {

	public DatabaseDumper(ShotDatabase host, SQLiteDatabase database){
		this.host = host;
		this.database = database;
	}
	private ShotDatabase host;
	private SQLiteDatabase database;
	
	public final String dumpShotList() throws java.io.IOException {

		final String kSQLiteMasterTable = "sqlite_master";

		String dumpData = "";

		SQLiteDatabase db = database;
		String tableName = "shotlist";
		String sql = "select * from " + kSQLiteMasterTable;
		Cursor s = db.rawQuery(sql, new String[0]);
		// skip some tables we know are going to be there but aren't
		// interesting.
		// dont dump sequence table
		if (s.moveToFirst()
				&& !tableName.equals("android_metadata")
				&& !tableName.equals("sqlite_sequence")
				&& !tableName.startsWith("uidx")) {

			String query = "select * from " + tableName;
			Cursor c = db.rawQuery(query, new String[0]);

			// An empty table yields an empty string, without even the header row, because the
			// header is written only after moveToFirst succeeds.
			if (c.moveToFirst()) {
				// dump schema
				int numCol = c.getColumnCount();

				for (int i = 0; i < numCol; i++) {
					dumpData += c.getColumnName(i) + "\t";
				}
				dumpData += "\n";

				// dump data
				do {
					String data = "";
					for (int i = 0; i < numCol; i++) {
						// Null or empty values become "---", so no cell in the dump is blank
						// between its tabs.
						data = c.getString(i);
						if (data == null || data.equals(""))
							data = "---";
						dumpData += data + "\t";
					}
					dumpData += "\n";
				} while (c.moveToNext());
			}
			c.close();
		}
		s.close();

		return dumpData;
	}
}
