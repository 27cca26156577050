/*
 * Raises the take number by one and always sets the take button to textSizes[1]. Going up from 0
 * therefore replaces "SERIES" with "1" at the size used for numbers.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class IncrementSeriesListener implements View.OnClickListener{

	IncrementSeriesListener(AndroidGame game){
		this.game = game;
	}

	private AndroidGame game;

	@Override
	public final void onClick(View arg0) {

		game.takeNumber++;
		game.takeButton.setTextSize(game.textSizes[1]);
		game.takeButton.setText(game.takeNumber + "");
		game.takeInputButton.setText(game.takeNumber + "");
	}
}
