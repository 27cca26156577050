/*
 * Raises the scene number by one, with no upper limit. It then rebuilds the label from the current
 * prefix, number and letter on both the scene button and the scene input button.
 */
package com.DradaLio.framework.impl;

import android.view.View;

final class IncrementNumberListener implements View.OnClickListener{
	
	IncrementNumberListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		game.sceneNumber++;
		
		game.sceneButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
		game.sceneInputButton.setText(game.SCENE_PREFIXES[game.prefixIndex]+Integer.toString(game.sceneNumber)+game.SCENE_LETTERS[game.sceneLetter]);
	}

}
