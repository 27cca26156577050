package com.DradaLio.framework.impl;

import android.view.View;

final class DecrementCountListener implements View.OnClickListener{
	
	DecrementCountListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		game.count--;
		// Floors at 1, so decrementing from 1 leaves it at 1.
		if(game.count <= 0){
			game.count = 1;
		}

		game.countText.setText(game.count + "");
		game.countPreview.setText(game.count + "");
	}

}
