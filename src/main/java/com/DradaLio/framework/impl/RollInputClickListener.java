package com.DradaLio.framework.impl;

import android.view.View;

final class RollInputClickListener implements View.OnClickListener{
	
	RollInputClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		// Closes the input panel; the scene and take value buttons do the same.
		game.setInputVisible(false);		
	}
}
