/*
 * Dialog click handler that stores an AndroidGame; its click method has an empty body, so a click
 * changes no game state.
 */
package com.DradaLio.framework.impl;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener{

	ConfirmDialogListener(AndroidGame game){
		this.game = game;
	}

	private AndroidGame game;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
