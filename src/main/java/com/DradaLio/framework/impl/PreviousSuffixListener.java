/*
 * Moves sceneLetter to the previous entry of SCENE_LETTERS, wrapping from 0 to the last entry. It
 * then rebuilds the scene label on both scene buttons from the prefix, number and letter.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class PreviousSuffixListener implements View.OnClickListener{

	PreviousSuffixListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {

		game.sceneLetter--;

		// Going back from index 0 gives -1, which becomes length-1; with four letters that is
		// index 3.
		if(game.sceneLetter < 0){
			game.sceneLetter = game.SCENE_LETTERS.length-1;
		}

		game.sceneButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
		game.sceneInputButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);

	}

}
