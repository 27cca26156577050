package com.DradaLio;

import android.widget.RadioGroup;

/**
 * stores the radio button the user has checked for the timecode speed.
 *
 */
final class FormatSelectListener implements RadioGroup.OnCheckedChangeListener {
    
        private Setup setup;
    
        FormatSelectListener( Setup setup ){
                this.setup = setup;
        }
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        
    	    // checkedId is the checked button's view id, which Setup sets to 1..5, and is -1 when
    	    // the selection is cleared.
    	    setup.tcSpeed = checkedId;
    	    
    	   
    }
}
