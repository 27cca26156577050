/*
 * Robolectric tests of the Slate activity in landscape. Each test seeds the "SlatePrefFile"
 * preferences, builds the activity, and then drives it through taps, button clicks, menu items and
 * pause/resume. It checks the views, the pixels of the rendered frame and the rows of the shot
 * database. userTime and clockAt work as a pair: the first stores a start time tied to the current
 * elapsedRealtime, and the second moves the shadow clock relative to that stored offset, so
 * timecodes are exact. Output of the background render thread is checked through until with a
 * condition, and the After hook pauses the activity so the thread stops before the next test.
 */
package com.DradaLio;

import static com.DradaLio.Poll.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.DradaLio.framework.FpsCounter;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The slate screen, landscape as its manifest asks, with its render thread running. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+land", shadows = ShadowPlayedSounds.class)
public class SlateTest {

	/**
	 * Both are set by start(); slate stays null in tests that never start the activity, which
	 * stopRenderThread relies on.
	 */
	private ActivityController<Slate> controller;
	private Slate slate;

	/**
	 * Tests write here and commit before start(), so the activity reads the values while it is
	 * created.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SlatePrefFile", 0);
	}

	private void start() {
		controller = Robolectric.buildActivity(Slate.class).setup();
		slate = controller.get();
	}

	@After
	public void stopRenderThread() {
		// Pausing joins the render thread, so a thread left alive cannot outlive the test; a
		// thread that is already stopped needs no pause.
		if (slate != null && renderThread().isAlive()) controller.pause();
	}

	private Thread renderThread() {
		// Reads private fields by name, so renaming gameView or renderThread in Slate breaks these
		// tests at run time rather than at compile time.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(slate, "gameView"), "renderThread");
	}

	private void tap() {
		((ViewGroup) slate.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	private String text(int id) {
		return ((TextView) slate.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		slate.findViewById(id).performClick();
	}

	/** The shot list's rows, each with its nine columns. */
	private static List<String[]> shots() {
		ShotDatabase database = new ShotDatabase(RuntimeEnvironment.getApplication()).open();
		Cursor cursor = database.getAll();
		List<String[]> rows = new ArrayList<>();
		while (cursor.moveToNext()) {
			String[] row = new String[cursor.getColumnCount()];
			// getString gives null for a NULL column, which is why shot[7] can be asserted null.
			for (int i = 0; i < row.length; i++) row[i] = cursor.getString(i);
			rows.add(row);
		}
		// until calls shots() again and again, so each call closes its cursor and database before
		// returning.
		cursor.close();
		database.close();
		return rows;
	}

	/** The eight timecode digits the frame buffer shows; each digit's art has its own colour. */
	private String shownTimecode() {
		Bitmap frame = ReflectionHelpers.getField(slate.getGraphics(), "bitmap");
		// Left edges of the eight digit cells, in pairs for hours, minutes, seconds and frames;
		// the wider gaps between pairs leave room for separators.
		int[] x = {80, 208, 368, 496, 656, 784, 944, 1072};
		StringBuilder shown = new StringBuilder();
		for (int position : x) {
			char digit = '?';
			for (int i = 0; i < 10; i++) {
				// The frame pixel 50 right of the cell edge at y 170 is compared with pixel (50,
				// 73) of each digit image; a cell matching no digit stays '?'.
				if (frame.getPixel(position + 50, 170) == Images.digits[i].getPixel(50, 73)) digit = (char) ('0' + i);
			}
			shown.append(digit);
		}
		return shown.toString();
	}

	private long offsetTime;

	/** Setup's saved user time, set now on the clock, which moves only when a test moves it. */
	private void userTime(long millis, int tcSpeed, int timeDelay) {
		// The clock reading is saved next to userTime, so Slate can measure how much time has
		// passed since it.
		offsetTime = SystemClock.elapsedRealtime();
		prefs().edit().putBoolean("tcMode", false).putLong("userTime", millis)
				.putLong("offsetTime", offsetTime).putInt("tc_speed", tcSpeed)
				.putInt("timedelay", timeDelay).commit();
	}

	/** Moves the clock to the given time since the user time was set. */
	private void clockAt(long millis) {
		// Moves the clock by the gap from its current reading, so millis is absolute from
		// offsetTime; e.g. offsetTime 1000 and a clock at 1000 with millis 1520 advances 1520 ms.
		ShadowSystemClock.advanceBy(Duration.ofMillis(offsetTime + millis - SystemClock.elapsedRealtime()));
	}

	@Test
	public void renderThreadDrawsWhileResumedAndIsJoinedOnPause() throws Exception {
		// 3723000 ms is 1 h 2 min 3 s; the expected 15 frames after 500 ms implies 30 frames a
		// second at tc_speed 5.
		userTime(3723000, 5, 0);
		start();
		Thread first = renderThread();
		clockAt(500);
		until(() -> shownTimecode().equals("01020315"));
		controller.pause();
		// No polling is needed here, because the thread is already dead when pause returns.
		assertFalse(first.isAlive());

		controller.resume();
		// Resume builds a new thread instead of restarting the joined one.
		assertNotSame(first, renderThread());
		assertTrue(renderThread().isAlive());
	}

	@Test
	public void fpsCounterMeasuresCallsWhileFramesAreCounted() throws Exception {
		FpsCounter counter = new FpsCounter();
		// The loop runs for 1.1 s, more than one second, so at least one full second of counting
		// ends before the final read.
		long end = System.nanoTime() + 1100000000L;
		while (System.nanoTime() < end) {
			counter.countFrame();
			counter.getFps();
			Thread.sleep(1);
		}
		assertNotEquals(100, counter.getFps());
	}

	@Test
	public void currentTimeModeFollowsTheWallClock() throws Exception {
		int before = LocalTime.now().toSecondOfDay();
		start();
		tap();
		until(() -> shots().size() == 1);
		int after = LocalTime.now().toSecondOfDay();
		String[] shot = shots().get(0);
		int shown = LocalTime.parse(shot[4].substring(0, 8)).toSecondOfDay();
		// Before and after bracket the logged second of day; after < before accepts a run that
		// crosses midnight, where the count wraps to zero.
		assertTrue(shot[4], (before <= shown && shown <= after) || after < before);
	}

	@Test
	public void userTimeRunsOnAtTheChosenSpeed() throws Exception {
		userTime(3723000, 2, 0);
		start();
		clockAt(1520);
		// 1520 ms after 01:02:03 gives 01:02:04, and the 12 frames from 0.52 s match 24 a second
		// at tc_speed 2.
		until(() -> shownTimecode().equals("01020412"));
		tap();
		until(() -> shots().size() == 1);
		String[] shot = shots().get(0);
		// The clock does not move between drawing and tapping, so the logged timecode equals the
		// drawn one.
		assertEquals("01:02:04:12", shot[4]);
	}

	@Test
	public void tapClapsLogsTheShotAndSecondTapAdvancesTheTake() throws Exception {
		prefs().edit().putString("cam_ID", "B").putBoolean("nite", true).putBoolean("autoTake", true).commit();
		start();
		tap();
		// Waits for both the logged row and the end of the pending clap before the frame and sound
		// are checked.
		until(() -> shots().size() == 1 && !slate.isClapPending());
		Bitmap frame = ReflectionHelpers.getField(slate.getGraphics(), "bitmap");
		assertEquals(Images.overlay.getPixel(0, 0), frame.getPixel(5, 5));
		SoundPool sounds = ReflectionHelpers.getField(Images.clapSound, "soundPool");
		assertTrue(shadowOf(sounds).wasPathPlayed("beep_med.ogg"));
		String[] shot = shots().get(0);
		assertEquals("1", shot[1]);
		assertEquals("1", shot[2]);
		assertEquals("1", shot[3]);
		assertTrue(shot[4].matches("\\d\\d:\\d\\d:\\d\\d:\\d\\d"));
		assertEquals("B", shot[5]);
		// No frame_rate is set, so the default rate is logged; nite with no int/ext keys gives
		// INT/NITE.
		assertEquals("24fps", shot[6]);
		assertNull(shot[7]);
		assertEquals("INT/NITE", shot[8]);

		// With autoTake, a second tap advances the take in both views and clears the clap without
		// logging a row.
		tap();
		assertEquals("2", text(R.id.Take));
		assertEquals("2", text(R.id.TakeInput));
		assertFalse(slate.isClapped());

		click(R.id.Roll);
		// After Roll has been clicked, a tap neither claps nor adds a row.
		tap();
		assertFalse(slate.isClapped());
		assertEquals(1, shots().size());
	}

	@Test
	public void countdownClapsOnlyWhenTheDelayEnds() throws Exception {
		userTime(3723000, 5, 2);
		start();
		clockAt(1000);
		tap();
		tap();
		assertTrue(slate.isClapped());
		// At 3999 ms the countdown is still running and nothing is logged.
		clockAt(3999);
		until(() -> shownTimecode().equals("01020629"));
		assertTrue(slate.isCountingDown());
		assertEquals(0, shots().size());

		clockAt(4000);
		until(() -> shots().size() == 1);
		String[] shot = shots().get(0);
		// The row logged at 4000 ms carries the 3999 ms frame (3726.999 s, 0.999 × 30 floored to
		// 29), not 01:02:07:00.
		assertEquals("01:02:06:29", shot[4]);
	}

	@Test
	public void countersChangeOnTheInputPanelAndSurvivePauseAndResume() {
		start();
		View input = slate.findViewById(R.id.relativeLayout1);
		click(R.id.Scene);
		assertEquals(View.VISIBLE, input.getVisibility());
		assertEquals(View.GONE, slate.findViewById(R.id.mainPanel).getVisibility());
		click(R.id.Button03);
		click(R.id.Button03);
		click(R.id.Button04);
		click(R.id.Button01);
		click(R.id.Button05);
		click(R.id.Button06);
		click(R.id.Button08);
		click(R.id.SceneInput);
		// Clicking SceneInput closes the panel, and after that the main labels and the input
		// labels must agree.
		assertEquals(View.GONE, input.getVisibility());
		assertEquals("2", text(R.id.Roll));
		assertEquals("2", text(R.id.Take));
		assertEquals("VFX2A", text(R.id.Scene));
		assertEquals("VFX2A", text(R.id.SceneInput));

		// Values must come back from storage on resume, including in the Input views.
		controller.pause().resume();
		assertEquals("2", text(R.id.RollInput));
		assertEquals("2", text(R.id.TakeInput));
		assertEquals("VFX2A", text(R.id.Scene));

		click(R.id.resetRoll_btn);
		click(R.id.resetTake_btn);
		click(R.id.resetScene_btn);
		assertEquals("1", text(R.id.Roll));
		assertEquals("1", text(R.id.Take));
		assertEquals("1", text(R.id.Scene));
	}

	@Test
	public void countersKeepTheirFloorsAndWrap() {
		start();
		Button take = (Button) slate.findViewById(R.id.Take);
		float takeSize = take.getTextSize();
		click(R.id.Button02);
		click(R.id.Button02);
		assertEquals("SERIES", text(R.id.Take));
		assertEquals("SERIES", text(R.id.TakeInput));
		// The word SERIES is drawn smaller, and the size comes back exactly once the take is
		// numeric again.
		assertTrue(take.getTextSize() < takeSize);
		click(R.id.Button01);
		assertEquals("1", text(R.id.Take));
		assertEquals(takeSize, take.getTextSize(), 0.01);

		click(R.id.Button04);
		// Roll already at 1 stays at 1, and so does Scene at 1 after Button09.
		assertEquals("1", text(R.id.Roll));
		click(R.id.Button09);
		assertEquals("1", text(R.id.Scene));
		click(R.id.Button07);
		// The scene letter steps from none back to Z and from Z forward to none.
		assertEquals("1Z", text(R.id.Scene));
		click(R.id.Button06);
		assertEquals("1", text(R.id.Scene));
		for (int i = 0; i < 4; i++) click(R.id.Button05);
		assertEquals("1", text(R.id.Scene));
	}

	@Test
	public void slateShowsTheSettings() {
		prefs().edit().putString("prod_name", "Night Shoot").putString("dir_name", "Ana")
				.putString("dp_name", "Ben").putString("cam_ID", "A").putInt("frame_rate", 5)
				.putBoolean("int", false).putBoolean("ext", true).putBoolean("mos", true)
				.putInt("datedisplay", 1).putBoolean("invColor", true).putBoolean("autoTake", true).commit();
		start();
		assertEquals("Night Shoot", text(R.id.Production));
		assertEquals("Ana", text(R.id.Director));
		assertEquals("Ben", text(R.id.DP));
		assertEquals("A", text(R.id.Cam));
		assertEquals("29.97fps", text(R.id.FPS));
		assertEquals("EXT/MOS", text(R.id.IntExt));
		assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(R.id.Date));
		assertEquals(0xffdddddd, ((TextView) slate.findViewById(R.id.Production)).getCurrentTextColor());
		assertEquals(1.5f, ((TextView) slate.findViewById(R.id.Takename)).getTextScaleX(), 0.01);

		// frame_rate 0 leaves FPS empty and invColor false gives black text; both take effect only
		// once resume reads them again.
		prefs().edit().putInt("frame_rate", 0).putBoolean("invColor", false).commit();
		controller.pause().resume();
		assertEquals("", text(R.id.FPS));
		assertEquals(0xff000000, ((TextView) slate.findViewById(R.id.Production)).getCurrentTextColor());
	}

	@Test
	public void menuOpensShotListAndSetupAndShowsAboutAndExits() {
		start();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(slate.getString(R.string.first_run), shadowOf(help).getMessage().toString());
		// The first-run help is shown once and is not shown again on resume.
		controller.pause().resume();
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		shadowOf(slate).clickMenuItem(R.id.shotlist);
		// getNextStartedActivity consumes each intent, so every check sees only the activity its
		// own menu item started.
		assertEquals(ShotList.class.getName(), shadowOf(slate).getNextStartedActivity().getComponent().getClassName());
		shadowOf(slate).clickMenuItem(R.id.preference);
		assertEquals(Setup.class.getName(), shadowOf(slate).getNextStartedActivity().getComponent().getClassName());
		shadowOf(slate).clickMenuItem(R.id.about);
		assertEquals(slate.getString(R.string.about_app),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		shadowOf(slate).clickMenuItem(R.id.exit);
		assertTrue(slate.isFinishing());
	}

	@Test
	public void volumeGoesToMaxOnResumeAndBackOnPause() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Setting level 3 before start lets the restore on pause be checked against a known value.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		start();
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("Volume Set To Max", ShadowToast.getTextOfLatestToast());
		controller.pause();
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("Original Volume Level Restored", ShadowToast.getTextOfLatestToast());
	}
}
