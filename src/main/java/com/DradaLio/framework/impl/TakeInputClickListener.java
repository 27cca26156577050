package com.DradaLio.framework.impl;

import android.view.View;

final class TakeInputClickListener implements View.OnClickListener{
	
	TakeInputClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		// Closes the input panel; the activity is not closed here.
		game.setInputVisible(false);
	}
	
}
