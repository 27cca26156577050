package com.DradaLio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

/** Presses a dialog's button as a user does: the dialog runs the press on the main looper. */
final class DialogButtons {

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
