/*
 * Sends the user from the licence dialog to the app's market page: a press starts a view intent
 * for the market details of LicenseCheck's own package, then finishes that activity.
 */
package com.DradaLio;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketButtonListener implements DialogInterface.OnClickListener {
    
    private LicenseCheck check;
    
    MarketButtonListener(LicenseCheck check ){
            this.check = check;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
           // Opens the app's market page, then closes the LicenseCheck activity.
           check.startActivity(new Intent(Intent.ACTION_VIEW,
                   Uri.parse("market://details?id=" + check.getPackageName())));
           check.finish();
    }
}
