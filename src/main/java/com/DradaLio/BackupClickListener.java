/*
 * Starts a database backup when clicked, but only while external storage is mounted for reading
 * and writing; otherwise it shows a short toast and starts nothing.
 */
package com.DradaLio;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class BackupClickListener implements View.OnClickListener {
    
        private ShotList list;

        BackupClickListener( ShotList list ){
                this.list = list;
        }
    
    @Override
    public final void onClick(View v) {
            if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) ){
            	// we can read and write the media
            	BackupTask backup_db = new BackupTask(list);
                // A new task is built for each click, since an AsyncTask instance can run only
                // once.
                backup_db.execute(new String[0]);
            }else{
            	Toast.makeText(list, "External storage is not available, unable to export data.", Toast.LENGTH_SHORT).show();
            }
           
            
    }
}
