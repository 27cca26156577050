package com.DradaLio.framework.impl;

import android.view.View;

final class TakeClickListener implements View.OnClickListener{
	
	TakeClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		// Opens the input panel, the same action as the scene and roll cells.
		game.setInputVisible(true);
	}

}
