package com.DradaLio.framework.impl;

import android.view.View;

final class PreviousSuffixListener implements View.OnClickListener{

	PreviousSuffixListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {

		game.suffixIndex--;

		// Stepping back from 0 wraps to the last suffix; both labels are rebuilt.
		if(game.suffixIndex < 0){
			game.suffixIndex = game.suffixes.length-1;
		}

		game.prefixText.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
		game.prefixPreview.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);

	}

}
