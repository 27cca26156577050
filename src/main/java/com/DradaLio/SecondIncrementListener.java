/*
 * Advances the Setup's second by one, wrapping from 59 to 0, shows it as two digits and marks the
 * timecode mode as user time.
 */
package com.DradaLio;

import android.view.View;

final class SecondIncrementListener implements View.OnClickListener{
	
	SecondIncrementListener(Setup setup){
		this.setup = setup;
	}
	private Setup setup;
	
	@Override
	public final void onClick(View v) {
		
		setup.seconds++;
		if (setup.seconds > 59) setup.seconds = 0;
		// For example, 9 becomes "009" and keeping the last two characters gives "09"; 59 wraps to
		// 0 and shows "00".
		setup.paddedText = "00"+setup.seconds;
		setup.paddedText = setup.paddedText.substring(setup.paddedText.length()-2);
		setup.secondText.setText(setup.paddedText);
		setup.tcModeText.setText("Mode:User Time");
		setup.tcModeCurrent = false;

	}
}
