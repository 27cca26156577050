package com.DradaLio;

import android.view.View;

final class OpenDialogTwoListener implements View.OnClickListener{

	OpenDialogTwoListener(Setup setup){
		this.setup = setup;
	}
	
	private Setup setup;
	
	@Override
	public final void onClick(View v) {
		
		// Opens Setup's managed dialog with id 2 on each click.
		setup.showDialog(2);

	}

}
