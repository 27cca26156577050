/*
 * Runs a film slate screen: a surface view drawn by a render thread from a fixed-size frame
 * buffer, with Android views for the production title, roll, scene, take, crew, date and shot
 * details laid over it. onCreate loads the slate images, opens the preferences and the shot
 * database helper, builds two view panels in code and attaches click listeners, each constructed
 * with this activity. onResume refills every label from SharedPreferences, restores the roll, take
 * and scene counters, raises the music stream to full volume and starts a new render thread.
 * onPause writes the counters back, joins that thread and restores the volume captured in
 * onCreate, while the database is opened in onStart and closed in onStop. logShot turns the text
 * on the slate's buttons into a shot record, and getters expose timecode, delay, clap and MOS
 * state through the Game and Marker interfaces.
 */
package com.DradaLio.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.DradaLio.Images;
import com.DradaLio.R;
import com.DradaLio.Setup;
import com.DradaLio.ShotDatabase;
import com.DradaLio.ShotList;
import com.DradaLio.framework.Game;
import com.DradaLio.framework.Graphics;
import com.DradaLio.framework.Marker;
import com.DradaLio.framework.Screen;
import com.DradaLio.framework.SoundLoader;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Serves as both the Activity and the Game and Marker implementation, so every listener and screen
 * that holds this object shares one set of counters, flags and views.
 */
public abstract class AndroidGame extends Activity implements Marker, Game {
    
    /**
     * Surface the render thread draws on. onResume and onPause drive it by setting its running and
     * paused flags and replacing its renderThread.
     */
    private GameView gameView;
	/**
	 * Draws into the same frame buffer bitmap that gameView is given, so drawing through
	 * getGraphics appears on the surface.
	 */
	private Graphics graphics;
	private Marker fileIO;
    private SoundLoader soundLoader;
	/**
	 * Obtained once in onCreate from getCurrentScreen and resumed on each onResume, so it must be
	 * set before the first resume.
	 */
	Screen screen;
	/**
	 * Outermost container of all slate views. onResume searches it by id to recolor the cells for
	 * the inverted-color setting.
	 */
	private View rootLayout;
    /**
     * Production title label, filled from the "prod_name" preference on each resume.
     */
    private TextView productionText;
	private Context context;
	
	private SurfaceView surfaceView;
	
	//permanent local variables used to keep track of current slate values
	int takeNumber=1;
	/**
	 * Restored from the "Roll" preference in onResume and saved back under the same key in
	 * onPause.
	 */
	int rollNumber=1;
	private int defaultDelay = 3;
	/**
	 * prefixIndex indexes SCENE_PREFIXES (0..3) and sceneLetter indexes SCENE_LETTERS (0..24).
	 * onResume uses the stored values directly as array indices, so any value outside those ranges
	 * throws when the scene label is built.
	 */
	int prefixIndex = 0,
			sceneNumber = 1,
			sceneLetter = 0;
	
	/**
	 * True when the slate shows current time rather than a user-set timecode. Read from "tcMode"
	 * with a default of true and reported by isCurrentTimeMode.
	 */
	private boolean tcMode;
	
	private SharedPreferences prefs;
	private ShotDatabase database;
	
	long elapsedMillis = 0;
	
	/**
	 * Both are loaded from the "offsetTime" and "userTime" preferences on every resume and default
	 * to 0 when the keys are absent.
	 */
	private long offsetTime=0,
			userTime=0;
	
	/**
	 * Found by id after the views are added to the window. logShot reads camText, fpsText and
	 * intExtText, and onResume writes all of them.
	 */
	private TextView directorText,
			dpText,
			camText,
	 		fpsText,
	 		intExtText,
			takeNameText,
			dateText;
	
	/**
	 * takeButton, rollButton and sceneButton sit on the main panel, and each input button on the
	 * input panel shows the same value. onResume writes both of each pair together so they match.
	 */
	Button takeButton,
			rollButton,
			sceneButton,
			rollInputButton,
			sceneInputButton,
			takeInputButton;
	
    /**
     * Index 0 is the smaller size used when the take shows "SERIES", and index 1 is the regular
     * size for a take number. Both are computed once in onCreate.
     */
    int[] textSizes = new int[2];

    // game state variables
    boolean inputVisible = false;
	public boolean clapped = false;
	
    /**
     * Exactly one of the two is visible at a time, switched only through setInputVisible after
     * onCreate.
     */
    private View mainPanel,inputPanel;

    
	/**
	 * Replaced on every resume so the date label reflects the day the activity returned to the
	 * foreground.
	 */
	private Calendar calendar = Calendar.getInstance();
	
	//set the default date format. Defaults to MM/dd/yyyy.
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	
	/**
	 * Filled in onCreate before any view size is computed, because every width, height and text
	 * size below is derived from it.
	 */
	private DisplayMetrics metrics = new DisplayMetrics();
	
	//interior, exterior and night flags read from the setup preferences
	private boolean intSelected, extSelected,niteSelected;

	/**
	 * Slash-joined INT, EXT, NITE and MOS labels built in onResume. It is empty when none of them
	 * is selected.
	 */
	private String intExtValue;
    private float displayDensity;

	/**
	 * When set from the "autoTake" preference, onResume stretches the "Take" label horizontally by
	 * 1.5 so the mode is visible on the slate.
	 */
	boolean autoTake;
	
	/**
	 * Builds the dialog for showDialog: id 1 is the about box and id 2 is the first-run help. Both
	 * use the app icon and name as the header and an OK button with ConfirmDialogListener. Any
	 * other id falls through the switch and returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int which) {
	    Dialog dialog = null;
	    TextView message;
	    String msg;
	    switch (which) {

	        case 1: 
	            // do the work to define the about message Dialog
	            message = new TextView(this);
	            // getText returns a CharSequence, and the cast to String holds only while the
	            // resource text has no styling spans.
	            msg = (String) getText(R.string.about_app);
	            message.setText(msg);
	            message.setPadding(56,0,56,0);
	            message.setTextSize(18);
	            dialog = new AlertDialog.Builder(this)
	            .setIcon(R.drawable.icon)
	            .setTitle(R.string.app_name)
	            .setPositiveButton("OK", new ConfirmDialogListener(this))
	            .setMessage(msg)
	            .create();
	            break;
	        case 2: 
	            // do the work to define the help message Dialog
	            message = new TextView(this);
	            msg = (String) getText(R.string.first_run);
	            message.setText(msg);
	            message.setTextSize(18);
	            dialog = new AlertDialog.Builder(this)
	            .setIcon(R.drawable.icon)
	            .setTitle(R.string.app_name)
	            .setPositiveButton("OK", new ConfirmDialogListener(this))
	            .setMessage(msg)
	            .create();
	            break;
	    }
	    return dialog;
	}

    @Override
    public final Graphics getGraphics() {
        return graphics;
    }

    /**
     * Called by the render side to store a shot. It needs the database opened in onStart, so it
     * must run between onStart and onStop.
     */
    @Override
    public final void logShot(String timecode) {
		// Records one shot row from the text currently shown on the scene, take and roll buttons,
		// plus the camera, frame rate and INT/EXT labels, with the given timecode. Because values
		// are read from the views, a series take is stored as the word "SERIES".
		String 	sceneText = sceneButton.getText().toString(),
				takeText = takeButton.getText().toString(),
				rollText = rollButton.getText().toString();
		String camera = camText.getText().toString();
		String fps = fpsText.getText().toString();
		String shotType=intExtText.getText().toString();
		// The seventh argument is passed as null, so the call supplies no value for that field.
		// The others are the label strings read just above.
		database.insertEntry(sceneText, takeText, rollText, timecode, camera, fps,null,shotType);
    }

    /**
     * Stores the flag that isClapPending reports. It is not saved to preferences, so it starts
     * false on every new activity instance.
     */
    @Override
    public final void setClapPending(boolean clapPending) {
        this.clapPending = clapPending;
    }

    /**
     * Swaps the lower half of the slate between the display panel and the editing panel. Both
     * panels get a top margin of half the screen height in onCreate, so the one shown always takes
     * the same place. On a 720-pixel-high screen that is 360 pixels down.
     */
    protected final void setInputVisible(boolean visible) {
        this.inputVisible = visible;
        if(inputVisible) {
            inputPanel.setVisibility(View.VISIBLE);
            mainPanel.setVisibility(View.GONE);
        }
        else {
            inputPanel.setVisibility(View.GONE);
            mainPanel.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public final boolean isClapped() {
		return clapped;
	}
	
	/**
	 * mosSelected is reread from the "mos" preference on each resume, so this reflects the setting
	 * at the last resume.
	 */
	@Override
	public final boolean isMos(){
		return mosSelected;
	}
	
	@Override
	public final boolean isClapPending() {
		// Reports the flag set through setClapPending.
		return clapPending;
	}
	
	/**
	 * countingDown starts false, and stopCountdown clears it.
	 */
	@Override
	public final boolean isCountingDown() {
		return countingDown;
	}
	
	@Override
	public final boolean isCurrentTimeMode(){
		return tcMode;
	}
	
	/**
	 * Set on each resume to one entry of TC_SPEEDS chosen by the "tc_speed" preference.
	 */
	@Override
	public final float getTimecodeFps() {
		return timecodeFps;
	}
	
	/**
	 * Returns startTime, which starts at 0 when the activity is created.
	 */
	@Override
	public final long getStartTime(){
		return startTime;
	}
	
	@Override
	public final long getOffsetTime(){
		return offsetTime;
	}
	
	@Override
	public final long getUserTime(){
		return userTime;
	}
	
	/**
	 * Package-visible so classes in this package can read it, while others go through
	 * setClapPending and isClapPending.
	 */
	boolean clapPending = false;

	boolean countingDown;
	
	/**
	 * Loaded from the "tcRun" preference on each resume and reported by isTcRun.
	 */
	private boolean tcRunning = false;

	/**
	 * Frame rate for timecode, always one of the five TC_SPEEDS values once onResume has run.
	 */
	private float timecodeFps;

	long startTime = 0;
	
	/**
	 * Only clears the flag. Whatever polls isCountingDown sees the change on its next check.
	 */
	@Override
	public final void stopCountdown(){
		countingDown = false;
	}

	@Override
	public final boolean isTcRun(){
		return tcRunning;
	}
	
	/**
	 * Obtained in onCreate and used to raise the music stream to maximum on resume and put it back
	 * on pause.
	 */
	private AudioManager audioManager;
	/**
	 * originalVolume is captured once in onCreate, before the first onResume raises the level.
	 * Every onPause restores that same value, not the level in effect just before the resume.
	 */
	private int originalVolume,maxVolume;

	/**
	 * Converts the "timedelay" index into milliseconds. With timeDelay 2 this returns 3000. An
	 * index outside 0..3 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final float getDelay(){
		return timeDelays[timeDelay];
	}

	/**
	 * Public and rewritten from preferences on each resume. It also decides whether "MOS" is added
	 * to the INT/EXT label.
	 */
	public boolean mosSelected;

	/**
	 * Kept between 1 and 3: onResume sets it to 1 when the stored "ledColor" is outside that
	 * range.
	 */
	public int ledColor = 1;
	
	/**
	 * Values for the "timedelay" preference
	 */
	public float[] timeDelays = {0, 1000, 3000, 5000};
	/**
	 * Raw "timedelay" preference value, used as the index into timeDelays by getDelay.
	 */
	protected int timeDelay;

	/**
	 * Used to hold the names of the various types of clapperboard sounds 
	 */
	private String[] soundFiles = {"clack_louder.ogg","beep_med.ogg","beep_high.ogg"};

	/**
	 * Timecode frame rates for the "tc_speed" preference, in the order of Setup's speed radios
	 */
	static final float[] TC_SPEEDS = {23.976f, 24f, 25f, 29.97f, 30f};

	/**
	 * Scene label parts joined as prefix + number + letter; index 0 of each adds nothing
	 */
	static final String[] SCENE_PREFIXES = {"", "VFX", "PU", "INS"};
	static final String[] SCENE_LETTERS = {"", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
			"M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	/**
	 * Sets up the window, frame buffer, assets, preferences, database helper and the surface, then
	 * builds both view panels in code and wires their listeners. Every view that onResume and
	 * logShot use is found here, so those methods depend on this having run first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before any content is set, so this call and the flags
		// precede setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display on while the slate is in the foreground, so the screen does not dim
		// while it waits for a clap.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Fills metrics with the real display size and density. The widths, heights and text sizes
		// of every view below come from these numbers.
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        boolean isLandscape = getResources().getConfiguration().orientation == 
                Configuration.ORIENTATION_LANDSCAPE;
        // The frame buffer has a fixed size regardless of the screen: 1280 by 320 in landscape and
        // 320 by 1280 in portrait. RGB_565 stores 16 bits per pixel with no alpha.
        int frameBufferWidth = isLandscape ? 1280 : 320;
        int frameBufferHeight = isLandscape ? 320 : 1280;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, 
                frameBufferHeight, Config.RGB_565);

        // graphics and gameView share one frameBuffer bitmap, so what graphics draws is what the
        // view's render thread shows.
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new FileIOImpl(getAssets());
		soundLoader = new AudioImpl(this);
		// The slate art must be in Images before onResume starts the render thread.
		Images.background = loadImage("background.png");
		Images.overlay = loadImage("overlay.png");
		Images.separator = loadImage("separator.png");
		// Loads digit0.png, digit1.png and so on up to one less than the length of Images.digits.
		// Each of those files must exist in the assets.
		for (int i = 0; i < Images.digits.length; i++) {
			Images.digits[i] = loadImage("digit" + i + ".png");
		}
		        
		context = this;

		database = new ShotDatabase(this);
		// Mode 0 is Context.MODE_PRIVATE. Every slate setting and counter below is read from and
		// written to this one preferences file.
		prefs = getSharedPreferences("SlatePrefFile", 0);
		

        // setContentView makes the surface the base layer, and the views built below are placed
        // over it later with addContentView.
        gameView = new GameView(this, frameBuffer);
		screen = getCurrentScreen();
		setContentView(gameView);

		// Build all of the slate's GUI elements programmatically and add them to one outermost container.
		
		Log.i("AndroidGame", "screen width="+metrics.widthPixels+" x "+metrics.heightPixels
				+", density="+metrics.density);
		// Sizes below use integer steps of the screen. For a 1280 by 720 screen, width/25 is 51
		// and height/60 is 12, so a 6-step width is 306 pixels and a 9-step height less 1 is 107
		// pixels.
		int width_pixels = metrics.widthPixels;
		int height_pixels = metrics.heightPixels;
		float density = metrics.density;
		
 		TextView production = new TextView(this);
 			RelativeLayout.LayoutParams prodLayout = 
	 			new RelativeLayout.LayoutParams(
	 		             RelativeLayout.LayoutParams.WRAP_CONTENT, 
	 		             RelativeLayout.LayoutParams.WRAP_CONTENT
	 		     );
	 		production.setWidth(width_pixels);
	 		production.setHeight((int) height_pixels/8);
	 		production.setText("Production Title");
	 		production.setHint("Production Title");
	 		// setTextSize takes scaled pixels, so dividing by density makes the text about 48
	 		// physical pixels at a font scale of 1. At density 1.5 this sets 32 sp, which renders
	 		// as 48 pixels.
	 		production.setTextSize((float)48/density);
	 		production.setTypeface(Typeface.SERIF);
	 		production.setGravity(Gravity.CENTER);
	 		production.setPadding(0, 0, 0, 0);
	 		production.setIncludeFontPadding(false);
	 		production.setBackgroundColor(0xffdddddd);
			production.setTextColor(Color.BLACK); 
	 		production.setId(R.id.Production);
         	// The top margin is 19 steps of height/120. At a height of 720 that is 6 times 19, or
         	// 114 pixels, and the title is height/8, or 90 pixels, tall.
         	prodLayout.setMargins( 0, (height_pixels/120)*19,0,0 );
        production.setLayoutParams(prodLayout);

        TextView rollname = new TextView(this);
    	RelativeLayout.LayoutParams rollNameLayout = 
    		new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,  
	            RelativeLayout.LayoutParams.WRAP_CONTENT
	    );
    	rollname.setWidth(((int) width_pixels/25)*6);
    	// Each label row is 3 steps of height/60 less 1 pixel, leaving room for the 1-pixel
    	// margins around the cells.
    	rollname.setHeight((int) (height_pixels/60)*3-1);
    	rollname.setText("Roll");
    	rollname.setTextSize((float)21/density);
    	rollname.setGravity(Gravity.LEFT);
    	rollname.setBackgroundColor(0xffdddddd);
			rollname.setTextColor(Color.BLACK); 
    	rollname.setPadding(12, 0, 0, 0);
    	rollname.setId(R.id.Rollname);
    	rollNameLayout.setMargins(1,1,1,0);
    	rollname.setLayoutParams(rollNameLayout);

    	TextView takename = new TextView(this);
    	RelativeLayout.LayoutParams takeNameLayout = 
    		new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,  
	            RelativeLayout.LayoutParams.WRAP_CONTENT
	    );
    	takename.setWidth(((int) width_pixels/25)*6);
    	takename.setHeight((int) (height_pixels/60)*3-1);
    	takename.setText("Take");
    	takename.setTextSize((float)21/density);
    	takename.setGravity(Gravity.LEFT);
    	takename.setBackgroundColor(0xffdddddd);
    	takename.setTextColor(Color.BLACK); 
    	takename.setPadding(12, 0, 0, 0);
    	takename.setId(R.id.Takename);
    	// The take label is pinned to the right edge and the roll label stays at the default left
    	// edge. The scene label's rules below stretch it across the gap between them.
    	takeNameLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	takeNameLayout.setMargins(1,1,1,0);
    	takename.setLayoutParams(takeNameLayout);
    	
    	TextView sceneName = new TextView(this);
    	RelativeLayout.LayoutParams scenename = 
    		new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,	
	            RelativeLayout.LayoutParams.WRAP_CONTENT
	    );
    	// No width is set because the RIGHT_OF and LEFT_OF rules make the scene label fill the
    	// space between the roll and take labels.
    	sceneName.setHeight((int) (height_pixels/60)*3-1);
    	sceneName.setText("Scene");
    	sceneName.setTextSize((float)21/density);
    	sceneName.setGravity(Gravity.LEFT);
    	sceneName.setBackgroundColor(0xffdddddd);
    	sceneName.setTextColor(Color.BLACK); 
    	sceneName.setPadding(12, 0, 0, 0);
    	sceneName.setId(R.id.Scenename);
    	scenename.addRule(RelativeLayout.RIGHT_OF, R.id.Rollname);
    	scenename.addRule(RelativeLayout.LEFT_OF, R.id.Takename);
    	scenename.setMargins(1,1,1,0);
    	sceneName.setLayoutParams(scenename);
    	
    	// onResume replaces this button's text with the stored roll number.
    	Button rollCount = new Button(this);
            RelativeLayout.LayoutParams rollLayout = 
                new RelativeLayout.LayoutParams(
        	            RelativeLayout.LayoutParams.WRAP_CONTENT,  
        	            RelativeLayout.LayoutParams.WRAP_CONTENT
        	    );
            rollCount.setWidth(((int) width_pixels/25)*6);
            // The count row is 9 steps of height/60 less 1 pixel, three times the label row, so
            // the numbers dominate the slate.
            rollCount.setHeight((int) (height_pixels/60)*9-1);
            rollCount.setIncludeFontPadding(false);
            rollCount.setText("AAA");
            rollCount.setTextSize((float)72/density);
            rollCount.setPadding(0, 0, 0, 0);
            rollCount.setTypeface(Typeface.SERIF);
            rollCount.setGravity(Gravity.CENTER);
            rollCount.setBackgroundColor(0xffdddddd);
			rollCount.setTextColor(Color.BLACK); 
            rollCount.setId(R.id.Roll);
            rollLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rollLayout.addRule(RelativeLayout.BELOW, R.id.Rollname);
            rollLayout.setMargins(1,0,1,1);
            rollCount.setLayoutParams(rollLayout);

        // Has no width of its own. It is stretched between the roll and take buttons by the rules
        // below.
        Button sceneDisplay = new Button(this);
        RelativeLayout.LayoutParams sceneLayout = 
            new RelativeLayout.LayoutParams(
        	    RelativeLayout.LayoutParams.WRAP_CONTENT,  
        	    RelativeLayout.LayoutParams.WRAP_CONTENT
        	    );
        sceneDisplay.setHeight((int) (height_pixels/60)*9-1);
        sceneDisplay.setText("VFX1A");
        sceneDisplay.setTextSize((float)72/density);
        sceneDisplay.setIncludeFontPadding(false);
        sceneDisplay.setGravity(Gravity.CENTER);
        sceneDisplay.setBackgroundColor(0xffdddddd);
		sceneDisplay.setTextColor(Color.BLACK); 
        sceneDisplay.setId(R.id.Scene);
        sceneDisplay.setPadding(0, 0, 0, 0);
        sceneDisplay.setTypeface(Typeface.SERIF);
        // R.id.Take belongs to a button added to the panel later. RelativeLayout resolves these
        // rules by id among its children at layout time, so the order of the addView calls does
        // not matter.
        sceneLayout.addRule(RelativeLayout.LEFT_OF, R.id.Take);
        sceneLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Roll);
        sceneLayout.addRule(RelativeLayout.BELOW, R.id.Rollname);
        sceneLayout.setMargins(1,0,1,1);
        sceneDisplay.setLayoutParams(sceneLayout);

    	Button takeCount = new Button(this);
    	RelativeLayout.LayoutParams takeLayout = 
    		new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,  
	            RelativeLayout.LayoutParams.WRAP_CONTENT
	    );
    	takeCount.setWidth(((int) width_pixels/25)*6);
    	takeCount.setHeight((int) (height_pixels/60)*9-1);
    	takeCount.setText("1");
    	takeCount.setTextSize((float)72/density);
    	takeCount.setPadding(0, 0, 0, 0);
    	takeCount.setTypeface(Typeface.SERIF);
    	takeCount.setIncludeFontPadding(false);
    	takeCount.setGravity(Gravity.CENTER);
    	takeCount.setBackgroundColor(0xffdddddd);
			takeCount.setTextColor(Color.BLACK); 
    	takeCount.setId(R.id.Take);
    	takeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	takeLayout.addRule(RelativeLayout.BELOW, R.id.Rollname);
    	takeLayout.setMargins(1,0,1,1);
        takeCount.setLayoutParams(takeLayout);

       	// The Dir and DP tags are 2 steps of width/16 wide and the name fields 9 steps, so the
       	// camera and fps cells get whatever is left. At a width of 1280 that is 160 and 720
       	// pixels.
       	TextView dirname = new TextView(this);
       	RelativeLayout.LayoutParams dirNameLayout = 
       		new RelativeLayout.LayoutParams(
   	                RelativeLayout.LayoutParams.WRAP_CONTENT,	
   	                RelativeLayout.LayoutParams.WRAP_CONTENT
       	)	;
	        dirname.setWidth(((int) width_pixels/16)*2);
	        dirname.setHeight((int) (height_pixels/60)*6-2);
	        dirname.setText("Dir");
	        dirname.setTextSize((float)21/density);
	        dirname.setGravity(Gravity.LEFT);
	        // Each setGravity call replaces the value set before it, so the tag ends with TOP
	        // gravity only.
	        dirname.setGravity(Gravity.TOP);
	        dirname.setBackgroundColor(0xffdddddd);
			dirname.setTextColor(Color.BLACK); 
	        dirname.setPadding(12, 0, 0, 0);
	        dirname.setId(R.id.Dirname);
	       	dirNameLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        	dirNameLayout.addRule(RelativeLayout.BELOW, R.id.Roll);
        	dirNameLayout.setMargins(1, 1,0,1);
	        dirname.setLayoutParams(dirNameLayout);
	        
	    TextView DPname = new TextView(this);
	   	RelativeLayout.LayoutParams DPNameLayout = 
	   		new RelativeLayout.LayoutParams(
		               RelativeLayout.LayoutParams.WRAP_CONTENT,	
		               RelativeLayout.LayoutParams.WRAP_CONTENT
	   	)	;
	        DPname.setWidth(((int) width_pixels/16)*2);
	        DPname.setHeight((int) (height_pixels/60)*6-2);
	        DPname.setText("DP");
	        DPname.setTextSize((float)21/density);
	        DPname.setGravity(Gravity.LEFT);
	        DPname.setGravity(Gravity.TOP);
	        DPname.setBackgroundColor(0xffdddddd);
			DPname.setTextColor(Color.BLACK); 
	        DPname.setPadding(12, 0, 0, 0);
	        DPname.setId(R.id.DPname);
	       	DPNameLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	        DPNameLayout.addRule(RelativeLayout.BELOW, R.id.Dirname);
	        DPNameLayout.setMargins(1,1,0,1);
	        DPname.setLayoutParams(DPNameLayout);
        
    	TextView director = new TextView(this);
    	RelativeLayout.LayoutParams directorLayout = 
    		new RelativeLayout.LayoutParams(
	               RelativeLayout.LayoutParams.WRAP_CONTENT,	
	               RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	director.setWidth(((int) width_pixels/16)*9);
    	director.setHeight((int) (height_pixels/60)*6-2);
    	director.setText("Director's Name");
    	director.setHint("Director");
    	director.setTextSize((float)33/density);
    	director.setGravity(Gravity.LEFT);
    	// As with the tags above, only the last gravity applied, CENTER_VERTICAL, stays in effect.
    	director.setGravity(Gravity.CENTER_VERTICAL);
    	director.setBackgroundColor(0xffdddddd);
			director.setTextColor(Color.BLACK); 
    	director.setTypeface(Typeface.SERIF);
    	director.setPadding(12, 0, 0, 0);
    	director.setId(R.id.Director);
    	directorLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Dirname);
    	directorLayout.addRule(RelativeLayout.BELOW, R.id.Roll);
    	directorLayout.setMargins(0, 1,1,1);
    	director.setLayoutParams(directorLayout);
    	
    	TextView cameraman = new TextView(this);
    	RelativeLayout.LayoutParams cameraLayout = 
    		new RelativeLayout.LayoutParams(
	               RelativeLayout.LayoutParams.WRAP_CONTENT,	
	               RelativeLayout.LayoutParams.WRAP_CONTENT
    )	;
    	// Has no width of its own. It fills from the right of the director field to the right edge
    	// of the panel.
    	cameraman.setHeight((int) (height_pixels/60)*6-2);
    	cameraman.setText("camera");
    	cameraman.setTextSize((float)33/density);
    	cameraman.setTypeface(Typeface.SERIF);
    	cameraman.setGravity(Gravity.CENTER);
    	cameraman.setBackgroundColor(0xffdddddd);
			cameraman.setTextColor(Color.BLACK); 
    	cameraman.setId(R.id.Cam);
    	cameraLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Director);
    	cameraLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	cameraLayout.addRule(RelativeLayout.BELOW, R.id.Roll);
    	cameraLayout.setMargins(1, 1,1,1);
    	cameraman.setLayoutParams(cameraLayout);
        
    	TextView dp = new TextView(this);
    	RelativeLayout.LayoutParams dpLayout = 
    		new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,	
	            RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
		dp.setWidth(((int) width_pixels/16)*9);
    	dp.setHeight((int) (height_pixels/60)*6-2);
    	dp.setText("DP's Name");
    	dp.setHint("Cameraman");
    	dp.setTextSize((float)33/density);
    	dp.setGravity(Gravity.LEFT);
    	dp.setGravity(Gravity.CENTER_VERTICAL);
    	dp.setBackgroundColor(0xffdddddd);
			dp.setTextColor(Color.BLACK); 
    	dp.setPadding(12, 0, 0, 0);
    	dp.setTypeface(Typeface.SERIF);
    	dp.setId(R.id.DP);
    	dpLayout.addRule(RelativeLayout.RIGHT_OF, R.id.DPname);
    	dpLayout.addRule(RelativeLayout.BELOW, R.id.Director);
    	dpLayout.setMargins(0, 1,1,1);
    	dp.setLayoutParams(dpLayout);
        
    	// Holds the frame-rate label, which onResume sets to an entry of Setup.speedLabels
    	// followed by "fps", or clears when the "frame_rate" preference is 0.
    	TextView fps = new TextView(this);
    	RelativeLayout.LayoutParams fpsLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	fps.setHeight((int) (height_pixels/60)*6-2);
    	fps.setText("FPS");
    	fps.setTextSize((float)33/density);
    	fps.setTypeface(Typeface.SERIF);
    	fps.setGravity(Gravity.CENTER);
    	fps.setBackgroundColor(0xffdddddd);
			fps.setTextColor(Color.BLACK); 
    	fps.setId(R.id.FPS);
    	fpsLayout.addRule(RelativeLayout.RIGHT_OF, R.id.DP);
    	fpsLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	fpsLayout.addRule(RelativeLayout.BELOW, R.id.Cam);
        fpsLayout.setMargins(1, 1,1,1);
    	fps.setLayoutParams(fpsLayout);
    	
    	TextView date = new TextView(this);
    	RelativeLayout.LayoutParams dateLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	// The date and INT/EXT cells split the bottom row in half, with INT/EXT placed right of
    	// the date.
    	date.setWidth(((int) width_pixels/2));
    	date.setHeight((int) (height_pixels/60)*6-2);
    	date.setText("00/00/00");
    	date.setTextSize((float)33/density);
    	date.setTypeface(Typeface.SERIF);
    	date.setGravity(Gravity.CENTER);
    	date.setBackgroundColor(0xffdddddd);
			date.setTextColor(Color.BLACK); 
    	date.setId(R.id.Date);
    	dateLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	dateLayout.addRule(RelativeLayout.BELOW, R.id.DPname);
        dateLayout.setMargins(1, 1,1,1);
    	date.setLayoutParams(dateLayout);
        
    	TextView intExt = new TextView(this);
    	RelativeLayout.LayoutParams intExtLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	intExt.setWidth(((int) width_pixels/2));
    	intExt.setHeight((int) (height_pixels/60)*6-2);
    	intExt.setText("INT");
    	intExt.setTextSize((float)30/density);
    	intExt.setTypeface(Typeface.SERIF);
    	intExt.setGravity(Gravity.CENTER);
    	intExt.setBackgroundColor(0xffdddddd);
			intExt.setTextColor(Color.BLACK); 
    	intExt.setId(R.id.IntExt);
        intExtLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Date);
        intExtLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        intExtLayout.addRule(RelativeLayout.BELOW, R.id.FPS);
        intExtLayout.setMargins(1, 1,1,1);
    	intExt.setLayoutParams(intExtLayout);
        
    	// Has no position rules, so it sits at the panel's top-left corner. The scene and take
    	// reset buttons align their tops to it.
    	Button resetCount = new Button(this);
    	RelativeLayout.LayoutParams resetCountLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    	resetCount.setWidth(((int) width_pixels/25)*6);
    	resetCount.setHeight((int) (height_pixels/60)*2-1);
    	resetCount.setText("RESET ROLL");
    	resetCount.setTextSize((float)24/density);
    	resetCount.setPadding(0, 0, 0, 0);
    	resetCount.setIncludeFontPadding(false);
    	resetCount.setGravity(Gravity.CENTER);
    	resetCount.setTextColor(Color.BLACK); 
    	resetCount.setId(R.id.resetRoll_btn);
        resetCountLayout.setMargins(1, 1,1,1);
    	resetCount.setLayoutParams(resetCountLayout);
    	
    	// Assigned to the field directly and looked up again by id further down. Both refer to
    	// this same Button.
    	rollInputButton = new Button(this);
    	RelativeLayout.LayoutParams rollInputLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	rollInputButton.setWidth(((int) width_pixels/25)*6);
    	rollInputButton.setHeight((int) (height_pixels/60)*9-1);
    	rollInputButton.setText("1");
    	rollInputButton.setTextSize((float)54/density);
    	rollInputButton.setTypeface(Typeface.SERIF);
    	rollInputButton.setGravity(Gravity.CENTER);
    	rollInputButton.setPadding(0, 0, 0, 0);
    	// The input buttons use a darker grey than the main panel's cells, which tells the editing
    	// panel apart from the display.
    	rollInputButton.setBackgroundColor(0xff999999);
			rollInputButton.setTextColor(Color.BLACK); 
    	rollInputButton.setId(R.id.RollInput);
        rollInputLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rollInputLayout.addRule(RelativeLayout.BELOW, R.id.resetRoll_btn);
        rollInputLayout.setMargins(1, 0,1,1);
    	rollInputButton.setLayoutParams(rollInputLayout);
    	
     	Button rollPlus = new Button(this);
    	RelativeLayout.LayoutParams rollPlusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	// The plus and minus buttons are each 3 steps of width/25, so together they span the
    	// 6-step width of the roll input above them.
    	rollPlus.setWidth(((int) width_pixels/25)*3);
    	rollPlus.setHeight((int) (height_pixels/60)*4-1);
    	rollPlus.setText("+");
    	rollPlus.setTextSize((float)45/density);
    	rollPlus.setPadding(0, 0, 0, 0);
    	rollPlus.setIncludeFontPadding(false);
    	rollPlus.setGravity(Gravity.CENTER);
    	rollPlus.setTextColor(Color.BLACK); 
    	rollPlus.setId(R.id.Button03);
        rollPlusLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	rollPlusLayout.addRule(RelativeLayout.BELOW, R.id.RollInput);
        rollPlusLayout.setMargins(1, 0,1,1);
    	rollPlus.setLayoutParams(rollPlusLayout);

    	Button rollMinus = new Button(this);
    	RelativeLayout.LayoutParams rollMinusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	rollMinus.setWidth(((int) width_pixels/25)*3);
    	rollMinus.setHeight((int) (height_pixels/60)*4-1);
    	rollMinus.setText("-");
    	rollMinus.setTextSize((float)45/density);
    	rollMinus.setPadding(0, 0, 0, 0);
    	rollMinus.setIncludeFontPadding(true);
    	rollMinus.setGravity(Gravity.CENTER);
    	rollMinus.setTextColor(Color.BLACK); 
    	rollMinus.setId(R.id.Button04);
        rollMinusLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Button03);
        rollMinusLayout.addRule(RelativeLayout.BELOW, R.id.RollInput);
        rollMinusLayout.setMargins(1, 0,1,1);
    	rollMinus.setLayoutParams(rollMinusLayout);

    	Button resetTake = new Button(this);
    	RelativeLayout.LayoutParams resetTakeLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	resetTake.setWidth(((int) width_pixels/25)*6);
    	resetTake.setHeight((int) (height_pixels/60)*2-1);
    	resetTake.setText("RESET TAKE");
    	resetTake.setTextSize((float)24/density);
    	resetTake.setPadding(0, 0, 0, 0);
    	resetTake.setGravity(Gravity.CENTER);
    	resetTake.setTextColor(Color.BLACK); 
    	resetTake.setId(R.id.resetTake_btn);
        // Shares its top edge with the roll reset and is pinned to the right, which puts the three
        // reset buttons in one row.
        resetTakeLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.resetRoll_btn);
        resetTakeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        resetTakeLayout.setMargins(1, 1,1,1);
    	resetTake.setLayoutParams(resetTakeLayout);
    	
    	takeInputButton = new Button(this);
    	RelativeLayout.LayoutParams takeInputLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	takeInputButton.setWidth(((int) width_pixels/25)*6);
    	takeInputButton.setHeight((int) (height_pixels/60)*9-1);
    	takeInputButton.setText("1");
    	takeInputButton.setTextSize((float)54/density);
    	takeInputButton.setTypeface(Typeface.SERIF);
    	takeInputButton.setPadding(0, 0, 0, 0);
    	takeInputButton.setGravity(Gravity.CENTER);
    	takeInputButton.setBackgroundColor(0xff999999);
			takeInputButton.setTextColor(Color.BLACK); 
    	takeInputButton.setId(R.id.TakeInput);
        takeInputLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        takeInputLayout.addRule(RelativeLayout.BELOW, R.id.resetTake_btn);
        takeInputLayout.setMargins(1, 0,1,1);
    	takeInputButton.setLayoutParams(takeInputLayout);

     	Button takePlus = new Button(this);
    	RelativeLayout.LayoutParams takePlusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	takePlus.setWidth(((int) width_pixels/25)*3);
    	takePlus.setHeight((int) (height_pixels/60)*4-1);
    	takePlus.setText("+");
    	takePlus.setTextSize((float)45/density);
    	takePlus.setPadding(0, 0, 0, 0);
    	takePlus.setIncludeFontPadding(false);
    	takePlus.setGravity(Gravity.CENTER);
    	takePlus.setTextColor(Color.BLACK); 
    	takePlus.setId(R.id.Button01);
        // Button01, the take plus, sits left of Button02, the take minus, which is pinned to the
        // right edge. The pair sits under the take input.
        takePlusLayout.addRule(RelativeLayout.LEFT_OF, R.id.Button02);
        takePlusLayout.addRule(RelativeLayout.BELOW, R.id.TakeInput);
        takePlusLayout.setMargins(1, 0,1,1);
    	takePlus.setLayoutParams(takePlusLayout);

    	Button takeMinus = new Button(this);
    	RelativeLayout.LayoutParams takeMinusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	takeMinus.setWidth(((int) width_pixels/25)*3);
    	takeMinus.setHeight((int) (height_pixels/60)*4-1);
    	takeMinus.setText("-");
    	takeMinus.setTextSize((float)45/density);
    	takeMinus.setPadding(0, 0, 0, 0);
    	takeMinus.setIncludeFontPadding(false);
    	takeMinus.setGravity(Gravity.CENTER);
    	takeMinus.setTextColor(Color.BLACK); 
    	takeMinus.setId(R.id.Button02);
        takeMinusLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        takeMinusLayout.addRule(RelativeLayout.BELOW, R.id.TakeInput);
        takeMinusLayout.setMargins(1, 0,1,1);
    	takeMinus.setLayoutParams(takeMinusLayout);

    	Button resetScene = new Button(this);
    	RelativeLayout.LayoutParams resetSceneLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	resetScene.setHeight((int) (height_pixels/60)*2-1);
    	resetScene.setText("RESET SCENE");
    	resetScene.setTextSize((float)24/density);
    	resetScene.setPadding(0, 0, 0, 0);
    	resetScene.setGravity(Gravity.CENTER);
    	resetScene.setTextColor(Color.BLACK); 
    	resetScene.setId(R.id.resetScene_btn);
    	resetSceneLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.resetRoll_btn);
        // Spans the gap between the roll and take reset buttons, so its width comes from those
        // two.
        resetSceneLayout.addRule(RelativeLayout.RIGHT_OF, R.id.resetRoll_btn);
        resetSceneLayout.addRule(RelativeLayout.LEFT_OF, R.id.resetTake_btn);
        resetSceneLayout.setMargins(1, 1,1,1);
    	resetScene.setLayoutParams(resetSceneLayout);
    	
    	// Stretched between the roll and take inputs, the same way the scene display sits between
    	// roll and take on the main panel.
    	sceneInputButton = new Button(this);
    	RelativeLayout.LayoutParams sceneInputLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	sceneInputButton.setHeight((int) (height_pixels/60)*9-1);
    	sceneInputButton.setText("VFX1A");
    	sceneInputButton.setTextSize((float)54/density);
    	sceneInputButton.setTypeface(Typeface.SERIF);
    	sceneInputButton.setGravity(Gravity.CENTER);
    	sceneInputButton.setPadding(0, 0, 0, 0);
    	sceneInputButton.setBackgroundColor(0xff999999);
    	sceneInputButton.setTextColor(Color.BLACK); 
    	sceneInputButton.setId(R.id.SceneInput);
        sceneInputLayout.addRule(RelativeLayout.LEFT_OF, R.id.TakeInput);
        sceneInputLayout.addRule(RelativeLayout.RIGHT_OF, R.id.RollInput);
        sceneInputLayout.addRule(RelativeLayout.BELOW, R.id.resetScene_btn);
        sceneInputLayout.setMargins(1, 0,1,1);
    	sceneInputButton.setLayoutParams(sceneInputLayout);
    	
    	// Two and a half steps of width/25, truncated to an int. At a width of 1280 that is 51
    	// times 2.5, or 127.5, which becomes 127 pixels, so five such buttons fit under the scene
    	// input.
    	int small_button_width = (int) (((int) (width_pixels/25)*2.5));
     	Button sceneMinus = new Button(this);
    	RelativeLayout.LayoutParams sceneMinusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	sceneMinus.setWidth(small_button_width);
    	sceneMinus.setHeight((int) (height_pixels/60)*4-1);
    	sceneMinus.setText("-");
    	sceneMinus.setTextSize((float)45/density);
    	sceneMinus.setPadding(0, 0, 0, 0);
    	sceneMinus.setIncludeFontPadding(false);
    	sceneMinus.setGravity(Gravity.CENTER);
    	sceneMinus.setTextColor(Color.BLACK); 
    	sceneMinus.setId(R.id.Button07);
        // CENTER_HORIZONTAL takes no anchor, and any non-zero value turns it on, so this centers
        // the minus button in the input panel. The other scene buttons chain left and right from
        // it.
        sceneMinusLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.SceneInput);
    	sceneMinusLayout.addRule(RelativeLayout.BELOW, R.id.SceneInput);
        sceneMinusLayout.setMargins(1, 0,1,1);
    	sceneMinus.setLayoutParams(sceneMinusLayout);

    	Button scenePlus = new Button(this);
    	RelativeLayout.LayoutParams scenePlusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	scenePlus.setWidth(small_button_width);
    	scenePlus.setHeight((int) (height_pixels/60)*4-1);
    	scenePlus.setText("+");
    	scenePlus.setTextSize((float)45/density);
    	scenePlus.setPadding(0, 0, 0, 0);
    	scenePlus.setIncludeFontPadding(false);
    	scenePlus.setGravity(Gravity.CENTER);
    	scenePlus.setTextColor(Color.BLACK); 
    	scenePlus.setId(R.id.Button06);
        // The scene row is chained from the centered minus button: PRE sits left of plus, plus
        // sits left of minus, L+ sits right of minus and L- sits right of L+.
        scenePlusLayout.addRule(RelativeLayout.LEFT_OF, R.id.Button07);
    	scenePlusLayout.addRule(RelativeLayout.BELOW, R.id.SceneInput);
        scenePlusLayout.setMargins(1, 0,1,1);
    	scenePlus.setLayoutParams(scenePlusLayout);

    	Button sceneLMinus = new Button(this);
    	RelativeLayout.LayoutParams sceneLMinusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	sceneLMinus.setWidth(small_button_width);
    	sceneLMinus.setHeight((int) (height_pixels/60)*4-1);
    	sceneLMinus.setText("L-");
    	sceneLMinus.setTextSize((float)36/density);
    	sceneLMinus.setPadding(0, 0, 0, 0);
    	sceneLMinus.setIncludeFontPadding(false);
    	sceneLMinus.setGravity(Gravity.CENTER);
    	sceneLMinus.setTextColor(Color.BLACK); 
    	sceneLMinus.setId(R.id.Button09);
    	sceneLMinusLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Button08);
    	sceneLMinusLayout.addRule(RelativeLayout.BELOW, R.id.SceneInput);
        sceneLMinusLayout.setMargins(1, 0,1,1);
    	sceneLMinus.setLayoutParams(sceneLMinusLayout);

    	Button sceneLPlus = new Button(this);
    	RelativeLayout.LayoutParams sceneLPlusLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	sceneLPlus.setWidth(small_button_width);
    	sceneLPlus.setHeight((int) (height_pixels/60)*4-1);
    	sceneLPlus.setText("L+");
    	sceneLPlus.setTextSize((float)36/density);
    	sceneLPlus.setPadding(0, 0, 0, 0);
    	sceneLPlus.setIncludeFontPadding(false);
    	sceneLPlus.setGravity(Gravity.CENTER);
    	sceneLPlus.setTextColor(Color.BLACK); 
    	sceneLPlus.setId(R.id.Button08);
        sceneLPlusLayout.addRule(RelativeLayout.RIGHT_OF, R.id.Button07);
    	sceneLPlusLayout.addRule(RelativeLayout.BELOW, R.id.SceneInput);
        sceneLPlusLayout.setMargins(1, 0,1,1);
    	sceneLPlus.setLayoutParams(sceneLPlusLayout);
    	
     	Button prefix = new Button(this);
    	RelativeLayout.LayoutParams prefixLayout = 
    		new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,	
	        RelativeLayout.LayoutParams.WRAP_CONTENT
    	)	;
    	prefix.setWidth(small_button_width);
    	prefix.setHeight((int) (height_pixels/60)*4-1);
    	prefix.setText("PRE");
    	prefix.setTextSize((float)30/density);
    	prefix.setPadding(0, 0, 0, 0);
    	prefix.setIncludeFontPadding(false);
    	prefix.setGravity(Gravity.CENTER);
    	prefix.setTextColor(Color.BLACK); 
    	prefix.setId(R.id.Button05);
        prefixLayout.addRule(RelativeLayout.LEFT_OF, R.id.Button06);
    	prefixLayout.addRule(RelativeLayout.BELOW, R.id.SceneInput);
        prefixLayout.setMargins(1, 0,1,1);
    	prefix.setLayoutParams(prefixLayout);

		// This local hides the inputPanel field. The field is set from this same view by id after
		// the layout is attached.
		RelativeLayout inputPanel = new RelativeLayout(this);
			RelativeLayout.LayoutParams inputPanelLayoutParams
				= new RelativeLayout.LayoutParams(
		 			RelativeLayout.LayoutParams.FILL_PARENT,
		 		    RelativeLayout.LayoutParams.WRAP_CONTENT        
		 		);
			// The panel fills the screen width and starts halfway down. At a height of 720 that is
			// 360 pixels, the same offset as the main panel, so the two occupy the same area.
			inputPanelLayoutParams.setMargins( 0, height_pixels/2,0,0 );
			inputPanel.setId(R.id.relativeLayout1);
			inputPanel.addView(resetCount);
	 		inputPanel.addView(rollInputButton);
	 		inputPanel.addView(rollPlus);
	 		inputPanel.addView(rollMinus);
	 		inputPanel.addView(resetTake);
	 		inputPanel.addView(takeInputButton);
	 		inputPanel.addView(takePlus);
	 		inputPanel.addView(takeMinus);
	 		inputPanel.addView(resetScene);
	 		inputPanel.addView(sceneInputButton);
	 		inputPanel.addView(sceneMinus);
	 		inputPanel.addView(scenePlus);
	 		inputPanel.addView(prefix);
	 		inputPanel.addView(sceneLPlus);
	 		inputPanel.addView(sceneLMinus);
 		inputPanel.setLayoutParams( inputPanelLayoutParams );
 		// Starts hidden while the main panel is visible, which matches the initial inputVisible
 		// value of false.
 		inputPanel.setVisibility(View.GONE);

 		RelativeLayout mainLayout= new RelativeLayout(this);
 			RelativeLayout.LayoutParams mainLayoutLayoutParams= 
 	 			new RelativeLayout.LayoutParams(
 	 		             RelativeLayout.LayoutParams.WRAP_CONTENT, 
 	 		             RelativeLayout.LayoutParams.WRAP_CONTENT
 	 		     );
 			mainLayoutLayoutParams.setMargins(0, height_pixels/2,0,0);
 			mainLayout.setId(R.id.mainPanel);
 			
 			mainLayout.addView(rollname);
 	 		mainLayout.addView(takename);
 	 		mainLayout.addView(rollCount);
 	 		mainLayout.addView(takeCount);
 	 		mainLayout.addView(dirname);
	 		mainLayout.addView(DPname);
	 		mainLayout.addView(date);
 	 		mainLayout.addView(director);
 	 		mainLayout.addView(cameraman);
 	 		mainLayout.addView(dp);
 	 		mainLayout.addView(fps);
 	 		mainLayout.addView(intExt);
 	 		mainLayout.addView(sceneName);
 	 		mainLayout.addView(sceneDisplay);

 		// The 1-pixel margins around each cell leave gaps where this panel's own background shows,
 		// giving the slate its grid lines. onResume sets that background color.
 		mainLayout.setLayoutParams( mainLayoutLayoutParams );
 		mainLayout.setVisibility(View.VISIBLE);
         
         // rootLayout holds the production title, the main panel and the input panel
         RelativeLayout rootLayout = new RelativeLayout(this);
         	RelativeLayout.LayoutParams relativeLayout1RootParams
         		= new RelativeLayout.LayoutParams(
         			RelativeLayout.LayoutParams.WRAP_CONTENT,
         			RelativeLayout.LayoutParams.WRAP_CONTENT
         		);
         	rootLayout.addView(production);
         	rootLayout.addView( mainLayout );
         	rootLayout.addView( inputPanel );
         rootLayout.setLayoutParams( relativeLayout1RootParams );
         this.rootLayout = rootLayout;
         
         ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                 ViewGroup.LayoutParams.FILL_PARENT,
                 ViewGroup.LayoutParams.FILL_PARENT);
         // Adds the views on top of the surface set by setContentView, so the surface stays behind
         // and receives taps wherever no view covers it.
         addContentView(this.rootLayout, rootLayoutParams);

		// findViewById can only find these views now that rootLayout is part of the activity's
		// content.
		productionText = (TextView) findViewById(R.id.Production);

		surfaceView = gameView;
		
		//audio manager used to control the volume
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Reads the level before any change, so onPause can later put the stream back to what it
		// was at creation.
		originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		
		takeNameText = (TextView)findViewById(R.id.Takename);
		mainPanel = findViewById(R.id.mainPanel);
		this.inputPanel = findViewById(R.id.relativeLayout1);
		mainPanel.setVisibility(View.VISIBLE);
		
		directorText = (TextView)findViewById(R.id.Director);
		dpText = (TextView)findViewById(R.id.DP);
		dateText = (TextView)findViewById(R.id.Date);
		fpsText = (TextView)findViewById(R.id.FPS);
		intExtText = (TextView)findViewById(R.id.IntExt);
		camText = (TextView)findViewById(R.id.Cam);
		takeButton = (Button)findViewById(R.id.Take);
		sceneButton = (Button)findViewById(R.id.Scene);
		rollButton = (Button)findViewById(R.id.Roll);
		
	    displayDensity = metrics.density;
	    // textSizes holds sizes for setTextSize, which takes sp. When the density is 160 dpi, the
	    // small size is two thirds of the button's pixel size. Otherwise the pixel size is divided
	    // by density once for the regular size and again for the small size. With the roll button
	    // at 72 px and density 1.5, textSizes[1] is 48 and textSizes[0] is 32.
	    if(metrics.densityDpi==160)
	    {
	    	// In the 160 dpi branch the take's regular size equals its pixel size, because density
	    	// is 1 there.
	    	textSizes[1] = (int) rollButton.getTextSize();
	    	textSizes[0] = (int) (textSizes[1]/1.5);
	    }
	    else
	    {
	    	textSizes[1] = (int) (rollButton.getTextSize()/displayDensity);
	    	textSizes[0] = (int) (textSizes[1]/displayDensity);
	    }
		
    	// These lookups return the same Button objects created above, since their ids were set on
    	// them. The listeners below attach to those views.
    	resetCount = (Button) findViewById(R.id.resetRoll_btn);
    	resetScene = (Button) findViewById(R.id.resetScene_btn);
    	resetTake = (Button) findViewById(R.id.resetTake_btn);
	    
     	takePlus = (Button) findViewById(R.id.Button01);
	    
    	takeMinus = (Button) findViewById(R.id.Button02);
	    
     	rollPlus = (Button) findViewById(R.id.Button03);
	    
    	rollMinus = (Button) findViewById(R.id.Button04);
	    
    	prefix = (Button) findViewById(R.id.Button05);
	    
     	scenePlus = (Button) findViewById(R.id.Button06);
         
     	sceneMinus = (Button) findViewById(R.id.Button07);
         
     	sceneLPlus = (Button) findViewById(R.id.Button08);
         
     	sceneLMinus = (Button) findViewById(R.id.Button09);

    	rollInputButton = (Button)findViewById(R.id.RollInput);
    	sceneInputButton = (Button)findViewById(R.id.SceneInput);
        takeInputButton = (Button)findViewById(R.id.TakeInput);
        
        // Tapping the surface is handled by TimerToggleListener.
        surfaceView.setOnClickListener(new TimerToggleListener(this));
        
        rollInputButton.setOnClickListener(new RollInputClickListener(this));
        
        sceneInputButton.setOnClickListener(new SceneInputClickListener(this));
        
        takeInputButton.setOnClickListener(new TakeInputClickListener(this));
        
        takeButton.setOnClickListener(new TakeClickListener(this));
        
        sceneButton.setOnClickListener(new SceneClickListener(this));
        
        rollButton.setOnClickListener(new RollClickListener(this));
        
        // The take's plus and minus, the roll's plus and minus, PRE, the four scene buttons and
        // the three resets each get a listener constructed with this activity.
        takePlus.setOnClickListener(new IncrementSeriesListener(this));
        
        takeMinus.setOnClickListener(new DecrementSeriesListener(this));
        
        rollPlus.setOnClickListener(new IncrementCountListener(this));
        
        rollMinus.setOnClickListener(new DecrementCountListener(this));
        
        prefix.setOnClickListener(new NextPrefixListener(this));
        
        scenePlus.setOnClickListener(new NextSuffixListener(this));
        
        sceneMinus.setOnClickListener(new PreviousSuffixListener(this));
        
        sceneLPlus.setOnClickListener(new IncrementNumberListener(this));
        
        sceneLMinus.setOnClickListener(new DecrementNumberListener(this));
        
        resetCount.setOnClickListener(new ResetCountListener(this));
        
        resetScene.setOnClickListener(new ResetSceneListener(this));
        
        resetTake.setOnClickListener(new ResetSeriesListener(this));
        
	}

	/**
	 * Decodes one bitmap from the app's assets and always closes the stream, even when decoding
	 * fails. An IOException is rethrown unchecked with the file name, so a missing file stops
	 * onCreate with a clear message. BitmapFactory.decodeStream returns null, not an exception,
	 * for data it cannot decode.
	 */
	private Bitmap loadImage(String fileName) {
		try {
			InputStream in = getAssets().open(fileName);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load asset " + fileName, e);
		}
	}

	/** Called when the activity is about to come to the foreground. */ 
	@Override
	public void onResume() { 
	    // Runs after onCreate and onStart and again each time the activity returns from another
	    // activity, such as ShotList or Setup. That is why all preference-backed state is reread
	    // here.
	    super.onResume(); 
		Log.i("AndroidGame", "onResume");
		// screen is created in onCreate, so this must not move ahead of it.
		screen.resume();

		// restart the render thread
		GameView view = gameView;
		// Both flags are set before the thread starts, so the thread's first loop sees running as
		// true and paused as false.
		view.running = true;
		view.paused = false;
		Log.i("AndroidFastRenderView", "onResume");
		// A new Thread is created on each resume because a Java Thread cannot be started again
		// once it has finished. onPause joins the previous one.
		view.renderThread = new Thread(view);
		view.renderThread.start();

		// Flag 0 changes the music stream volume with no on-screen volume panel, and the toast
		// reports the change instead.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
		Toast.makeText(this, "Volume Set To Max", Toast.LENGTH_SHORT).show();
		// The second argument of each getString is the text shown when the preference has never
		// been saved.
		productionText.setText(prefs.getString("prod_name","Movie Title"));
		directorText.setText(prefs.getString("dir_name","Director"));
		dpText.setText(prefs.getString("dp_name", "Director of Photography"));
		camText.setText(prefs.getString("cam_ID", "---"));
		//Update date display just in case the date display preference was changed
		int displayMode = prefs.getInt("datedisplay",0);

		// Values 0, 1 and 2 pick month-first, year-first and day-first formats. Any other stored
		// value keeps the format already in use, which starts as month-first.
		if (displayMode==0){
			dateFormat= new SimpleDateFormat("MM/dd/yyyy");
		}
		if (displayMode==1){
			dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		}
		if (displayMode==2){
			dateFormat= new SimpleDateFormat("dd/MM/yyyy");
		}
		// calendar is read again on each resume, so the date shown is that day's.
		calendar = Calendar.getInstance();
		dateText.setText(dateFormat.format(calendar.getTime()));
		// The stored speed is 1-based, so it is reduced by one to index TC_SPEEDS. The default of
		// 1 gives 23.976, a stored 3 gives 25, and anything outside 1..5 falls back to index 0.
		int tcSpeed = prefs.getInt("tc_speed",1)-1;
		if(tcSpeed<0||tcSpeed>4) tcSpeed =0;
		timecodeFps = TC_SPEEDS[tcSpeed];
		
		ledColor = prefs.getInt("ledColor", 1);
		if(	ledColor < 1||
			ledColor > 3	) ledColor = 1;
		
		//frame rate 0 hides the fps display
		int frList =prefs.getInt("frame_rate", 3); 
		if(frList==0){fpsText.setText("");}
		else{
	 		fpsText.setText(Setup.speedLabels[frList]+"fps");
		}
		//get the interior, exterior, night and MOS preferences and add them to the slate display.
		intSelected = prefs.getBoolean("int",true);
		extSelected = prefs.getBoolean("ext",false);
		niteSelected = prefs.getBoolean("nite",false);
		mosSelected = prefs.getBoolean("mos",false);
		
			intExtValue = "";
			// Each selected flag adds its label plus a slash, and the last slash is then cut off.
			// With INT and NITE set, "INT/NITE/" becomes "INT/NITE". With nothing set the length
			// is 0, the cut is skipped and the label stays empty.
			String holdString="";
				if(intSelected) 
			    	holdString = holdString+"INT/";
				if(extSelected) 
			    	holdString = holdString+"EXT/";
				if(niteSelected) 
			    	holdString = holdString+"NITE/";
				if(mosSelected) 
			    	holdString = holdString+"MOS/";
				
					int loc = holdString.length();
					if ((loc)>0){
						intExtValue = holdString.substring(0, loc - 1);
					}
		
		intExtText.setText(intExtValue);
		
		//Restore the saved slate values
		takeNumber = prefs.getInt("Take", 1);
		rollNumber = prefs.getInt("Roll", 1);
		prefixIndex = prefs.getInt("Prefix", 0);
		sceneNumber = prefs.getInt("SceneNum", 1);
		sceneLetter = prefs.getInt("SceneLet", 0);
		if(takeNumber==0){
			takeButton.setText("SERIES");
			takeInputButton.setText("SERIES");
			takeButton.setTextSize(textSizes[0]);}
		else{
			takeButton.setText("" + takeNumber);
			takeInputButton.setText("" + takeNumber);
			takeButton.setTextSize(textSizes[1]);}
		rollButton.setText("" + rollNumber);
		rollInputButton.setText("" + rollNumber);
		// The scene label joins prefix, number and letter. prefixIndex 1, sceneNumber 12 and
		// sceneLetter 2 give "VFX12B", while 0, 5 and 0 give just "5".
		sceneButton.setText(SCENE_PREFIXES[prefixIndex]+Integer.toString(sceneNumber)+SCENE_LETTERS[sceneLetter]);
		sceneInputButton.setText(SCENE_PREFIXES[prefixIndex]+Integer.toString(sceneNumber)+SCENE_LETTERS[sceneLetter]);
		tcMode = prefs.getBoolean("tcMode", true);
		offsetTime = prefs.getLong("offsetTime", 0);
		userTime = prefs.getLong("userTime", 0);
		tcRunning = prefs.getBoolean("tcRun", false);
		autoTake = prefs.getBoolean("autoTake",false);
		if(autoTake){
			takeNameText.setTextScaleX(1.5f);
		}
		else{
			takeNameText.setTextScaleX(1.0f);
		}
		
		// When set, the title, crew, counter and detail cells swap text and background colors, and
		// the main panel's background, visible in the gaps between cells, takes the other color.
		// The else branch restores the normal scheme, so toggling the setting takes effect on the
		// next resume.
		if(prefs.getBoolean("invColor", false)){
			View root = rootLayout;
			((TextView)root.findViewById(R.id.Production)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Production).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Director)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Director).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.DP)).setTextColor(0xffdddddd);
			root.findViewById(R.id.DP).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Dirname)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Dirname).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.DPname)).setTextColor(0xffdddddd);
			root.findViewById(R.id.DPname).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Date)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Date).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Roll)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Roll).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Scene)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Scene).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Take)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Take).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Rollname)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Rollname).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Scenename)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Scenename).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Takename)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Takename).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.Cam)).setTextColor(0xffdddddd);
			root.findViewById(R.id.Cam).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.FPS)).setTextColor(0xffdddddd);
			root.findViewById(R.id.FPS).setBackgroundColor(0xff000000);
			((TextView)root.findViewById(R.id.IntExt)).setTextColor(0xffdddddd);
			root.findViewById(R.id.IntExt).setBackgroundColor(0xff000000);
			root.findViewById(R.id.mainPanel).setBackgroundColor(0xffdddddd);
		}
		else{
			View root = rootLayout;
			((TextView)root.findViewById(R.id.Production)).setTextColor(0xff000000);
			root.findViewById(R.id.Production).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Director)).setTextColor(0xff000000);
			root.findViewById(R.id.Director).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.DP)).setTextColor(0xff000000);
			root.findViewById(R.id.DP).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Dirname)).setTextColor(0xff000000);
			root.findViewById(R.id.Dirname).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.DPname)).setTextColor(0xff000000);
			root.findViewById(R.id.DPname).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Date)).setTextColor(0xff000000);
			root.findViewById(R.id.Date).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Roll)).setTextColor(0xff000000);
			root.findViewById(R.id.Roll).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Scene)).setTextColor(0xff000000);
			root.findViewById(R.id.Scene).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Take)).setTextColor(0xff000000);
			root.findViewById(R.id.Take).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Rollname)).setTextColor(0xff000000);
			root.findViewById(R.id.Rollname).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Scenename)).setTextColor(0xff000000);
			root.findViewById(R.id.Scenename).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Takename)).setTextColor(0xff000000);
			root.findViewById(R.id.Takename).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.Cam)).setTextColor(0xff000000);
			root.findViewById(R.id.Cam).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.FPS)).setTextColor(0xff000000);
			root.findViewById(R.id.FPS).setBackgroundColor(0xffdddddd);
			((TextView)root.findViewById(R.id.IntExt)).setTextColor(0xff000000);
			root.findViewById(R.id.IntExt).setBackgroundColor(0xffdddddd);
			root.findViewById(R.id.mainPanel).setBackgroundColor(0xff000000);
		}
		//load the selected clapperboard sound
		int soundFx = prefs.getInt("soundFX", 1);
		Images.clapSound = soundLoader.loadSound(soundFiles[soundFx]);
		
		// timeDelay is not checked here. getDelay uses it directly as an index into timeDelays, so
		// it must stay within 0..3.
		timeDelay = prefs.getInt("timedelay", 0);
		
		// The help dialog shows only while "firstrun3.1" is missing or true. commit writes the
		// false value at once, so the dialog appears once per install.
		if(prefs.getBoolean("firstrun3.1", true)){
			showDialog(2);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("firstrun3.1", false);
			editor.commit();
		}
	}

	/**
	 * Runs before onResume on each start, so the database is ready by the time the slate is drawn
	 * and shots can be logged.
	 */
	@Override
    protected void onStart(){
    	super.onStart();
    	// The database is open only between onStart and onStop, so logShot may only be called
    	// inside that window.
    	database.open();
    	
    }
    
	/**
	 * Closes the database opened in onStart. No logShot call may happen after this until the next
	 * onStart.
	 */
	@Override
    protected void onStop(){
    	super.onStop();
		
		database.close();
    	Log.i("AndroidGame", "onStop");
    }

	/**
	 * Saves the five slate counters first, under the same keys onResume reads, so they survive
	 * even if the process is killed after this pause.
	 */
	@Override
	public void onPause() {
	  super.onPause();
	
	  SharedPreferences.Editor editor = prefs.edit();
	  editor.putInt("Take", takeNumber);
	  editor.putInt("Roll", rollNumber);
	  editor.putInt("Prefix", prefixIndex);
	  editor.putInt("SceneNum",sceneNumber);
	  editor.putInt("SceneLet",sceneLetter);
	  editor.commit();

		// stop the render thread and wait for it to finish
		GameView view = gameView;
		view.running = false;
		// join is retried after each interrupt until the render thread has ended, so nothing draws
		// into the surface after onPause returns.
		while (true) {
			try {
				view.renderThread.join();
				break;
			} catch (InterruptedException e) {
				// retry
			}
		}

		Log.i("AndroidGame", "onPause");
		//restore the original volume
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
		Toast.makeText(this, "Original Volume Level Restored", Toast.LENGTH_SHORT).show();
		isFinishing();
	}

	/**
	 * Returned results are ignored. Changes made while away take effect through onResume, which
	 * rereads the preferences when this activity comes back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Returning true makes the menu inflated from R.menu.slate_title_icon show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		  inflater.inflate(R.menu.slate_title_icon, menu);
		return true;
	}

	/**
	 * Shot list and setup are both started with request code 0. About shows dialog 1, exit
	 * finishes the activity, and an unknown item returns false so the default handling can take
	 * it.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		// Handle item selection
	  switch (item.getItemId()) {
	  case R.id.shotlist:
		  // Display the shot list activity.
		  i = new Intent(this, ShotList.class);
		  startActivityForResult(i, 0);

		  return true;
	  case R.id.preference:
		  i = new Intent(this, Setup.class);
		  startActivityForResult(i, 0);

		  return true;
	  case R.id.about:
		  showDialog(1);
		  return true;
	  // finish leads through onPause and onStop, so the counters are saved and the database is
	  // closed as usual.
	  case R.id.exit:
		  finish();
		  return true;
	  default:
	    return false;
	  }
	}

}
