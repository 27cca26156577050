/*
 * Sets the take number back to 1 and shows it on both take buttons. The take button's text size is
 * left as it was.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class ResetSeriesListener implements View.OnClickListener{
	
	ResetSeriesListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		game.takeNumber = 1;
		game.takeButton.setText(game.takeNumber + "");
		game.takeInputButton.setText(game.takeNumber + "");

	}

}
