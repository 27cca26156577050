/*
 * Stores the checked radio button id as the Setup's timeDelay on each selection change.
 */
package com.DradaLio;

import android.widget.RadioGroup;

final class TimerRadioListener implements RadioGroup.OnCheckedChangeListener{

	TimerRadioListener(Setup setup){
		this.setup = setup;
	}
	private Setup setup;
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {

		setup.timeDelay = group.getCheckedRadioButtonId();

	}
}
