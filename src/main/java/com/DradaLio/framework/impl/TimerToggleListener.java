package com.DradaLio.framework.impl;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

final class TimerToggleListener implements View.OnClickListener{
	
	TimerToggleListener(AndroidGame game){
		this.game = game;
	}
	
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		
		Log.i("AndroidGame", "CLACK!");
		// Clicks are ignored while a clap is pending, while the input panel is open, or while a
		// countdown is already running.
		if(!game.clapPending && !game.inputVisible && !game.countingDown){
			game.clapped =! game.clapped;
			if(game.clapped){
				// A nonzero timeDelay starts a countdown to startTime; elapsedRealtime is unaffected
				// by wall-clock changes.
				if(game.timeDelay > 0 && !game.countingDown){            		
					game.startTime = SystemClock.elapsedRealtime();
					game.startTime = (long) (game.startTime + game.timeDelays[game.timeDelay]);
					game.countingDown = true;
					game.clapPending = false;	
				}else if(!game.clapPending){
					// Index 0 has no delay, so the clap is pending at once.
					game.clapPending = true;
				}
			}else{
				game.clapPending = false;
				// Turning off advances the take only when auto take is on.
				if(game.autoTake){ 
					game.takeNumber++;
					game.takeButton.setTextSize(game.textSizes[1]); 
					game.takeButton.setText(game.takeNumber + ""); 
					game.takeInputButton.setText(game.takeNumber + "");
				}
				Log.i("AndroidGame", "take adv=" + game.takeNumber);
			}
		}
	}
}
