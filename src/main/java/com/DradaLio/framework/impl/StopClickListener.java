package com.DradaLio.framework.impl;

import android.view.View;

final class StopClickListener implements View.OnClickListener{
	
	StopClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		// Stops the timer; the reset and exit buttons do the same.
		game.setTimerRunning(false);		
	}
}
