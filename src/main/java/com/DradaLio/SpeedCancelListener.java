/*
 * On cancel, shows the last confirmed speed, or the no-speed message when its index is 0 or less,
 * and resets frameRate to it, discarding the choice made in the dialog.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class SpeedCancelListener implements DialogInterface.OnClickListener {
        
    private Setup setup;
        
    SpeedCancelListener(Setup setup){
                this.setup = setup;
    }
        
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
       
             if(setup.savedFrameRate > 0){ // index 0 means no speed selected
            	 setup.statusText.setText("Camera shooting speed:" + Setup.speedLabels[setup.savedFrameRate] + " fps");  
             }else{
            	 setup.statusText.setText("No camera shooting speed selected.");
             } 
        
             setup.frameRate = setup.savedFrameRate;
    }        
}
