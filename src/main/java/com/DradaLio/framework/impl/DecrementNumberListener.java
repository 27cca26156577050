/*
 * Lowers the scene number by one, keeping it at 1 or more. It rebuilds the scene label from the
 * current prefix, number and letter, and sets that label on both the scene button and the scene
 * input button.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class DecrementNumberListener implements View.OnClickListener{
	
	DecrementNumberListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
	
		game.sceneNumber--;
		if(game.sceneNumber <= 0){
			game.sceneNumber = 1;
		}

		game.sceneButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
		game.sceneInputButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);

	}

}
