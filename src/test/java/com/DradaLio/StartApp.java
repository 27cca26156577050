package com.DradaLio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric plays the phone. It launches LicenseCheck as the launcher does and prints
 * what it shows, then starts Slate behind the gate, as tries begin, and prints the slate's fields.
 * Run only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		LicenseCheck check = Robolectric.buildActivity(LicenseCheck.class, launch).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("LicenseCheck shows the dialog \"" + shadowOf(dialog).getTitle() + "\": "
				+ shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
				+ "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
		System.out.println("LicenseCheck toasts \"" + ShadowToast.getTextOfLatestToast() + "\"; finishing: "
				+ check.isFinishing() + "; activity started: " + shadowOf(check).getNextStartedActivity());

		// Slate asks for landscape in the manifest; the phone turns.
		RuntimeEnvironment.setQualifiers("+land");
		ActivityController<Slate> slate = Robolectric.buildActivity(Slate.class).setup();
		int[] fields = {R.id.Production, R.id.Rollname, R.id.Roll, R.id.Scenename, R.id.Scene, R.id.Takename,
				R.id.Take, R.id.Dirname, R.id.Director, R.id.Cam, R.id.DPname, R.id.DP, R.id.FPS, R.id.Date,
				R.id.IntExt};
		StringBuilder shown = new StringBuilder("Slate shows:");
		for (int id : fields) {
			shown.append(" [").append(((TextView) slate.get().findViewById(id)).getText()).append(']');
		}
		System.out.println(shown);
		slate.pause();
	}
}
