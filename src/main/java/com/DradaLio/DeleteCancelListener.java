/*
 * The No button of the delete-all dialog does nothing, so the dialog just closes and every entry
 * stays.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    
    private ShotList list;
    
    DeleteCancelListener(ShotList list ){
            this.list = list;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {}
}
