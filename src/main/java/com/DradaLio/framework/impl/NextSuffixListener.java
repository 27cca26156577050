/*
 * Moves sceneLetter to the next entry of SCENE_LETTERS, wrapping from the last entry to 0. It then
 * rebuilds the scene label on both scene buttons from the prefix, number and letter.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class NextSuffixListener implements View.OnClickListener{

	NextSuffixListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;

	@Override
	public final void onClick(View arg0) {

		game.sceneLetter++;

		// With four letters, index 3 becomes 4, which is past the last index 3, so it wraps to 0.
		if(game.sceneLetter > game.SCENE_LETTERS.length-1){
			game.sceneLetter = 0;
		}

		game.sceneButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
		game.sceneInputButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
	}

}
