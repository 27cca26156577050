/*
 * Opens ShotList dialog 1, the delete-all prompt; rows are removed only if the user then confirms.
 */
package com.DradaLio;

import android.view.View;

final class DeleteAllClickListener implements View.OnClickListener {
    
        private ShotList list;
        
        DeleteAllClickListener( ShotList list ){
                this.list = list;
        }
    
    @Override
    public final void onClick(View v) {
           
            list.showDialog(1);
            
            
    }
}
