/*
 * Stores the checked radio button id as the Setup's ledColor on each selection change and logs it
 * under the tag "Setup".
 */
package com.DradaLio;

import android.util.Log;
import android.widget.RadioGroup;

final class LedColorListener implements RadioGroup.OnCheckedChangeListener{

	LedColorListener(Setup setup){
		this.setup = setup;
	}
	private Setup setup;
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		
		setup.ledColor = group.getCheckedRadioButtonId();
		Log.i("Setup", "ledColor:" + setup.ledColor); 

	}
	
}
