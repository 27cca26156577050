package com.DradaLio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Calendar;

final class EmailClickListener implements View.OnClickListener{
	
	private ShotList list;
    
	EmailClickListener( ShotList list ){
            this.list = list;
    }

	@Override
	public final void onClick(View v){
		
		String s;
		
		// Null when the export fails; the email body is then empty.
		s = list.database.exportText();
		
		// read the address and production name saved in the preferences for the email
		SharedPreferences nameField = list.getSharedPreferences("SlatePrefFile", 0);
		// list.calendar is read again at each click, so the subject shows the day of the email.
		list.calendar = Calendar.getInstance();
		String dateText = list.dateFormat.format( list.calendar.getTime());
		
		String emailAddress = nameField.getString("", "");
		String prodName = nameField.getString("prod_name", "");
		String subject = "Production: " + prodName + " Shot List:" + dateText;
		
		// shareIntent is reused across clicks; each putExtra replaces the earlier value under that
		// key.
		list.shareIntent.setType("plain/text");
	    list.shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
	    list.shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	    list.shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, s);
	    list.startActivity(Intent.createChooser(list.shareIntent, "Creating email to send...") );
	    
	}
	

}
