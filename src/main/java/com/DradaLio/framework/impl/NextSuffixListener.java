package com.DradaLio.framework.impl;

import android.view.View;

final class NextSuffixListener implements View.OnClickListener{

	NextSuffixListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;

	@Override
	public final void onClick(View arg0) {

		game.suffixIndex++;

		// Wraps past the last suffix to 0; both labels are rebuilt as prefix + number + suffix.
		if(game.suffixIndex > game.suffixes.length-1){
			game.suffixIndex = 0;
		}

		game.prefixText.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
		game.prefixPreview.setText(game.prefixes[game.prefixIndex]+Integer.toString(game.number)+game.suffixes[game.suffixIndex]);
	}

}
