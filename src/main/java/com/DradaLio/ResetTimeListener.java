/*
 * Sets hours, minutes and seconds to zero along with their three text fields, so the values and
 * the display agree, then marks the timecode as user time rather than current time.
 */
package com.DradaLio;

import android.view.View;

final class ResetTimeListener implements View.OnClickListener {
    
    	private Setup setup;
    
    	ResetTimeListener( Setup setup ){
    		this.setup = setup;
    	}
    	
        @Override
        public final void onClick(View v) {
            
             setup.hours = setup.minutes = setup.seconds = 0;
                setup.hourText.setText("00");
                setup.minuteText.setText("00");
                setup.secondText.setText("00");
                
                // refresh the mode indication since user has reset tcode
                setup.tcModeText.setText("Mode:User Time");    
                setup.tcModeCurrent = false;
                
                
        }
}
