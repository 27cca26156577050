/*
 * On Yes, deletes every row in the shared database, then refreshes so the list and itemCount match
 * the empty table.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    
    private ShotList list;
    
    DeleteConfirmListener(ShotList list ){
            this.list = list;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
           
            list.database.deleteAll();
            list.refreshList();
            
    }
}
