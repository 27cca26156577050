package com.DradaLio.framework.impl;

import android.view.View;

final class ResetAllListener implements View.OnClickListener{
	
	ResetAllListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		// Resets prefix, suffix and number only; series and count keep their values.
		game.suffixIndex = 0;
		game.prefixIndex = 0;
		game.number = 1;
		game.prefixText.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
		game.prefixPreview.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);

	}

}
