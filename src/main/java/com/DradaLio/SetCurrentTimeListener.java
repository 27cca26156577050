/*
 * Loads the wall-clock time into the setup screen. A fresh Calendar is formatted with Setup's time
 * format, and its hour, minute and second fields go into both the text fields and the integer
 * values before the mode is marked as current time.
 */
package com.DradaLio;

import android.view.View;

import java.util.Calendar;

final class SetCurrentTimeListener implements View.OnClickListener {
    
    	private Setup setup;
    
    	SetCurrentTimeListener( Setup setup ){
    		this.setup = setup;
    	}
    
    @Override
    public final void onClick(View v) {
        
    		setup.calendar = Calendar.getInstance();
       
            
            
            setup.currentTime = setup.timeFormat.format( setup.calendar.getTime());
            
            // The fixed offsets need two-digit fields, each followed by one separator, so
            // "14:05:09" gives "14", "05" and "09".
            String hours = setup.currentTime.substring( 0, 2); // extract string from results
            String minutes = setup.currentTime.substring( 3, 5); // extract string from results
            String seconds = setup.currentTime.substring( 6, 8); // extract string from results
                
                
                setup.hourText.setText(hours);
                setup.minuteText.setText(minutes);
                setup.secondText.setText(seconds);
                
                // Integer.valueOf drops the leading zero, so "05" becomes 5 while the field still
                // shows "05".
                setup.hours = Integer.valueOf( hours ).intValue();
                setup.minutes = Integer.valueOf( minutes ).intValue();
                setup.seconds = Integer.valueOf( seconds ).intValue();
                
                  // refresh the mode indication since user has changed tcode
                  setup.tcModeText.setText("Mode:Current Time");    
                  setup.tcModeCurrent = true; 
    
    }
}
