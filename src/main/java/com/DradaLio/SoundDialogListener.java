package com.DradaLio;

import android.content.DialogInterface;

final class SoundDialogListener implements DialogInterface.OnClickListener{
	
	SoundDialogListener(Setup setup){
		this.setup = setup;
	}
	
	private Setup setup;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// pendingIndex must be a valid index into Setup.soundLabels; the choice takes effect only on
		// this click.
		setup.soundFxText.setText("Current Sound: " + Setup.soundLabels[setup.pendingIndex]);
		setup.soundFx = setup.pendingIndex;	
	}
}
