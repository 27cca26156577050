/*
 * Raises the roll number by one, with no upper limit, and shows it on both the roll button and the
 * roll input button.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class IncrementCountListener implements View.OnClickListener{

	IncrementCountListener(AndroidGame game){
		this.game = game;
	}

	private AndroidGame game;

	@Override
	public final void onClick(View arg0) {

		game.rollNumber++;

		game.rollButton.setText(game.rollNumber + "");
		game.rollInputButton.setText(game.rollNumber + "");
	}

}
