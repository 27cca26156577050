package com.DradaLio.framework.impl;

import android.view.View;

final class IncrementNumberListener implements View.OnClickListener{
	
	IncrementNumberListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		// No upper bound; both labels are rebuilt with the current prefix and suffix.
		game.number++;
		
		game.prefixText.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
		game.prefixPreview.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
	}

}
