/*
 * Edits a single shot row held in ShotDatabase. onCreate opens the database, binds the eight text
 * fields and wires the apply, clear and restore buttons to listeners that receive this activity.
 * The row id comes from the saved instance state first and from the launching intent's "_id" extra
 * second. loadShot copies the row into the fields, and saveShot writes them back on every pause
 * and instance-state save. When there is no id, the first save inserts a new row and keeps its id,
 * so later saves update that row.
 */
package com.DradaLio;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class ShotEdit extends Activity
{
	/**
	 * Opened in onCreate and closed in onDestroy, so it stays open for the whole life of the
	 * activity.
	 */
	private ShotDatabase shotDb;
	/**
	 * Null means the shot has not been saved yet; saveShot fills it after a successful insert.
	 */
	private Long shotId;
	/**
	 * Values as loaded from the row by loadShot.
	 */
	String slate,take,roll,camera,speed,timecode,notes,misc;
	EditText slateField,takeField,rollField,cameraField,speedField,timecodeField,notesField,miscField;
		
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Keeps the screen awake while this activity is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		
		shotDb=new ShotDatabase(this);
		
		shotDb.open();
		
	    setContentView(R.layout.editshot);//call xml file
	    
	    //enters variables with inflation
	    slateField=(EditText)findViewById(R.id.EditTextSlate);
	    takeField=(EditText)findViewById(R.id.EditTextTake);
	    rollField=(EditText)findViewById(R.id.EditTextRoll);
	    timecodeField=(EditText)findViewById(R.id.EditTextTC);
	    cameraField=(EditText)findViewById(R.id.EditTextCam);
	    speedField=(EditText)findViewById(R.id.EditTextSpeed);
	    notesField=(EditText)findViewById(R.id.EditTextNotes);
	    miscField=(EditText)findViewById(R.id.EditTextMisc);
	    
    	
    	Button applyButton=(Button)findViewById(R.id.btn_applyedit);
    	applyButton.setOnClickListener(new ShotEditApplyListener(this));
    	
    	Button clearButton=(Button)findViewById(R.id.btn_clear);
    	clearButton.setOnClickListener(new ShotEditClearListener(this));
    	
    	Button revertButton=(Button)findViewById(R.id.btn_undoedit);
    	revertButton.setOnClickListener(new ShotEditRestoreListener(this));
	    
	    // After recreation the id saved in onSaveInstanceState takes priority over the intent
	    // extra.
	    shotId=(savedInstanceState==null)?null:(Long)savedInstanceState.getSerializable("_id");
	    if (shotId==null)
	    {
	    	Bundle extras=getIntent().getExtras();
	    	// Bundle.getLong returns 0 when the key is absent, so extras without "_id" give an id
	    	// of 0 rather than null.
	    	shotId=(extras != null) ? extras.getLong("_id") : null;
	    }
	    // For a new shot the id is null and the title ends in "#null".
	    setTitle("SL DradaLio v3.0 "+"    EDIT SHOT INFORMATION - ENTRY #"+shotId);
	    loadShot();	    
	    
	    
	    
	}
	
	private void loadShot()
	{
		if (shotId!= null)
		{
	    	// Reads the current row of the cursor returned by getEntry; getColumnIndexOrThrow
	    	// throws IllegalArgumentException if a column name is missing.
	    	Cursor shot=shotDb.getEntry(shotId);
	    	// The activity manages the cursor, so it is deactivated and closed along with the
	    	// activity's lifecycle.
	    	startManagingCursor(shot);
	    	slateField.setText(shot.getString(shot.getColumnIndexOrThrow("scene")));
	    	takeField.setText(shot.getString(shot.getColumnIndexOrThrow("take")));
	    	rollField.setText(shot.getString(shot.getColumnIndexOrThrow("roll")));
	    	timecodeField.setText(shot.getString(shot.getColumnIndexOrThrow("timecode")));
	    	cameraField.setText(shot.getString(shot.getColumnIndexOrThrow("camera")));
	    	speedField.setText(shot.getString(shot.getColumnIndexOrThrow("speed")));
	    	notesField.setText(shot.getString(shot.getColumnIndexOrThrow("notes")));
	    	miscField.setText(shot.getString(shot.getColumnIndexOrThrow("misc")));
	    	
	    	//remembers the loaded values
	    	slate=slateField.getText().toString();
	    	take=takeField.getText().toString();
	    	roll=rollField.getText().toString();
	    	timecode=timecodeField.getText().toString();
	    	camera=cameraField.getText().toString();
	    	speed=speedField.getText().toString();
	    	notes=notesField.getText().toString();
	    	misc=miscField.getText().toString();
		}
	}
	
	//Saves the fields, inserting a new entry or updating the existing one.
	private void saveShot()
	{
		String slateEntry=slateField.getText().toString();
		String takeEntry=takeField.getText().toString();
		String rollEntry=rollField.getText().toString();
		String cameraEntry=cameraField.getText().toString();
		String speedEntry=speedField.getText().toString();
		String timecodeEntry=timecodeField.getText().toString();
		String miscEntry=miscField.getText().toString();
		String notesEntry=notesField.getText().toString();
		
		// The insertEntry argument order (timecode before camera, misc before notes) must match
		// ShotDatabase's signature.
		if (shotId==null)
		{
			long id=shotDb.insertEntry(slateEntry, takeEntry, rollEntry, timecodeEntry,
					cameraEntry, speedEntry, miscEntry, notesEntry);
			// An id of 0 or less leaves shotId null, so the next save tries another insert.
			if (id > 0)
			{
				shotId=id;
			}
		}
		else
	    {
		shotDb.updateEntry(shotId, slateEntry, takeEntry, rollEntry, timecodeEntry,
				cameraEntry, speedEntry, miscEntry, notesEntry);
	    }
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Saving on pause means that leaving the screen always keeps the edits.
		saveShot();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads the row after each resume, so the fields show the values that onPause just
		// saved.
		loadShot();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes the database that onCreate opened.
		shotDb.close();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves first so that a new shot has its inserted id before that id is written to the
		// bundle.
		saveShot();
		outState.putSerializable("_id", shotId);
	}
}
