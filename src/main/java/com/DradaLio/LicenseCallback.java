/*
 * Receives license check results for a LicenseCheck activity and does nothing once that activity
 * is finishing. allow stores true under "setState" and opens the slate. dontAllow stores false and
 * shows dialog 0. applicationError shows the error code's name in a toast and opens the slate
 * without changing the stored state.
 */
package com.DradaLio;

import android.content.SharedPreferences;

import com.android.vending.licensing.LicenseCheckerCallback;

final class LicenseCallback implements LicenseCheckerCallback{
	
	LicenseCallback(LicenseCheck check){
		this.check = check;
	}
	
	private LicenseCheck check;
	
	@Override
	public final void allow() {
        if (!check.isFinishing()) {
            // Should allow user access.
        	check.allowed = true;

        	//store license check in the shprefs
        	SharedPreferences.Editor shprefs = check.prefs.edit();
        	shprefs.putBoolean("setState", check.allowed);
        	// commit writes synchronously, so the stored flag is in place before openSlate runs.
        	shprefs.commit();
            check.openSlate();
        }
	}
    
	@Override
	public final void applicationError(ApplicationErrorCode error) {
        if (!check.isFinishing()) {
            check.showToast("Error: " + error.name());
            check.openSlate();
        }
    }

	@Override
    public final void dontAllow() {
        if (!check.isFinishing()) {
            check.allowed = false;

            //store license check in the shprefs
            SharedPreferences.Editor prefedit = check.prefs.edit();
            prefedit.putBoolean("setState", check.allowed);
            prefedit.commit();
            check.showDialog(0);
    	}
    }
}
