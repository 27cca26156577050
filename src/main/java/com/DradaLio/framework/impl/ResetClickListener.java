package com.DradaLio.framework.impl;

import android.view.View;

final class ResetClickListener implements View.OnClickListener{
	
	ResetClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		// Only stops the timer; counters and labels are not touched here.
		game.setTimerRunning(false);				
	}
}
