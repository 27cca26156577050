/*
 * Settings screen for the slate: names, camera speed, timecode speed and start time, LED colour,
 * date display, delayed timer, sound and a set of checkboxes. onCreate binds the widgets and
 * renumbers the radio buttons so each RadioGroup's checked id equals the integer stored in
 * preferences. onResume then loads every value from the "SlatePrefFile" preferences into the
 * widgets and fields, listener objects handed this activity change the fields while the screen is
 * open, and onPause writes them all back with a synchronous commit. onResume must run before the
 * reset menu item, because that handler reads prefs, which is only assigned in onResume and
 * onPause.
 */
package com.DradaLio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The activity is passed into each listener and dialog handler so that they can read and change
 * its package-visible fields.
 */
public class Setup extends Activity implements com.DradaLio.framework.Marker {
	private SharedPreferences prefs;
	private EditText prodName;
	private EditText directorName;
	private EditText dpName;
	private EditText cameraId;
	private EditText email;
	private DatePicker datePicker;
	private RadioGroup tcSpeedGroup;
	private RadioGroup ledColorGroup;
	private RadioGroup dateDisplayGroup;
	private RadioGroup delayGroup;
	private CheckBox internalCheck;
	private CheckBox externalCheck;
	private CheckBox niteCheck;
	private CheckBox mosCheck;
	private Button hourUpButton;
	private Button minuteUpButton;
	private Button secondUpButton;
	private Button hourDownButton;
	private Button minuteDownButton;
	private Button secondDownButton;
	private Button camSpeedButton;
	private Button soundFxButton;
	private CheckBox tcRunCheck;
	private CheckBox invertColorCheck;
	private CheckBox autoTakeCheck;
	TextView statusText;
	TextView hourText;
	TextView minuteText;
	TextView secondText;
	TextView tcModeText;
	TextView soundFxText;
	
	/**
	 * Timecode start time shown in the three digit views; onPause packs it into userTime as
	 * milliseconds.
	 */
	int hours = 0, minutes = 0, seconds = 0;
	/**
	 * Delayed-timer choice, equal to the checked id in delayGroup (0 to 3).
	 */
	protected int timeDelay;
	/**
	 * Date display choice, equal to the checked id in dateDisplayGroup (0 to 2).
	 */
	int dateDisplayMode;
	/**
	 * SystemClock.elapsedRealtime() captured when the screen is paused, stored next to userTime.
	 */
	private long offsetTime = 0;
	/**
	 * Start time in milliseconds: hours*3600000 + minutes*60000 + seconds*1000.
	 */
	private long userTime = 0;

	private boolean initialized = true;
	/**
	 * True for the "Current Time" timecode mode; persisted as "tcMode".
	 */
	boolean tcModeCurrent=true;
	/**
	 * frameRate and soundFx are indexes into speedLabels and soundLabels; savedFrameRate keeps the
	 * value that was last loaded or reset.
	 */
	int savedFrameRate, frameRate,soundFx;
	/**
	 * Timecode speed, equal to the checked id in tcSpeedGroup (1 to 5).
	 */
	int tcSpeed;
	String paddedText;
	private String dateString;
	/**
	 * LED colour, equal to the checked id in ledColorGroup (1 to 3).
	 */
	int ledColor;
	Calendar calendar = Calendar.getInstance();
	/**
	 * The digit offsets used in onCreate depend on this pattern: "14:07:33:0123" gives hours at
	 * 0-2, minutes at 3-5 and seconds at 6-8.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSSS");
	String currentTime = timeFormat.format(calendar.getTime());

	/** Camera shooting speeds for the "frame_rate" preference; index 0 means none chosen. */
	public static final String[] speedLabels = {"None", "18", "23.976", "24", "25", "29.97", "30",
			"48", "50", "60"};
	/** Clapper sounds for the "soundFX" preference, in the order of AndroidGame's sound files. */
	static final String[] soundLabels = {"Clapper", "Medium beep", "High beep"};
	
	/*Controls the UI of the entire settings menu. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.menu);
		prodName = (EditText) findViewById(R.id.prodname);
		prodName.getText();
		directorName = (EditText) findViewById(R.id.dirname);
		directorName.getText();
		dpName = (EditText) findViewById(R.id.dpname);
		dpName.getText();
		datePicker = (DatePicker) findViewById(R.id.DatePicker01);
		email = (EditText) findViewById(R.id.EditTextEmail);
		cameraId= (EditText) findViewById(R.id.cameraID);
		cameraId.getText();
		// DatePicker months are zero-based, so a month index of 2 is written as 3.
		dateString=(datePicker.getMonth() + 1) + "/" + datePicker.getDayOfMonth() + "/" + datePicker.getYear();
			
		tcSpeedGroup = (RadioGroup) findViewById(R.id.RadioGroup01);
		// Renumbering the buttons lets the listener and check(tcSpeed) use the stored speed value
		// directly as the view id.
		findViewById(R.id.RadioButton01).setId(1);
		findViewById(R.id.RadioButton02).setId(2);
		findViewById(R.id.RadioButton03).setId(3);
		findViewById(R.id.RadioButton04).setId(4);
		findViewById(R.id.RadioButton05).setId(5);
        tcSpeedGroup.setOnCheckedChangeListener(new FormatSelectListener(this));
        
        ledColorGroup = (RadioGroup) findViewById(R.id.radioGroup02);
		findViewById(R.id.radio0).setId(1);
		findViewById(R.id.radio1).setId(2);
		findViewById(R.id.radio2).setId(3);
        ledColorGroup.setOnCheckedChangeListener(new LedColorListener(this));
        
        dateDisplayGroup = (RadioGroup) findViewById(R.id.dateDisplayGroup);
		// Ids start at 0 here, matching the default of 0 read for "datedisplay" in onResume.
		findViewById(R.id.radio4).setId(0);
		findViewById(R.id.radio5).setId(1);
		findViewById(R.id.radio6).setId(2);
        dateDisplayGroup.setOnCheckedChangeListener(new DateDisplayListener(this));

        delayGroup = (RadioGroup) findViewById(R.id.delayedTimerGroup);
		// Ids 0 to 3 match the "timedelay" value that onResume passes to delayGroup.check.
		findViewById(R.id.delayedToff).setId(0);
		findViewById(R.id.delayedT1).setId(1);
		findViewById(R.id.delayedT3).setId(2);
		findViewById(R.id.delayedT5).setId(3);
        delayGroup.setOnCheckedChangeListener(new TimerRadioListener(this));
        
        
        
		hourText = (TextView) findViewById(R.id.digihour);
		minuteText = (TextView) findViewById(R.id.digimin);
		secondText = (TextView) findViewById(R.id.digisec);
		tcModeText = (TextView) findViewById(R.id.tc_mode);
		
		// The digits are seeded from the current clock, but onResume runs after onCreate and
		// overwrites them with the stored userTime.
		calendar = Calendar.getInstance();
		currentTime = timeFormat.format(calendar.getTime());
		String hoursText = currentTime.substring(0, 2);
		String minText = currentTime.substring(3, 5);
		String secText = currentTime.substring(6, 8);
		
		hourText.setText(hoursText);
		minuteText.setText(minText);
		secondText.setText(secText);
		
		// Integer.valueOf accepts leading zeros, so "07" becomes 7.
		hours = Integer.valueOf(hoursText);
		minutes = Integer.valueOf(minText);
		seconds = Integer.valueOf(secText);
		
		tcModeText.setText("Mode:" + "Current Time");
		
		hourUpButton = (Button) findViewById(R.id.Button02);
		hourDownButton = (Button) findViewById(R.id.Button06);
		minuteUpButton = (Button) findViewById(R.id.Button03);
		minuteDownButton = (Button) findViewById(R.id.Button07);
		secondUpButton = (Button) findViewById(R.id.Button04);
		secondDownButton = (Button) findViewById(R.id.Button08);
		
		statusText = (TextView) findViewById(R.id.TextView07);
		
		camSpeedButton = (Button) findViewById(R.id.camSpeedBtn);
		camSpeedButton.setOnClickListener(new OpenSpeedDialogListener(this));
		
		soundFxText = (TextView) findViewById(R.id.Text_SoundFX);
		soundFxButton = (Button) findViewById(R.id.Button_SoundFx);
		
		soundFxButton.setOnClickListener(new OpenSoundDialogListener(this));
		
		internalCheck = (CheckBox) findViewById(R.id.CheckBox01);
		externalCheck = (CheckBox) findViewById(R.id.CheckBox02);
		niteCheck = (CheckBox) findViewById(R.id.CheckBox03);
		mosCheck = (CheckBox) findViewById(R.id.CheckBox04);
		
        hourUpButton.setOnClickListener(new HourIncrementListener(this));
        minuteUpButton.setOnClickListener(new MinuteIncrementListener(this));
        secondUpButton.setOnClickListener(new SecondIncrementListener(this));
        hourDownButton.setOnClickListener(new HourDecrementListener(this));
        minuteDownButton.setOnClickListener(new MinuteDecrementListener(this));
        secondDownButton.setOnClickListener(new SecondDecrementListener(this));
        
        Button btn;
        btn = (Button) findViewById(R.id.tc_reset2time);
        btn.setOnClickListener(new SetCurrentTimeListener(this));
        btn = (Button) findViewById(R.id.tc_reset2zero);
        btn.setOnClickListener(new ResetTimeListener(this));

		tcRunCheck = (CheckBox) findViewById(R.id.CheckBox_TCcontinue);
		invertColorCheck = (CheckBox) findViewById(R.id.CheckBox_SlateColor);
		autoTakeCheck = (CheckBox) findViewById(R.id.CheckBox_AutoTake);

		
	}

	
	/**
	 * Sound index loaded in onResume, kept alongside soundFx, which the dialog listeners change.
	 */
	int savedSoundFx;
	/*Builds the camera shooting speed dialog (id 1) and the clapper sound dialog (id 2).
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Id 1 is the speed dialog and id 2 the sound dialog; any other id returns null.
		Dialog dialog = null;
		switch (id) 
		{
		case 2:
			dialog = new AlertDialog.Builder(this)
            .setIcon(R.drawable.icon)
            .setTitle("CLAPPER SOUND CHOICES")
            .setSingleChoiceItems(soundLabels, 0, new SoundSelectListener(this))
            .setPositiveButton("OK", new SoundConfirmListener(this))
            .setNegativeButton("CANCEL", new SoundCancelListener(this))
			.create();
			break;
		case 1:
			dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Camera Shooting Speed")
				.setSingleChoiceItems(speedLabels, 0, new SpeedSelectListener(this))
				.setPositiveButton("OK", new SpeedConfirmListener(this))
				.setNegativeButton("CANCEL", new SpeedCancelListener(this))
				.create();
			break;
		default:
			break;
			}
		return dialog;
	}
	
	/*This is the OnCreateOptionsMenu which basically provides the "settings" menu button at the bottom, in conjunction
	 * with the OnOptionsItemSelected, to reset the menu settings to default.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.prefmenu_title_icon, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Restores defaults in the widgets and fields only; nothing is stored until the next
		// onPause. LED colour, sound, date display, delay and the colour and auto-take checkboxes
		// keep their current values.
		case R.id.resetdata:
			prodName.setText("Movie Title");
			directorName.setText("Director's Name");
			dpName.setText("DP/Cameraman's Name");
			cameraId.setText("");
			frameRate=0;
			savedFrameRate=frameRate;
			// With frameRate forced to 0, only the first branch applies and the status shows that
			// no speed is selected.
			if(frameRate<=0)statusText.setText("No camera shooting speed selected.");
			if(frameRate>0)statusText.setText("Camera shooting speed:" + speedLabels[frameRate] + " fps");
			
			// prefs is assigned in onResume, so this line needs onResume to have run first; the
			// value read here is then replaced by the fixed default of 1 below.
			tcSpeed = prefs.getInt("tc_speed", 1);
			if(tcSpeed <= 0 || tcSpeed > 4) 
			{
				tcSpeed = 1;
			}
			internalCheck.setChecked(true);
			externalCheck.setChecked(false);
			niteCheck.setChecked(false);
			mosCheck.setChecked(false);
			tcModeCurrent=true;
			offsetTime=0;
			tcSpeedGroup.clearCheck();
			// Checking id 1 selects RadioButton01, which onCreate renumbered to 1.
			tcSpeedGroup.check(1);
			tcSpeed=1;
			tcRunCheck.setChecked(false); //TC Run Mode
			return true;
		}
		return false;
	}
	
	/*Stores the values entered into the slate settings in the shared preferences.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		// The preferences are fetched again here, so saving does not depend on onResume having
		// assigned them.
		prefs = getSharedPreferences("SlatePrefFile", 0);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putString("prod_name", prodName.getText().toString());
		prefEditor.putString("dir_name", directorName.getText().toString());
		prefEditor.putString("dp_name", dpName.getText().toString());
		prefEditor.putInt("frame_rate", frameRate);
		prefEditor.putInt("tc_speed", tcSpeed);
		prefEditor.putInt("ledColor", ledColor);
		prefEditor.putString("cam_ID", cameraId.getText().toString());
		prefEditor.putBoolean("int", internalCheck.isChecked());
		prefEditor.putBoolean("ext", externalCheck.isChecked());
		prefEditor.putBoolean("nite", niteCheck.isChecked());
		prefEditor.putBoolean("mos", mosCheck.isChecked());
		prefEditor.putBoolean("tcMode", tcModeCurrent);
		// The pause moment in elapsedRealtime is saved together with userTime so that both refer
		// to the same instant.
		offsetTime=SystemClock.elapsedRealtime();
		// Example: 1:02:03 gives 3600000 + 120000 + 3000 = 3723000 ms; int arithmetic is enough,
		// since 23:59:59 is about 86.4 million.
		userTime=((hours * 3600000) + (minutes * 60000) + (1000 * seconds));
		prefEditor.putLong("offsetTime", offsetTime);
		prefEditor.putLong("userTime", userTime);
		prefEditor.putString("", email.getText().toString());
		prefEditor.putBoolean("tcRun", tcRunCheck.isChecked());
		prefEditor.putBoolean("invColor", invertColorCheck.isChecked());
		prefEditor.putInt("soundFX", soundFx);
		prefEditor.putInt("timedelay", timeDelay);
		prefEditor.putInt("datedisplay", dateDisplayMode);
		prefEditor.putBoolean("autoTake", autoTakeCheck.isChecked());
		
		// commit writes synchronously, so the values are in the file before any other activity
		// reads them.
		prefEditor.commit();
		
		// Reports RESULT_OK to a caller that started this screen for a result.
		setResult(RESULT_OK);
	}
	
	/*This onResume will set all of the current variables from the STRING settings along with Integers to the activity thus
	 * generating the user's set movie preferences and settings.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		prefs = getSharedPreferences("SlatePrefFile", 0);
		prodName.setText(prefs.getString("prod_name", ""));
		directorName.setText(prefs.getString("dir_name", ""));
		dpName.setText(prefs.getString("dp_name", ""));
		cameraId.setText(prefs.getString("cam_ID", ""));
		
		// frameRate indexes speedLabels, so a stored value above 9 would throw
		// ArrayIndexOutOfBoundsException in the status line.
		frameRate=prefs.getInt("frame_rate", 0);
		savedFrameRate=frameRate;
		if(frameRate<=0)statusText.setText("No camera shooting speed selected.");
		if(frameRate>0)statusText.setText("Camera shooting speed:" + speedLabels[frameRate] + " fps");

		tcSpeed = prefs.getInt("tc_speed", 1);
		// Out-of-range speeds fall back to 1 so that check() always targets one of the renumbered
		// buttons 1 to 5.
		if(tcSpeed <= 0 || tcSpeed > 5) 
		{
			tcSpeed = 1;
		}
		tcSpeedGroup.check(tcSpeed);
		
		ledColor = prefs.getInt("ledColor", 1);
		// Colours outside 1 to 3 fall back to 1, matching the ids given to radio0 to radio2.
		if(ledColor <= 0 || ledColor > 3) 
		{
			ledColor = 1;
		}
		ledColorGroup.check(ledColor);

		internalCheck.setChecked(prefs.getBoolean("int", true));
		externalCheck.setChecked(prefs.getBoolean("ext", false));
		niteCheck.setChecked(prefs.getBoolean("nite", false));
		mosCheck.setChecked(prefs.getBoolean("mos", false));

		tcModeCurrent=prefs.getBoolean("tcMode", true);
		offsetTime=prefs.getLong("offsetTime",0);
		userTime=prefs.getLong("userTime",0);
		email.setText(prefs.getString("",""));
		
		// Reverses the packing done in onPause: 3723000 ms gives 1 h, 62 min % 60 = 2 min, 3723 s
		// % 60 = 3 s. Hours are not wrapped at 24.
		hours=(int)(userTime/(3600000));
		minutes=(int)(userTime/(60000)%60);
		seconds=(int)((userTime/1000)%60);
		
		
		// Pads to two digits by keeping the last two characters: 5 becomes "005" and then "05".
		paddedText="00"+hours;
		paddedText=paddedText.substring(paddedText.length() - 2);
		hourText.setText(paddedText);
		paddedText="00"+minutes;
		paddedText=paddedText.substring(paddedText.length() - 2);
		minuteText.setText(paddedText);
		paddedText="00"+seconds;
		paddedText=paddedText.substring(paddedText.length() - 2);
		secondText.setText(paddedText);
		tcRunCheck.setChecked(prefs.getBoolean("tcRun", false)); //TC Run Mode
		invertColorCheck.setChecked(prefs.getBoolean("invColor", false));
		
		soundFx = prefs.getInt("soundFX",0);
		savedSoundFx = soundFx;
		// soundFx must be 0 to 2, because it indexes soundLabels directly.
		soundFxText.setText("Current Sound: " + soundLabels[soundFx]);
		
		timeDelay = prefs.getInt("timedelay", 0);;
		// The stored delay value doubles as the radio id assigned in onCreate.
		delayGroup.check(timeDelay);
		 
		dateDisplayMode = prefs.getInt("datedisplay", 0);;
		dateDisplayGroup.check(dateDisplayMode);
		
		autoTakeCheck.setChecked(prefs.getBoolean("autoTake", false));
	}
}
