/*
 * Produces and draws the slate timecode each frame for the game framework. update sets the
 * eight-digit HHMMSSFF timecode field, either from the wall clock or from the controller's user
 * time plus elapsed real time, and present draws it as digit bitmaps, so present shows whatever
 * the latest update left. When a countdown reaches the controller's start time, update stops
 * advancing the timecode and sets clap pending. The next present then shows the overlay, plays the
 * clap sound, logs that frozen timecode as HH:MM:SS:FF and ends the countdown.
 */
package com.DradaLio;

import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;

import com.DradaLio.framework.FpsCounter;
import com.DradaLio.framework.Game;
import com.DradaLio.framework.Graphics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class SlateScreen extends com.DradaLio.framework.Screen implements com.DradaLio.framework.Marker{
	
	/** 
	 * instance to hold the current time
	 */
	private Calendar calendar = Calendar.getInstance();
	/** 
	 * instance to format system time in form string possible to display as text
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSSS");
	/** 
	 * String representing the current system time
	 */
    private String timeText = timeFormat.format(calendar.getTime());
    /** 
	 * instance to format date in form readable to humans
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private Game controller;
	private FpsCounter fpsCounter;
	private Paint redPaint;
	private Paint purplePaint;
	private long elapsedMillis = 0;
	private long now;
	/**
	 * Milliseconds until the controller's start time, set in update and read by present for the
	 * countdown bar; it reaches zero or less once the start time passes.
	 */
	private long countdown;
	private Map values = new HashMap();
	private int frameMode = 3;
	private String timecode;
	
	   public SlateScreen(Game controller) {
	       
	        super(controller);
		    this.controller = controller;
	        this.fpsCounter = new FpsCounter();
	        
	        this.redPaint = new Paint();
	        this.redPaint.setARGB(255, 255, 0, 0);
	        this.purplePaint = new Paint();
	        this.purplePaint.setARGB(255, 64, 0, 64);
	        // Eight zero digits, so present can index the digit bitmaps before the first update.
	        timecode = "00000000";
	        
	     
	        
	       
	   }
	   
	   
     private void updateTimecode(){
    	 
    	 // In current time mode the timecode follows the wall clock; otherwise it comes from the
    	 // controller's times.
    	 if(controller.isCurrentTimeMode()){
    		 
    		 calendar = Calendar.getInstance();
             
             
             
    		 timeText = timeFormat.format( calendar.getTime());
            
    		 String hours = timeText.substring(0, 2); // extract string from results
    	     String minutes = timeText.substring(3, 5); // extract string from results
    	     String seconds = timeText.substring(6, 8); // extract string from results
    	     // Scales the millisecond field to a frame count. At a timecode rate of 30 fps,
    	     // 500 ms / 33.3 gives 15.
    	     String frames = "00" + String.valueOf ( (int) ( (Integer.valueOf( timeText.substring( 9, 13 ) ) / (1000.0f / controller.getTimecodeFps() ) % controller.getTimecodeFps() ) ) );
    	     // Padding with "00" and keeping the last two characters gives two digits, so 5
    	     // becomes "05".
    	     frames = frames.substring( frames.length() - 2 );
    	     timecode =  hours + minutes + seconds + frames;
    		 
    		 
    	 }else{
    		 
    		 long difference;
    	
    		 
    		 // Taking the gap in either direction keeps difference non-negative, whichever of now
    		 // and the offset time is larger.
    		 difference = ( now - controller.getOffsetTime() );
    		
    		 
    		 if (difference < 0){
    			 
    		 difference = ( controller.getOffsetTime() - now );
    		 
    		 } 
             
             elapsedMillis = controller.getUserTime() + difference;
             
             // Example at 30 fps with elapsedMillis 3,723,500: 3723500 / 33.33 is 111705, and mod
             // 30 gives frames 15; with seconds 3, minutes 2 and hours 1 the timecode is
             // "01020315".
             String frames = "00" + String.valueOf ( (int) ( (elapsedMillis / (1000.0f / controller.getTimecodeFps() ) % controller.getTimecodeFps() ) ) );
         	 String seconds = "00" + String.valueOf(elapsedMillis / 1000 % 60);
             String minutes = "00" + String.valueOf(elapsedMillis / 60000 % 60);
         	 String hours = "00" + String.valueOf(elapsedMillis / 3600000 % 24);
         	 hours = hours.substring( hours.length() - 2);
         	 minutes = minutes.substring( minutes.length() - 2);
         	 seconds = seconds.substring( seconds.length() - 2);
         	 frames = frames.substring( frames.length() - 2);
         	 timecode =   hours + minutes + seconds + frames;
             
    		 }
     
    	 
    
     }
             
	   
	   @Override
	   public final void update() {
   
		   // now is read first because the user-time branch of updateTimecode uses it.
		   now = SystemClock.elapsedRealtime();
		    if(controller.isMos() || controller.isTcRun()){
		    
		    	updateTimecode();
		 
		    }else{
			
			    if(controller.isClapped()){
				
				if(controller.isCountingDown()){
			
			    countdown = controller.getStartTime() - now;
			
			    
				// Once the start time is reached the timecode is no longer updated, so the clap
				// logs the value from the last frame before it.
				if(now >= controller.getStartTime()){
					
					controller.setClapPending(true);
					
				}else{
					updateTimecode();
				}
				}
			}else{
				
				updateTimecode();
				
			}
		}
	 }
	   
	 
	@Override
	public final void present() {
		
		Graphics g = controller.getGraphics();
		
		if(!controller.isClapped()){
		   g.drawBitmap(Images.background, 0, 0); 
		}
		
		if(controller.isClapPending()){
			
			g.drawBitmap(Images.overlay, 0, 0);
			Images.clapSound.play();
			String finalTimed = timecode.substring(0, 2) + ":" + timecode.substring(2, 4) + ":" + timecode.substring(4, 6) + ":" + timecode.substring(6, 8);
			controller.logShot(finalTimed);
			controller.stopCountdown();
			// Clearing the flag makes the sound and the log happen once per clap.
			controller.setClapPending(false);
			
			
		}
		
	    // Each character must be a digit from 0 to 9, since the character minus '0' indexes the
	    // ten digit bitmaps.
	    g.drawBitmap(Images.digits[timecode.charAt(0) - '0'], 80, 97);
        g.drawBitmap(Images.digits[timecode.charAt(1) - '0'], 208, 97);
        g.drawBitmap(Images.digits[timecode.charAt(2) - '0'], 368, 97);
        g.drawBitmap(Images.digits[timecode.charAt(3) - '0'], 496, 97);
        g.drawBitmap(Images.digits[timecode.charAt(4) - '0'], 656, 97);
        g.drawBitmap(Images.digits[timecode.charAt(5) - '0'], 784, 97);
        g.drawBitmap(Images.digits[timecode.charAt(6) - '0'], 944, 97);
        g.drawBitmap(Images.digits[timecode.charAt(7) - '0'], 1072, 97);
        g.drawBitmap(Images.separator, 335, 97);
        g.drawBitmap(Images.separator, 622, 97);
        g.drawBitmap(Images.separator, 910, 97);
        
		if(controller.isClapped()){
			
			if(controller.isCountingDown()){
		    
			
			    if(countdown > 0){
				
			    	
			       float delay = controller.getDelay();
			       // The bar grows to 1280 as the countdown ends. With delay 5000 and 2500 ms
			       // left, barWidth is 1280 - 640 = 640.
			       int barWidth = (int) (1280 - 1280 * (countdown/delay));
				   
				
			    g.drawRect(2, barWidth, 0xffff8800);
			    g.drawRect(barWidth, 1280, 0xff440044);
			    
			    // delay is in the same milliseconds as countdown, so these marks split the 1280
			    // width into one-second steps: 1280 / 5 is 256 for 5000, and 1280 / 3 is about 427
			    // for 3000.
			    if(delay == 5000.0f){
			    	g.drawLine(256, 256);
			    	g.drawLine(512, 512);
			    	g.drawLine(768, 768);
			    	g.drawLine(1024, 1024);
			    }else if (delay == 3000.0f){
			    	g.drawLine(427, 427);
			    	g.drawLine(853, 853);
			    }
			   
				
			}
		  }
		}
			fpsCounter.countFrame();
	}

	
	@Override
	public final void resume() {
		Log.i("SlateScreen", "onResume");
	    
	}
	
}
