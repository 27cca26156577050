/*
 * Puts the slate's scene back to its start: prefix and letter go to index 0, the number to 1, and
 * both scene buttons get the same label built from those three values.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class ResetSceneListener implements View.OnClickListener{
	
	ResetSceneListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		// Resets prefix, suffix and number only; series and count keep their values.
		game.sceneLetter = 0;
		game.prefixIndex = 0;
		game.sceneNumber = 1;
		game.sceneButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
		game.sceneInputButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);

	}

}
