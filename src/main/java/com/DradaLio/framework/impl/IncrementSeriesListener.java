package com.DradaLio.framework.impl;

import android.view.View;

final class IncrementSeriesListener implements View.OnClickListener{

	IncrementSeriesListener(AndroidGame game){
		this.game = game;
	}

	private AndroidGame game;

	@Override
	public final void onClick(View arg0) {

		game.series++;
		// Size index 1 is the one used whenever a number is shown; there is no upper bound.
		game.seriesText.setTextSize(game.seriesTextSizes[1]);
		game.seriesText.setText(game.series + "");
		game.seriesPreview.setText(game.series + "");
	}
}
