/*
 * Stores the tapped sound index in setup.soundFx while the dialog is open; it is shown and copied
 * to savedSoundFx only when the confirm listener runs.
 */
package com.DradaLio;

import android.content.DialogInterface;

final class SoundSelectListener implements DialogInterface.OnClickListener {
        
    private Setup setup;
        
    SoundSelectListener( Setup setup ){
                this.setup = setup;
    }
        
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
             setup.soundFx = whichButton;
    }        
}
