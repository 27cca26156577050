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

/**
 * Draws the timecode as eight digit bitmaps and a countdown bar, then freezes the timecode when
 * the start time is reached.
 */
public final class SlateScreen extends com.DradaLio.framework.Screen implements com.DradaLio.framework.Marker{
	
	/** 
	 * instance to hold the current time
	 */
	private Calendar calendar = Calendar.getInstance();;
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
	private FpsCounter renderer;
	private Paint redPaint;
	private Paint purplePaint;
	private long elapsedMillis = 0;
	private long now;
	private long countdown;
	private Map values = new HashMap();
	private int frameMode = 3;
	private String timecode;
	
	   public SlateScreen(Game controller) {
	       
	        super(controller);
		    this.controller = controller;
	        this.renderer = new FpsCounter();
	        
	        this.redPaint = new Paint();
	        this.redPaint.setARGB(255, 255, 0, 0);
	        this.purplePaint = new Paint();
	        this.purplePaint.setARGB(255, 64, 0, 64);
	        // timecode must always hold eight digit characters, since present() indexes characters
	        // 0 to 7 into Images.digits.
	        timecode = "00000000";
	        
	     
	        
	       
	   }
	   
	   
     private void updateTimecode(){
    	 
    	 // When controller.isSoundOn() is true the timecode follows the wall clock; otherwise it
    	 // comes from the controller's times.
    	 if(controller.isSoundOn() == true){
    		 
    		 calendar = Calendar.getInstance();
             
             
             
    		 timeText = timeFormat.format( calendar.getTime());
            
    		 String hours = timeText.substring(0, 2); // extract string from results
    	     String minutes = timeText.substring(3, 5); // extract string from results
    	     String seconds = timeText.substring(6, 8); // extract string from results
    	     // Scales the millisecond field to a frame count. If getDeltaTime() returned 30, then
    	     // 500 ms / 33.3 gives 15.
    	     String frames = "00" + String.valueOf ( (int) ( (Integer.valueOf( timeText.substring( 9, 13 ) ) / (1000.0f / controller.getDeltaTime() ) % controller.getDeltaTime() ) ) );
    	     frames = frames.substring( frames.length() - 2 );
    	     timecode =  hours + minutes + seconds + frames;
    		 
    		 
    	 }else{
    		 
    		 long currentTime;
    		 long difference;
    	
    		 
    		 // Only the size of the gap is used; a negative result is flipped below.
    		 difference = ( now - controller.getElapsedTime() );
    		
    		 
    		 if (difference < 0){
    			 
    		 difference = ( controller.getElapsedTime() - now );
    		 
    		 } 
             
             elapsedMillis = controller.getCurrentTime() + difference;
             currentTime = elapsedMillis;
             
             String frames = "00" + String.valueOf ( (int) ( (currentTime / (1000.0f / controller.getDeltaTime() ) % controller.getDeltaTime() ) ) );
         	 // Example: 3,723,000 ms gives hours 1, minutes 2 and seconds 3, so the first six
         	 // digits are "010203".
         	 String seconds = "00" + String.valueOf(currentTime / 1000 % 60);
             String minutes = "00" + String.valueOf(currentTime / 60000 % 60);
         	 String hours = "00" + String.valueOf(currentTime / 3600000 % 24);
         	 hours = hours.substring( hours.length() - 2);
         	 minutes = minutes.substring( minutes.length() - 2);
         	 seconds = seconds.substring( seconds.length() - 2);
         	 frames = frames.substring( frames.length() - 2);
         	 timecode =   hours + minutes + seconds + frames;
             
    		 }
     
    	 
    
     }
             
	   
	   @Override
	   public final void update() {
   
		   // Sampled once per update, so the countdown and the timecode share one instant.
		   now = SystemClock.elapsedRealtime();
		    if(controller.isPaused() || controller.isReady()){
		    
		    	updateTimecode();
		 
		    }else{
			
			    if(controller.isRunning()){
				
				if(controller.isFocused()){
			
			    // Milliseconds left before start; present() uses it to size the bar.
			    countdown = controller.getStartTime() - now;
			
			    
				if(now >= controller.getStartTime()){
					
					// Once the start time is reached, updateTimecode is no longer called, so the
					// displayed code stays fixed.
					controller.setFullscreen(true);
					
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
		
		if(!controller.isRunning()){
		   g.drawBitmap(Images.background, 0, 0); 
		}
		
		if(controller.isFinished()){
			
			g.drawBitmap(Images.overlay, 0, 0);
			Images.player.play();
			// Splits the eight digits into pairs, so "01020315" becomes "01:02:03:15".
			String finalTimed = timecode.substring(0, 2) + ":" + timecode.substring(2, 4) + ":" + timecode.substring(4, 6) + ":" + timecode.substring(6, 8);
			controller.setTitle2(finalTimed);
			controller.exit();
			controller.setFullscreen(false);
			
			
		}
		
	    // charAt minus '0' maps '0' to '9' onto indices 0 to 9; any other character would be out
	    // of range.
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
        
		if(controller.isRunning()){
			
			if(controller.isFocused()){
		    
			
			    if(countdown > 0){
				
			    	
			       float speed = controller.getSpeed();
			       // The bar grows to 1280 as the countdown ends. With speed 5000 and 2500 ms
			       // left, drawHeight is 1280 - 640 = 640.
			       int drawHeight = (int) (1280 - 1280 * (countdown/speed));
				   
				
			    g.drawRect(2, drawHeight, -30720);
			    g.drawRect(drawHeight, 1280, -12320700);
			    
			    // Tick lines split 1280 into quarters for 5000 ms and thirds for 3000 ms.
			    if(speed == 5000.0f){
			    	g.drawLine(256, 256);
			    	g.drawLine(512, 512);
			    	g.drawLine(768, 768);
			    	g.drawLine(1024, 1024);
			    }else if (speed == 3000.0f){
			    	g.drawLine(427, 427);
			    	g.drawLine(853, 853);
			    }
			   
				
			}
		  }
		}
			renderer.countFrame();
	}

	
	@Override
	public final void pause() {
		Log.i("SlateScreen", "onResume");
	    
	}
	
}
