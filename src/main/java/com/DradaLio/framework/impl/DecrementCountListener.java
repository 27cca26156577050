/*
 * Lowers the roll number by one, keeping it at 1 or more, and shows the new value on both the roll
 * button and the roll input button.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class DecrementCountListener implements View.OnClickListener{
	
	DecrementCountListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		game.rollNumber--;
		// At 1 a click gives 0, which is reset to 1, so repeated clicks stay at 1.
		if(game.rollNumber <= 0){
			game.rollNumber = 1;
		}

		game.rollButton.setText(game.rollNumber + "");
		game.rollInputButton.setText(game.rollNumber + "");
	}

}
