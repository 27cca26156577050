/*
 * Sets the slate, take, roll, timecode, camera, speed, notes and misc fields to empty text. The
 * stored values behind those fields are left alone, so ShotEditRestoreListener can still put them
 * back.
 */
package com.DradaLio;

import android.view.View;

final class ShotEditClearListener implements View.OnClickListener{
	
	ShotEditClearListener(ShotEdit shotEdit){
		this.edit = shotEdit;
	}
	private ShotEdit edit;
	
	@Override
	public final void onClick(View arg0) {
		
		edit.slateField.setText("");
		edit.takeField.setText("");
		edit.rollField.setText("");
		edit.timecodeField.setText("");
		edit.cameraField.setText("");
		edit.speedField.setText("");
		edit.notesField.setText("");
		edit.miscField.setText("");
		
	}
}
