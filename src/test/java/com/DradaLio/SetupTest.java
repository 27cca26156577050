/*
 * Drives the Setup activity and reads back what it keeps in SlatePrefFile. start builds a new
 * Setup through create, start and resume, so pausing or destroying the controller is what saves
 * the fields, and a second start is what loads them again. Two tests then build a Slate after
 * Setup has paused, to check that it uses the same stored values. The landscape qualifier selects
 * landscape resources, and ShadowPlayedSounds lets the clapper test tell which sound asset played.
 */
package com.DradaLio;

import static com.DradaLio.DialogButtons.press;
import static com.DradaLio.Poll.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The preferences screen, and the slate reading what it saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+land", shadows = ShadowPlayedSounds.class)
public class SetupTest {

	/**
	 * Replaced by each start call, so the helpers below always act on the latest Setup.
	 */
	private ActivityController<Setup> controller;
	private Setup setup;

	private void start() {
		controller = Robolectric.buildActivity(Setup.class).setup();
		setup = controller.get();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SlatePrefFile", 0);
	}

	private String text(int id) {
		return ((TextView) setup.findViewById(id)).getText().toString();
	}

	private void type(int id, String text) {
		((EditText) setup.findViewById(id)).setText(text);
	}

	private void click(int id) {
		setup.findViewById(id).performClick();
	}

	/**
	 * Clicks the child at that index; the click is what moves the group's checked button.
	 */
	private void choose(int groupId, int index) {
		((ViewGroup) setup.findViewById(groupId)).getChildAt(index).performClick();
	}

	/**
	 * Returns the view id of the checked button. The tests compare it with plain numbers, so they
	 * depend on the ids the layout gives its buttons.
	 */
	private int checked(int groupId) {
		return ((RadioGroup) setup.findViewById(groupId)).getCheckedRadioButtonId();
	}

	private boolean isChecked(int id) {
		return ((CheckBox) setup.findViewById(id)).isChecked();
	}

	/** Opens a dialog with its button, picks an item and closes it with the given button. */
	private void pickInDialog(int buttonId, int item, int closeWith) {
		// The button opens Setup's managed dialog, and getLatestAlertDialog picks it up.
		click(buttonId);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		// The positive button keeps the picked item; the negative one restores the last kept
		// value.
		press(dialog, closeWith);
	}

	@Test
	public void textSettingsAreSavedOnPauseAndLoadedOnResume() {
		start();
		type(R.id.prodname, "Night Shoot");
		type(R.id.dirname, "Ana");
		type(R.id.dpname, "Ben");
		type(R.id.cameraID, "B");
		type(R.id.EditTextEmail, "crew@example.com");
		// Going as far as destroy means the next start builds a new Setup, so the typed values can
		// only come back through the preferences.
		controller.pause().stop().destroy();
		assertEquals("Night Shoot", prefs().getString("prod_name", null));
		assertEquals("crew@example.com", prefs().getString("", null));

		start();
		assertEquals("Night Shoot", text(R.id.prodname));
		assertEquals("Ana", text(R.id.dirname));
		assertEquals("Ben", text(R.id.dpname));
		assertEquals("B", text(R.id.cameraID));
		assertEquals("crew@example.com", text(R.id.EditTextEmail));
	}

	@Test
	public void choicesAreSavedCheckedAgainAndUsedByTheSlate() {
		start();
		choose(R.id.RadioGroup01, 2);
		choose(R.id.radioGroup02, 1);
		choose(R.id.dateDisplayGroup, 2);
		choose(R.id.delayedTimerGroup, 3);
		// CheckBox01 starts ticked and the other boxes unticked, as the reset test shows, so one
		// click each leaves CheckBox01 off and the rest on.
		click(R.id.CheckBox01);
		click(R.id.CheckBox02);
		click(R.id.CheckBox03);
		click(R.id.CheckBox04);
		click(R.id.CheckBox_TCcontinue);
		click(R.id.CheckBox_SlateColor);
		click(R.id.CheckBox_AutoTake);
		controller.pause().stop().destroy();
		// Index 2 of RadioGroup01 is stored as 3, the same number the checked id is compared with
		// after the restart.
		assertEquals(3, prefs().getInt("tc_speed", 0));
		assertEquals(2, prefs().getInt("datedisplay", 0));

		start();
		assertEquals(3, checked(R.id.RadioGroup01));
		assertEquals(2, checked(R.id.radioGroup02));
		assertEquals(2, checked(R.id.dateDisplayGroup));
		assertEquals(3, checked(R.id.delayedTimerGroup));
		assertFalse(isChecked(R.id.CheckBox01));
		assertTrue(isChecked(R.id.CheckBox02) && isChecked(R.id.CheckBox03) && isChecked(R.id.CheckBox04));
		assertTrue(isChecked(R.id.CheckBox_TCcontinue) && isChecked(R.id.CheckBox_SlateColor)
				&& isChecked(R.id.CheckBox_AutoTake));
		// Pausing writes the choices before the Slate is built and reads them.
		controller.pause();

		ActivityController<Slate> slate = Robolectric.buildActivity(Slate.class).setup();
		// The 25 fps timecode rate and the delay of 5000 come from the stored tc_speed and
		// delayed-timer choices.
		assertEquals(25f, slate.get().getTimecodeFps(), 0.001);
		assertEquals(5000f, slate.get().getDelay(), 0.001);
		assertEquals("EXT/NITE/MOS", ((TextView) slate.get().findViewById(R.id.IntExt)).getText().toString());
		// Date display choice 2 gives day/month/year order for today's date.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
				((TextView) slate.get().findViewById(R.id.Date)).getText().toString());
		// Paused so the Slate does not keep running once the test is done.
		slate.pause();
	}

	@Test
	public void startTimecodeIsSetWithTheButtonsAndSavedAsUserTime() {
		start();
		assertEquals("Mode:Current Time", text(R.id.tc_mode));
		// Switching to a zero start puts the timecode in user mode; the digits start at 00:00:00.
		click(R.id.tc_reset2zero);
		assertEquals("Mode:User Time", text(R.id.tc_mode));
		// Button02, 03 and 04 step hours, minutes and seconds up, and Button06 steps hours down.
		// Here that gives hour 2-1=1, minute 2 and second 3.
		click(R.id.Button02);
		click(R.id.Button02);
		click(R.id.Button06);
		click(R.id.Button03);
		click(R.id.Button03);
		click(R.id.Button04);
		click(R.id.Button04);
		click(R.id.Button04);
		assertEquals("01", text(R.id.digihour));
		assertEquals("02", text(R.id.digimin));
		assertEquals("03", text(R.id.digisec));
		controller.pause();
		assertFalse(prefs().getBoolean("tcMode", true));
		// 3723000 = (1*3600 + 2*60 + 3) * 1000, the shown time in milliseconds.
		assertEquals(3723000, prefs().getLong("userTime", 0));
		// offsetTime is the elapsed-realtime clock at the pause. Robolectric does not move that
		// clock unless told to, so an exact match holds.
		assertEquals(SystemClock.elapsedRealtime(), prefs().getLong("offsetTime", 0));

		controller.resume();
		int before = LocalTime.now().toSecondOfDay();
		click(R.id.tc_reset2time);
		int after = LocalTime.now().toSecondOfDay();
		assertEquals("Mode:Current Time", text(R.id.tc_mode));
		int shown = LocalTime.parse(text(R.id.digihour) + ":" + text(R.id.digimin) + ":" + text(R.id.digisec))
				.toSecondOfDay();
		// The shown time must fall between the two readings; the after < before case lets a run
		// that crosses midnight pass.
		assertTrue(before <= shown && shown <= after || after < before);
		controller.pause();
		assertTrue(prefs().getBoolean("tcMode", false));
	}

	@Test
	public void eachTimecodeFieldWrapsBothWays() {
		start();
		click(R.id.tc_reset2zero);
		// From 00:00:00, one step down in each field wraps to its maximum, and one step up from
		// there wraps back to zero.
		click(R.id.Button06);
		click(R.id.Button07);
		click(R.id.Button08);
		assertEquals("23:59:59", text(R.id.digihour) + ":" + text(R.id.digimin) + ":" + text(R.id.digisec));
		click(R.id.Button02);
		click(R.id.Button03);
		click(R.id.Button04);
		assertEquals("00:00:00", text(R.id.digihour) + ":" + text(R.id.digimin) + ":" + text(R.id.digisec));
	}

	@Test
	public void speedDialogOkKeepsTheChoiceAndCancelRestoresIt() {
		start();
		// Item 3 is 24 fps; the positive button keeps it.
		pickInDialog(R.id.camSpeedBtn, 3, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Camera shooting speed:24 fps", text(R.id.TextView07));
		// Picking item 0 and then cancelling leaves the kept 24 fps label.
		pickInDialog(R.id.camSpeedBtn, 0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Camera shooting speed:24 fps", text(R.id.TextView07));
		controller.pause();
		// The kept speed is stored as its item index.
		assertEquals(3, prefs().getInt("frame_rate", 0));

		controller.resume();
		// Item 0 stands for no speed and clears the label.
		pickInDialog(R.id.camSpeedBtn, 0, DialogInterface.BUTTON_POSITIVE);
		assertEquals("No camera shooting speed selected.", text(R.id.TextView07));
		pickInDialog(R.id.camSpeedBtn, 5, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("No camera shooting speed selected.", text(R.id.TextView07));
	}

	@Test
	public void keptClapperSoundIsTheOneTheSlatePlays() throws Exception {
		start();
		// Item 2 of the sound dialog is the high beep.
		pickInDialog(R.id.Button_SoundFx, 2, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Current Sound: High beep", text(R.id.Text_SoundFX));
		controller.pause().stop().destroy();

		start();
		// Cancel restores savedSoundFx, which the restart loaded, so the label still names the
		// high beep.
		pickInDialog(R.id.Button_SoundFx, 0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Current Sound: High beep", text(R.id.Text_SoundFX));
		controller.pause();

		ActivityController<Slate> slate = Robolectric.buildActivity(Slate.class).setup();
		((ViewGroup) slate.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Reads the private pool of the AndroidSound that the Slate plays, to ask the shadow what
		// played.
		SoundPool sounds = ReflectionHelpers.getField(Images.clapSound, "soundPool");
		// The sound plays off the test thread, so the pool is polled until the high-beep asset
		// shows up.
		until(() -> shadowOf(sounds).wasPathPlayed("beep_high.ogg"));
		slate.pause();
	}

	@Test
	public void resetDataPutsTheDefaultsBack() {
		start();
		type(R.id.prodname, "Night Shoot");
		click(R.id.CheckBox01);
		click(R.id.CheckBox02);
		click(R.id.CheckBox_TCcontinue);
		choose(R.id.RadioGroup01, 4);
		pickInDialog(R.id.camSpeedBtn, 3, DialogInterface.BUTTON_POSITIVE);

		// The resetdata menu item puts every shown field and choice back to its default at once.
		shadowOf(setup).clickMenuItem(R.id.resetdata);
		assertEquals("Movie Title", text(R.id.prodname));
		assertEquals("Director's Name", text(R.id.dirname));
		assertEquals("DP/Cameraman's Name", text(R.id.dpname));
		assertEquals("", text(R.id.cameraID));
		assertEquals("No camera shooting speed selected.", text(R.id.TextView07));
		assertTrue(isChecked(R.id.CheckBox01));
		assertFalse(isChecked(R.id.CheckBox02) || isChecked(R.id.CheckBox_TCcontinue));
		// By default RadioGroup01 has id 1 checked, which is also the stored tc_speed.
		assertEquals(1, checked(R.id.RadioGroup01));
		controller.pause();
		assertEquals(1, prefs().getInt("tc_speed", 0));
		// Default -1, so a missing key fails; the reset speed is stored as index 0, no speed.
		assertEquals(0, prefs().getInt("frame_rate", -1));
	}
}
