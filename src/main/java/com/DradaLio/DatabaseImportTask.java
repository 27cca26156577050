/*
 * Copies a database file from external storage over the app's database file on a background
 * thread. onPreExecute shows a progress dialog, doInBackground returns the Boolean from
 * copyDatabase, and onPostExecute dismisses the dialog and shows a toast. On success it also calls
 * refreshList on the ShotList activity.
 */
package com.DradaLio;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

final class DatabaseImportTask extends AsyncTask{
	
	DatabaseImportTask(ShotList list){
		this.list = list;
		progress = new ProgressDialog(list);
	}
	private ShotList list;
	private final ProgressDialog progress;
	
	private static Boolean copyDatabase() {
		
		File dbFile = new File(Environment.getDataDirectory()
				+ "/data/com.DradaLio/databases/SLDradaLio"); // set the file to
																// where the db
																// is located
		File extDir = new File(Environment.getExternalStorageDirectory(),
				"SL_DradaLio/shotlist.db");

		// The path ending in shotlist.db is created as a directory, and the source file is looked
		// up inside it under the database file's name.
		if (!extDir.exists()) {
			extDir.mkdirs();
		}
		File extLoc = new File(extDir, dbFile.getName());

		try {

			// A missing source file gives false without touching the database file.
			if (!extLoc.exists()) {
				return false;
			}

			FileChannel src = new FileInputStream(extLoc).getChannel();
			FileChannel dst = null;
			try {
				dst = new FileOutputStream(dbFile).getChannel();
				src.transferTo(0, src.size(), dst);
			} finally {
				if (src != null) {
					src.close();
				}
				if (dst != null) {
					dst.close();
				}
			}

		} catch (IOException e) {
			return false;
		}

		return true;

	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		
		return copyDatabase();
	}
	
	@Override
	protected final void onPostExecute(Object boo) {
		
	    if (progress.isShowing()) { progress.dismiss(); }
	    // The cast holds because doInBackground only returns copyDatabase's Boolean.
	    if (((Boolean) boo).booleanValue()){
	    	Toast.makeText(list, "Import successful!", Toast.LENGTH_SHORT).show();
	    	list.refreshList();
	    }else{
	    	Toast.makeText(list, "Import failed", Toast.LENGTH_SHORT).show();
	    }
	}
	
	@Override
	protected final void onPreExecute() {
		
		progress.setMessage("Loading shot list from sdcard...");
		progress.show();
	}
}
