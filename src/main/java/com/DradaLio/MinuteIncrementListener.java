/*
 * Advances the Setup's minute by one, wrapping from 59 to 0, shows it as two digits and marks the
 * timecode mode as user time.
 */
package com.DradaLio;

import android.view.View;

final class MinuteIncrementListener implements View.OnClickListener{
	
	MinuteIncrementListener(Setup setup){
		this.setup = setup;
	}
	private Setup setup;
	
	@Override
	public final void onClick(View v) {
		
		setup.minutes++;
		if (setup.minutes > 59) setup.minutes = 0;
		// For example, 5 becomes "005" and keeping the last two characters gives "05"; 59 wraps to
		// 0 and shows "00".
		setup.paddedText = "00"+setup.minutes;
		setup.paddedText = setup.paddedText.substring(setup.paddedText.length()-2);
		setup.minuteText.setText(setup.paddedText);
		setup.tcModeText.setText("Mode:User Time");
		setup.tcModeCurrent = false;

	}	
}
