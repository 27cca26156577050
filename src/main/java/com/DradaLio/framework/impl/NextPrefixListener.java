/*
 * Moves prefixIndex to the next entry of SCENE_PREFIXES, wrapping from the last entry to 0. It
 * then rebuilds the scene label on both scene buttons from the prefix, number and letter.
 */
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
		// With three prefixes, index 2 becomes 3, which is past the last index 2, so it wraps to
		// 0.
		if(game.prefixIndex > game.SCENE_PREFIXES.length-1){
			game.prefixIndex = 0;
		}

		game.sceneButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
		game.sceneInputButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
	}

}
