package com.DradaLio;

import android.content.DialogInterface;

final class SoundCancelListener implements DialogInterface.OnClickListener{
	
	SoundCancelListener(Setup setup){
		this.setup = setup;
	}
	
	private Setup setup;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Restores the last confirmed sound; savedSoundFx must be a valid index into
		// Setup.soundLabels.
		setup.soundFxText.setText("Current Sound: " + Setup.soundLabels[setup.savedSoundFx]);
		setup.soundFx = setup.savedSoundFx;	
	}
}
