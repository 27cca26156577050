package com.DradaLio.framework.impl;

import android.view.View;

final class DecrementSeriesListener implements View.OnClickListener{
	
	DecrementSeriesListener(AndroidGame game){
		this.game = game;
	}
	private AndroidGame game;
	
	@Override
	public final void onClick(View arg0) {
		game.series--;
		// Floors at 0, where the "SERIES" label at size index 0 replaces the number in both views.
		if(game.series <= 0){
			game.series = 0;
			game.seriesText.setTextSize(game.seriesTextSizes[0]);
			game.seriesText.setText("SERIES");
			game.seriesPreview.setText("SERIES");
		}else{
			game.seriesText.setTextSize(game.seriesTextSizes[1]);
			game.seriesText.setText(game.series + "");
			game.seriesPreview.setText(game.series + "");
		}

	}

}
