package com.DradaLio;

import android.content.DialogInterface;

final class SpeedSelectListener implements DialogInterface.OnClickListener {
        
    private Setup setup;
        
    SpeedSelectListener( Setup setup ){
                this.setup = setup;
    }
        
    /**
     * whichButton is the index of the tapped list item; SpeedConfirmListener treats index 0 as no
     * speed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
            // stash the value of the selection they made while in the dialog box
            // not necessarily the one they wind up with so we can't apply it
            // to text field yet
             setup.frameRate = whichButton;
    }        
}
