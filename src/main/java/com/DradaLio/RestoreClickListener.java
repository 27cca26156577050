/*
 * Imports the backup only while external storage is mounted, else it toasts. If the list already
 * has entries, ShotList dialog 2 asks first and its Yes button starts the import; an empty list is
 * imported at once.
 */
package com.DradaLio;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class RestoreClickListener implements View.OnClickListener {
    
        private ShotList list;

        RestoreClickListener( ShotList list ){
                this.list = list;
        }
    
    @Override
    public final void onClick(View v) {
            if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED )){
            	//we can read the media
            	
            	if(list.itemCount > 0) list.showDialog(2);
                else {
                	
                	 // A new task is built each time, since an AsyncTask runs only once.
                	 DatabaseImportTask import_db = new DatabaseImportTask(list);
                     import_db.execute(new String[0]);
                }
               
            	
            }else{
            	Toast.makeText(list, "External storage is not available, unable to import data.", Toast.LENGTH_SHORT).show();
            }
            
            
    }
}
