/*
 * Moves the setup hour down by one, wrapping from 0 to 23, shows it as two digits and marks the
 * timecode as user time.
 */
package com.DradaLio;

import android.view.View;

final class HourDecrementListener implements View.OnClickListener {
    
        private Setup setup;
    
        HourDecrementListener( Setup setup ){
                this.setup = setup;
        }
    
    @Override
    public final void onClick(View v) {
           
             setup.hours--;
             if ( setup.hours < 0 ) setup.hours = 23;
    
            // Prepending "00" and keeping the last two characters pads the value: 7 gives "007"
            // then "07", and 23 gives "0023" then "23".
            setup.paddedText = "00" + setup.hours;
            setup.paddedText = setup.paddedText.substring( setup.paddedText.length() - 2 );
            
                  setup.hourText.setText(setup.paddedText);
                 // refresh the mode indication since user has changed tcode
                  setup.tcModeText.setText("Mode:User Time");    
                  setup.tcModeCurrent = false;
                  
            
         }
}
