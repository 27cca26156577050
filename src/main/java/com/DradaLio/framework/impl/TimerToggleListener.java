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
		// Clicks are ignored while finished, disabled, or while a countdown is already running.
		if(!game.finished && !game.disabled && !game.timing){
			game.timerOn =! game.timerOn;
			if(game.timerOn){
				// A nonzero timerIndex starts a countdown; elapsedRealtime is unaffected by
				// wall-clock changes.
				if(game.timerIndex > 0 && !game.timing){            		
					game.startTime = SystemClock.elapsedRealtime();
					game.endTime = (long) (game.startTime + game.timerDurations[game.timerIndex]);
					game.timing = true;
					game.takePending = false;	
				}else if(!game.finished){
					// Index 0 has no delay, so the take is only marked pending.
					game.takePending = true;
				}
			}else{
				game.takePending = false;
				// Turning off advances the series only when take counting is on.
				if(game.takeCounting){ 
					game.series++;
					game.seriesText.setTextSize(game.seriesTextSizes[1]); 
					game.seriesText.setText(game.series + ""); 
				}
				Log.i("AndroidGame", "take adv=" + game.series);
			}
		}
	}
}
