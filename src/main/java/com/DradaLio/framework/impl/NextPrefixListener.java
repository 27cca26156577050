package com.DradaLio.framework.impl;

import android.view.View;

final class NextPrefixListener implements View.OnClickListener{
	
	NextPrefixListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		game.prefixIndex++;
		// Wraps past the last prefix back to 0.
		if(game.prefixIndex > game.prefixes.length-1){
			game.prefixIndex = 0;
		}

		// Label is prefix + number + suffix, e.g. "A", 12, "B" gives "A12B".
		game.prefixText.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
		game.prefixPreview.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
	}

}
