/*
 * Launches LicenseCheck and checks that it starts no other activity: it writes false to the
 * setState flag, shows the licence dialog and the expiry toast, and finishes. Even a setState of
 * true stored beforehand does not let it through. In the licence dialog, the negative button only
 * finishes the activity, and the positive one also sends a view intent for the app's market page.
 * Preferences are read from the same SlatePrefFile store that the activity writes.
 */
package com.DradaLio;

import static com.DradaLio.DialogButtons.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's licence and expiry gate, with the licensing stand-in that always refuses. */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {

	/**
	 * Mode 0 is private mode, the store that LicenseCheck writes setState to.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SlatePrefFile", 0);
	}

	@Test
	public void refusedLicenceAndExpiryKeepTheSlateClosed() {
		LicenseCheck check = Robolectric.buildActivity(LicenseCheck.class).setup().get();
		// Reads with a default of true, so the check passes only if the activity itself stored
		// false.
		assertFalse(prefs().getBoolean("setState", true));
		assertEquals("Application License Not Found",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("Application time limit has expired", ShadowToast.getTextOfLatestToast());
		assertTrue(check.isFinishing());
		assertNull(shadowOf(check).getNextStartedActivity());
	}

	@Test
	public void storedAllowanceDoesNotPassTheGate() {
		// commit writes before it returns, so the value is in place when the activity is built.
		prefs().edit().putBoolean("setState", true).commit();
		LicenseCheck check = Robolectric.buildActivity(LicenseCheck.class).setup().get();
		assertFalse(prefs().getBoolean("setState", true));
		assertNull(shadowOf(check).getNextStartedActivity());
	}

	@Test
	public void licenceDialogExitClosesAndMarketOpensTheAppPage() {
		// Only create is run, which leaves the dialog open. Each button gets a fresh activity,
		// because a press finishes the one it belongs to.
		LicenseCheck exit = Robolectric.buildActivity(LicenseCheck.class).create().get();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(exit.isFinishing());

		LicenseCheck market = Robolectric.buildActivity(LicenseCheck.class).create().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent page = shadowOf(market).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The page is the market details URI for the app's package name.
		assertEquals("market://details?id=com.DradaLio", page.getDataString());
		assertTrue(market.isFinishing());
	}
}
