/*
 * Advances the Setup's hour by one, wrapping from 23 to 0, shows it as two digits and marks the
 * timecode mode as user time.
 */
package com.DradaLio;

import android.view.View;

final class HourIncrementListener implements View.OnClickListener{
	
	HourIncrementListener(Setup setup){
		this.setup = setup;
	}
	private Setup setup;
	
	@Override
	public final void onClick(View v) {
		
		setup.hours++;
		if (setup.hours > 23) setup.hours = 0;
		// Padding then keeping the last two characters gives 7 → "007" → "07" and 12 → "0012" →
		// "12".
		setup.paddedText = "00"+setup.hours;
		setup.paddedText = setup.paddedText.substring(setup.paddedText.length()-2);
		setup.hourText.setText(setup.paddedText);
		setup.tcModeText.setText("Mode:User Time");
		setup.tcModeCurrent = false;

	}
}
