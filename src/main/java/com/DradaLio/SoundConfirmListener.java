package com.DradaLio;

import android.content.DialogInterface;

final class SoundConfirmListener implements DialogInterface.OnClickListener {
         
    private Setup setup;
        
    SoundConfirmListener( Setup setup ){
                this.setup = setup;
    }
        
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
       
            setup.soundFxText.setText("Current Sound: " + Setup.soundLabels[setup.soundFx]);  
            // soundFx must be a valid index into Setup.soundLabels; only confirming copies it to
            // savedSoundFx.
            setup.savedSoundFx = setup.soundFx;
    }        
}
