package com.DradaLio.framework.impl;

import android.view.View;

final class PlayClickListener implements View.OnClickListener{
	
	PlayClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		// Starts the timer, the same action as the start and ready buttons.
		game.setTimerRunning(true);
		
	}

}
