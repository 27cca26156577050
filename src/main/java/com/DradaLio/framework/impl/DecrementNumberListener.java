package com.DradaLio.framework.impl;

import android.view.View;

final class DecrementNumberListener implements View.OnClickListener{
	
	DecrementNumberListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
	
		game.number--;
		// Floors at 1, so 1 stays 1; both labels are rebuilt with the current prefix and suffix.
		if(game.number <= 0){
			game.number = 1;
		}

		game.prefixText.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
		game.prefixPreview.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);

	}

}
