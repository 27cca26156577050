/*
 * On confirm, shows the label for the speed picked in the dialog, or the no-speed message at index
 * 0 or less, and saves it so that a later cancel returns to it.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class SpeedConfirmListener implements DialogInterface.OnClickListener {
        
    private Setup setup;
        
    SpeedConfirmListener( Setup setup ){
                this.setup = setup;
    }
        
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
       
             if(setup.frameRate > 0){ // index 0 means no speed selected
            	 setup.statusText.setText("Camera shooting speed:" + Setup.speedLabels[setup.frameRate] + " fps");  
             }else{
            	 setup.statusText.setText("No camera shooting speed selected.");
             } 
            
             setup.savedFrameRate = setup.frameRate;
    }        
}
