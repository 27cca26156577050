/*
 * Each click asks the Setup activity to show its dialog with id 2.
 */
package com.DradaLio;

import android.view.View;

final class OpenSoundDialogListener implements View.OnClickListener{

	OpenSoundDialogListener(Setup setup){
		this.setup = setup;
	}
	
	private Setup setup;
	
	@Override
	public final void onClick(View v) {
		
		setup.showDialog(2);

	}

}
