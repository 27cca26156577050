/*
 * Lowers the take number by one. At 0 or below it keeps 0 and shows "SERIES" using textSizes[0].
 * Otherwise it shows the number using textSizes[1]. Only the take button's text size changes; the
 * input button gets the text alone.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class DecrementSeriesListener implements View.OnClickListener{
	
	DecrementSeriesListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		game.takeNumber--;
		// For example, take 1 becomes 0 and shows SERIES; further clicks give -1, which is reset
		// to 0.
		if(game.takeNumber <= 0){
			game.takeNumber = 0;
			game.takeButton.setTextSize(game.textSizes[0]);
			game.takeButton.setText("SERIES");
			game.takeInputButton.setText("SERIES");
		}else{
			game.takeButton.setTextSize(game.textSizes[1]);
			game.takeButton.setText(game.takeNumber + "");
			game.takeInputButton.setText(game.takeNumber + "");
		}

	}

}
