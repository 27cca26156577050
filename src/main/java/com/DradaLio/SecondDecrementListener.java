/*
 * Moves the setup second down by one, wrapping from 0 to 59, shows it as two digits and marks the
 * timecode as user time.
 */
package com.DradaLio;

import android.view.View;

final class SecondDecrementListener implements View.OnClickListener {
    
        private Setup setup;
    
        SecondDecrementListener( Setup setup ){
                this.setup = setup;
        }
    
    @Override
    public final void onClick(View v) {
           
             setup.seconds--;
            if ( setup.seconds < 0 ) setup.seconds = 59;
    
            setup.paddedText = "00" + setup.seconds;
            // Keeping the last two characters pads the value: 8 gives "008" then "08", and 59
            // gives "0059" then "59".
            setup.paddedText = setup.paddedText.substring( setup.paddedText.length() - 2 );
            
                  setup.secondText.setText(setup.paddedText);
                 // refresh the mode indication since user has changed tcode
                  setup.tcModeText.setText("Mode:User Time");    
                  setup.tcModeCurrent = false;
            
         }
}
