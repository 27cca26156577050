/*
 * Runs the copy off the UI thread: onPreExecute shows the dialog, doInBackground calls
 * backupDatabase, and the Boolean that comes back as the Object result is cast by onPostExecute to
 * pick the success or failure toast.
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

/**
 * copies the shot list database file into the program folder on the sd card,
 * showing a progress dialog while it runs.
 *
 */
  final class BackupTask extends AsyncTask{
	   
	   private final ProgressDialog progressDialog;
	   private ShotList list;
	   
	   BackupTask(ShotList list ){
		   this.list = list;
		   progressDialog = new ProgressDialog(list);
	   }

	   @Override
	   protected void onPreExecute() {
	       this.progressDialog.setMessage("Backing up shot list to sd card...");
	       this.progressDialog.show();
	   }

	   @Override
	   protected Object doInBackground(Object... args) {
	      
		   return backupDatabase();
	   }
	   
	   /**
	    * Copies the file under the data directory whose path ends in SLDradaLio, the name
	    * ShotDatabaseHelper gives the database, and returns true only if the whole copy finishes
	    * without an IOException.
	    */
	   private static Boolean backupDatabase() {
		   File sd = Environment.getExternalStorageDirectory();
		   File data = Environment.getDataDirectory();
		   FileChannel source = null;
		   File backupbase;
		   File backupFile;
		   FileChannel destination = null;
		   String currentDBPath = "/data/com.DradaLio/databases/SLDradaLio";
		   
		   String backupDBPath = "SL_DradaLio/shotlist.db";
		  
			   File currentDB = new File(data, currentDBPath);
		        // mkdirs makes "shotlist.db" a directory, so the copy lands at
		        // SL_DradaLio/shotlist.db/SLDradaLio.
		        backupbase = new File(sd, backupDBPath);
		        if( !backupbase.exists()) backupbase.mkdirs();
		        
		       // File.getName returns the last path segment, so the copy is also named SLDradaLio.
		       backupFile = new File(backupbase, currentDB.getName());
		       
		       try {
		    
		       // If the file already exists, createNewFile returns false and does nothing; the
		       // output stream below overwrites it anyway.
		       backupFile.createNewFile();
		       source = new FileInputStream(currentDB).getChannel();
		   
		   
		    try {
		        destination = new FileOutputStream(backupFile).getChannel();
		    	
		        source.transferTo(0, source.size(), destination);
		       
		    } finally {
		    	
		    	// The channels are closed even when the transfer throws, and that exception still
		    	// reaches the outer catch.
		    	if (source != null)  source.close();
		    	if (destination != null)  destination.close();
		    	
		    }
		    return true;
		       }
		       catch (IOException e) {
					
					// Any IOException, such as a missing source file, ends the task with false,
					// which shows "Export failed".
					return false;
		       }

	    
	   }

	   @Override
	   protected void onPostExecute(Object o) {
		   
		   Boolean result = (Boolean) o;
		   
	      if (progressDialog.isShowing()) {
	         progressDialog.dismiss();
	      }
	      if( result) Toast.makeText(list, "Export successful!", Toast.LENGTH_SHORT).show();
	      else Toast.makeText(list, "Export failed", Toast.LENGTH_SHORT).show();
	      
	   }
	}
