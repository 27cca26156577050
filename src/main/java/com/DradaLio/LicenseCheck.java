package com.DradaLio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

import java.util.Calendar;

public class LicenseCheck extends Activity implements com.DradaLio.framework.Marker {
	// placeholder salt; generate 20 random bytes of your own
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Base64 public key the LicenseChecker uses to verify signed license responses.
	 */
	private String publicKey = "YOUR_BASE64_PUBLIC_KEY";
	
	SharedPreferences prefs;
	boolean allowed=false;
	
	private LicenseCheckerCallback mLicenseCallback;
	private LicenseChecker mChecker;
	/**
	 * Starts Slate and finishes this activity so that Back does not return to the gate screen.
	 */
	final void openSlate()
	{
		startActivity(new Intent(this, Slate.class));
        finish();
	}
	public final void showToast(String s)
    {
        // 0 is Toast.LENGTH_SHORT.
        int i = 0;
        Toast.makeText(this, s, i).show();
    }
	@Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    			prefs = getSharedPreferences("SlatePrefFile", 0);
    			allowed = prefs.getBoolean("setState",false);
    			// the stored state is overridden
    			allowed=true;
    			String deviceId = Settings.Secure.getString(this.getContentResolver(),
    					Settings.Secure.ANDROID_ID);
    			mLicenseCallback = new LicenseCallback(this);

    			mChecker = new LicenseChecker(this,
    				new ServerManagedPolicy(this,
    			             new AESObfuscator(salt, getPackageName(),
    					deviceId)), publicKey);

    			// checkAccess runs asynchronously and reports its result through LicenseCallback,
    			// not through a return value.
    			mChecker.checkAccess(mLicenseCallback);
    		
        }
        
        @Override
        protected Dialog onCreateDialog(int id) {
    		// We have only one dialog.
    		return new AlertDialog.Builder(this)
    				.setTitle("Application License Not Found")
    				.setCancelable(false)
    				.setMessage(
    						"Please make sure this device can access the internet to" +
    						" obtain a license.")
    				.setPositiveButton("Find App in Market",new MarketButtonListener(this))
    				.setNegativeButton("Exit",new LicenseExitListener(this))
    				.create();
    	}

    	@Override
    	protected void onDestroy() {
    		super.onDestroy();
    		// mChecker is created in onCreate, so this call relies on onCreate having completed;
    		// it lets the checker release its service resources.
    		mChecker.onDestroy();
    	}
    	
    	
        @Override
        protected void onResume() {
            super.onResume();

            Calendar cal = Calendar.getInstance();
            // set(year, month, day) changes only the date fields, so cal keeps the current time of
            // day; on the cutoff day itself cal2, created a moment later, compares as later and
            // the limit already applies.
            cal.set(2011, 10, 25);
            Calendar cal2 = Calendar.getInstance();
            int diff = cal2.compareTo(cal);
            // Calendar.compareTo returns 1 only when cal2 is later than cal; equal or earlier
            // times go to the else branch.
            if (diff==1)
            {
            	showToast("Application time limit has expired");
            	finish();
            	
            }
            else
            {
            	allowed=true;
            }
            if(allowed)openSlate();
        }
       
}
