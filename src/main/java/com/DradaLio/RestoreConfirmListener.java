/*
 * On Yes in the overwrite warning, starts a new DatabaseImportTask for the shot list with no
 * arguments; a fresh instance is needed because an AsyncTask runs only once.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    
    private ShotList list;
    
    RestoreConfirmListener(ShotList list ){
            this.list = list;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
           
            DatabaseImportTask import_db = new DatabaseImportTask(list);
            import_db.execute(new String[0]);
    }
}
