/*
 * Each click asks the Setup activity to show its dialog with id 1.
 */
package com.DradaLio;

import android.view.View;

final class OpenSpeedDialogListener implements View.OnClickListener{

	OpenSpeedDialogListener(Setup setup){
		this.setup = setup;
	}
	
	private Setup setup;
	
	@Override
	public final void onClick(View v) {
		
		setup.showDialog(1);
	}
}
