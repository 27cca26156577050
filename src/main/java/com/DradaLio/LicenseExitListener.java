/*
 * Finishes the license check activity when its dialog button is pressed, whatever the button
 * index.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class LicenseExitListener implements DialogInterface.OnClickListener {
    
    private LicenseCheck check;
    
    LicenseExitListener(LicenseCheck check ){
            this.check = check;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
           check.finish();
    }
}
