/*
 * Moves the setup minute down by one, wrapping from 0 to 59, shows it as two digits and marks the
 * timecode as user time.
 */
package com.DradaLio;

import android.view.View;

final class MinuteDecrementListener implements View.OnClickListener {
    
        private Setup setup;
    
        MinuteDecrementListener( Setup setup ){
                this.setup = setup;
        }
    
    @Override
    public final void onClick(View v) {
            
             setup.minutes--;
             // At 0 the decrement gives -1, which wraps to 59, and the padding below then turns
             // "0059" into "59".
             if ( setup.minutes < 0 ) setup.minutes = 59;
    
            setup.paddedText = "00" + setup.minutes;
            setup.paddedText = setup.paddedText.substring( setup.paddedText.length() - 2 );
            
                  setup.minuteText.setText(setup.paddedText);
                 // refresh the mode indication since user has changed tcode
                  setup.tcModeText.setText("Mode:User Time");    
                  setup.tcModeCurrent = false;
            
    }
}
