package com.DradaLio.framework.impl;

import android.view.View;

final class ReadyClickListener implements View.OnClickListener{
	
	ReadyClickListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {

		// Starts the timer, the same action as the start and play buttons.
		game.setTimerRunning(true);

	}

}
