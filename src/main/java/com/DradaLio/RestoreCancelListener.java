/*
 * The No button of the restore prompt does nothing, so no import starts and the current list
 * stays.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class RestoreCancelListener implements DialogInterface.OnClickListener {
    
    private ShotList list;
    
    RestoreCancelListener(ShotList list ){
            this.list = list;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {}
}
