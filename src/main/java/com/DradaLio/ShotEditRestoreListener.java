/*
 * Copies the stored slate, take, roll, timecode, camera, speed, notes and misc values back into
 * their matching fields. This undoes typed edits or a clear by ShotEditClearListener.
 */
package com.DradaLio;

import android.view.View;

final class ShotEditRestoreListener implements View.OnClickListener{
	
	ShotEditRestoreListener(ShotEdit edit){
		this.edit = edit;
	}
	private ShotEdit edit;
	
	@Override
	public final void onClick(View v) {
		
		edit.slateField.setText(edit.slate);
		edit.takeField.setText(edit.take);
		edit.rollField.setText(edit.roll);
		edit.timecodeField.setText(edit.timecode);
		edit.cameraField.setText(edit.camera);
		edit.speedField.setText(edit.speed);
		edit.notesField.setText(edit.notes);
		edit.miscField.setText(edit.misc);
		
	}
}
