/*
 * Sets RESULT_OK on the ShotEdit activity and then finishes it, so the result is in place before
 * the activity closes.
 */
package com.DradaLio;

import android.view.View;

final class ShotEditApplyListener implements View.OnClickListener{
	
	ShotEditApplyListener(ShotEdit shotEdit){
		this.edit = shotEdit;
	}
	
	private ShotEdit edit;
	
	@Override
	public final void onClick(View arg0) {
		
		edit.setResult(ShotEdit.RESULT_OK);
		edit.finish();
		
	}
}
