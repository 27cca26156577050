/*
 * Stores the id of the checked radio button in the Setup's dateDisplayMode whenever the group's
 * selection changes.
 */
package com.DradaLio;

import android.widget.RadioGroup;

final class DateDisplayListener implements RadioGroup.OnCheckedChangeListener{

	DateDisplayListener(Setup setup){
		this.setup = setup;
	}
	private Setup setup;
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		
		setup.dateDisplayMode = group.getCheckedRadioButtonId(); 

	}
}
