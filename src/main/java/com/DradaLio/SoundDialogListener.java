package com.DradaLio;

import android.content.DialogInterface;

final class SoundDialogListener implements DialogInterface.OnClickListener{
	
	SoundDialogListener(Setup setup){
		this.setup = setup;
	}
	
	private Setup setup;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// pendingIndex must be a valid index into soundNames; the choice takes effect only on this
		// click.
		setup.soundFxText.setText("Current Sound: " + setup.soundNames[setup.pendingIndex]);
		setup.soundFx = setup.pendingIndex;	
	}
}
