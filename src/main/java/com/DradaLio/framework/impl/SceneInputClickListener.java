package com.DradaLio.framework.impl;

import android.view.View;

final class SceneInputClickListener implements View.OnClickListener{
	
	SceneInputClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		// Only closes the input panel; counters and labels are not touched here.
		game.setInputVisible(false);				
	}
}
