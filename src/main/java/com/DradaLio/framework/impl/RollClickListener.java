package com.DradaLio.framework.impl;

import android.view.View;

final class RollClickListener implements View.OnClickListener{
	
	RollClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		// Opens the input panel, the same action as the take and scene cells.
		game.setInputVisible(true);
		
	}

}
