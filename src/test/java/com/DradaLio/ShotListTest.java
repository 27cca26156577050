/*
 * Exercises ShotList and ShotEdit against a real ShotDatabase: rows are inserted straight into the
 * database, then the list is started and read through its ListView. ShadowDataDirectory maps the
 * data directory to the app's folder, so the backup and restore code finds the database file, and
 * ShadowEnvironment turns external storage on where a test needs it. Backup and restore report
 * through a toast that comes after background work, so nextToast polls and idles the main looper
 * until a new toast appears.
 */
package com.DradaLio;

import static com.DradaLio.DialogButtons.press;
import static com.DradaLio.Poll.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shot list and its editor, with the phone's data directory and external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDataDirectory.class)
public class ShotListTest {

	/**
	 * Set by start; the helpers below read this activity.
	 */
	private ShotList list;

	private static long insert(String scene, String notes) {
		// Opened and closed around each insert, so the list later reads committed rows.
		ShotDatabase database = new ShotDatabase(RuntimeEnvironment.getApplication()).open();
		// Arguments go scene, take, roll, timecode, camera, speed, notes, misc, as the row cells
		// checked below show; only scene and notes vary.
		long id = database.insertEntry(scene, "2", "3", "01:02:03:04", "A", "24fps", notes, "INT");
		database.close();
		return id;
	}

	private void start() {
		list = Robolectric.buildActivity(ShotList.class).setup().get();
	}

	private ListView rows() {
		ListView view = list.getListView();
		// Makes the adapter build the row views; without a layout pass the ListView would have no
		// children to read.
		shadowOf(view).populateItems();
		return view;
	}

	private String cell(int row, int id) {
		// The row number is the index of a visible child, which matches the data position for
		// these short lists.
		return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
	}

	private void click(int id) {
		list.findViewById(id).performClick();
	}

	/** Chooses an item of a row's context menu. */
	private void contextMenu(int itemId, int row) {
		ListView view = rows();
		// Builds the menu info a long press on that row would give, with the row's adapter id.
		AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(
				view.getChildAt(row), row, view.getItemIdAtPosition(row));
		// The menu item returns that info, so onContextItemSelected knows which row was chosen.
		list.onContextItemSelected(new RoboMenuItem(itemId) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		});
	}

	/** Waits for the toast that a backup or restore task shows when it ends. */
	private static String nextToast(int shownBefore) throws InterruptedException {
		until(() -> {
			// Idling the main looper runs what the background task posted back, including the
			// toast it shows when it ends.
			shadowOf(Looper.getMainLooper()).idle();
			// Compares the count rather than the text, so a message repeated from earlier still
			// counts as new.
			return ShadowToast.shownToastCount() > shownBefore;
		});
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void listShowsTheLoggedShotsWithAllColumns() {
		long id = insert("VFX1A", "wide");
		// Notes may be null; the email test shows how such a row is written.
		insert("VFX1B", null);
		start();
		assertEquals(2, rows().getCount());
		// The first cell shows the database row id that insert returned.
		assertEquals(String.valueOf(id), cell(0, R.id.RowEntryNumber));
		assertEquals("VFX1A", cell(0, R.id.RowScene));
		assertEquals("2", cell(0, R.id.RowTake));
		assertEquals("3", cell(0, R.id.RowRoll));
		assertEquals("01:02:03:04", cell(0, R.id.RowTimecode));
		assertEquals("A", cell(0, R.id.RowCamera));
		assertEquals("24fps", cell(0, R.id.RowSpeed));
		assertEquals("INT", cell(0, R.id.RowMisc));
		assertEquals("wide", cell(0, R.id.RowNotes));
		assertEquals("VFX1B", cell(1, R.id.RowScene));
	}

	@Test
	public void editedShotIsSavedAndShownOnReturn() {
		long id = insert("VFX1A", "wide");
		start();
		// Clicking a row starts ShotEdit with that row's id as an extra.
		shadowOf(rows()).performItemClick(0);
		Intent edit = shadowOf(list).getNextStartedActivity();
		assertEquals(id, edit.getLongExtra(ShotDatabase.KEY_ROWID, -1));

		// The editor is built from the intent the list sent, so it loads the same row.
		ActivityController<ShotEdit> editor = Robolectric.buildActivity(ShotEdit.class, edit).setup();
		ShotEdit shotEdit = editor.get();
		EditText take = (EditText) shotEdit.findViewById(R.id.EditTextTake);
		EditText notes = (EditText) shotEdit.findViewById(R.id.EditTextNotes);
		assertEquals("2", take.getText().toString());
		assertEquals("wide", notes.getText().toString());
		// Clear empties every field, the slate field included.
		shotEdit.findViewById(R.id.btn_clear).performClick();
		assertEquals("", take.getText().toString());
		assertEquals("", ((EditText) shotEdit.findViewById(R.id.EditTextSlate)).getText().toString());
		// Undo reloads the stored values, so the original take and timecode come back.
		shotEdit.findViewById(R.id.btn_undoedit).performClick();
		assertEquals("2", take.getText().toString());
		assertEquals("01:02:03:04", ((EditText) shotEdit.findViewById(R.id.EditTextTC)).getText().toString());
		take.setText("5");
		// The apply click only sets RESULT_OK and finishes, so the new take reaches the database
		// during the lifecycle steps driven next.
		shotEdit.findViewById(R.id.btn_applyedit).performClick();
		assertTrue(shotEdit.isFinishing());
		editor.pause().stop().destroy();

		// Delivers the result to the list, which then shows the edited take and keeps the notes.
		shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
		assertEquals("5", cell(0, R.id.RowTake));
		assertEquals("wide", cell(0, R.id.RowNotes));

		// Context item 3 opens the editor for the chosen row.
		contextMenu(3, 0);
		assertEquals(id, shadowOf(list).getNextStartedActivity().getLongExtra(ShotDatabase.KEY_ROWID, -1));
	}

	@Test
	public void deleteRemovesOneRowAndDeleteAllAsksFirst() {
		insert("VFX1A", null);
		insert("VFX1B", null);
		insert("VFX1C", null);
		start();
		// Context item 2 deletes row 1 (VFX1B), so VFX1C moves up to row 1.
		contextMenu(2, 1);
		assertEquals(2, rows().getCount());
		assertEquals("VFX1C", cell(1, R.id.RowScene));

		click(R.id.btn_deleteall);
		// The negative button of the confirm dialog keeps every row.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, rows().getCount());
		click(R.id.btn_deleteall);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete all entries?", shadowOf(confirm).getTitle());
		press(confirm, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, rows().getCount());
	}

	@Test
	public void emailSendsTheListAsTabSeparatedText() {
		// The email reads its address and production name from these preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("SlatePrefFile", 0).edit()
				.putString("", "crew@example.com").putString("prod_name", "Night Shoot").commit();
		long id = insert("VFX1A", null);
		start();
		click(R.id.btn_email);
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the email intent, which carries the address, subject and body.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("plain/text", email.getType());
		assertEquals("crew@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Production: Night Shoot Shot List:" + new SimpleDateFormat("MM/dd/yyyy").format(new Date()),
				email.getStringExtra(Intent.EXTRA_SUBJECT));
		// A tab-separated header of the column names, then one line per row with a tab after each
		// field; the null notes come out as ---.
		assertEquals("_id\tscene\ttake\troll\ttimecode\tcamera\tspeed\tmisc\tnotes\t\n"
				+ id + "\tVFX1A\t2\t3\t01:02:03:04\tA\t24fps\tINT\t---\t\n",
				email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backupAndRestoreGoThroughTheSdCard() throws Exception {
		// A mounted state lets backup and restore go ahead instead of stopping at the storage
		// check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		insert("VFX1A", "wide");
		start();
		int shown = ShadowToast.shownToastCount();
		click(R.id.btn_backuptosd);
		assertEquals("Export successful!", nextToast(shown));
		// The backup is written under SL_DradaLio on external storage; a length above zero shows
		// the copy ran.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SL_DradaLio/shotlist.db/SLDradaLio").length() > 0);

		click(R.id.btn_deleteall);
		// Deleting everything first means only the restore can bring the row back.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, rows().getCount());
		shown = ShadowToast.shownToastCount();
		click(R.id.btn_restorefromsd);
		assertEquals("Import successful!", nextToast(shown));
		assertEquals(1, rows().getCount());
		assertEquals("wide", cell(0, R.id.RowNotes));
	}

	@Test
	public void restoreAsksFirstAndKeepsTheListWithoutABackup() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		insert("VFX1A", null);
		start();
		click(R.id.btn_restorefromsd);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Loading shot list from backup will overwrite current list.  Okay?", shadowOf(ask).getTitle());
		// The negative answer cancels the restore and leaves the list as it was.
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, rows().getCount());

		int shown = ShadowToast.shownToastCount();
		click(R.id.btn_restorefromsd);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// No backup file exists yet, so the import fails and the list keeps its one row.
		assertEquals("Import failed", nextToast(shown));
		assertEquals(1, rows().getCount());
	}

	@Test
	public void failedCopyAndMissingStorageAreToldByAToast() throws Exception {
		start();
		click(R.id.btn_backuptosd);
		// With storage not mounted, each button shows its refusal toast at once, before any
		// background work starts.
		assertEquals("External storage is not available, unable to export data.", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_restorefromsd);
		assertEquals("External storage is not available, unable to import data.", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A directory at the backup file's path makes the export copy fail, which is reported
		// through a toast.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SL_DradaLio/shotlist.db/SLDradaLio").mkdirs());
		int shown = ShadowToast.shownToastCount();
		click(R.id.btn_backuptosd);
		assertEquals("Export failed", nextToast(shown));
	}
}
