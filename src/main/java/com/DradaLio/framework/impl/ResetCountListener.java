/*
 * Sets the roll number back to 1 and shows it on both the roll button and the roll input button.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class ResetCountListener implements View.OnClickListener{
	
	ResetCountListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		game.rollNumber = 1;
		game.rollButton.setText(game.rollNumber + "");
		game.rollInputButton.setText(game.rollNumber + "");

	}

}
