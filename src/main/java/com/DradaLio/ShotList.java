package com.DradaLio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * handles displaying the shot list view of the app. Also handles the delete all, email
 * and backup/restore buttons; backup copies the database file to the sd card and
 * restore reads it back in.
 *
 */
public class ShotList extends ListActivity implements com.DradaLio.framework.Marker{
	
	ShotDatabase database;
	int itemCount;
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

 
	/** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        // Must run before setContentView below; Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.shotlistview2);
        
        // The database stays open until onDestroy; refreshList and every listener given this
        // activity use it.
        database = new ShotDatabase(this);
        database.open();
        
        refreshList();
        
        registerForContextMenu(getListView());
        
        final Button removeButton = (Button) findViewById(R.id.btn_deleteall);
        final Button emailButton = (Button) findViewById(R.id.btn_email);
        final Button backupButton = (Button) findViewById(R.id.btn_backuptosd);
        final Button restoreButton = (Button) findViewById(R.id.btn_restorefromsd);  
        
        
        backupButton.setOnClickListener(new BackupClickListener(this));
        restoreButton.setOnClickListener(new RestoreClickListener(this));
        removeButton.setOnClickListener(new DeleteAllClickListener(this));
        emailButton.setOnClickListener(new EmailClickListener(this));
      
        
      

    }
   
   /**
    * Builds a new adapter over a fresh cursor and updates itemCount, which RestoreClickListener
    * reads to decide whether restoring needs confirmation.
    */
   void refreshList(){
	   // The cursor of the adapter being replaced is closed once the new adapter is set.
	   Cursor old = (getListAdapter() == null) ? null : ((SimpleCursorAdapter) getListAdapter()).getCursor();
	   // Get all of the shots from the database and create the item list
       Cursor c = database.getAll();
       // The activity manages the cursor until the next refresh closes it.
       startManagingCursor(c);
       
       // from and to are matched by position: the nth column fills the nth view, so both arrays
       // must keep the same length and order.
       String[] from = new String[] {ShotDatabase.KEY_ROWID, ShotDatabase.KEY_SCENE,ShotDatabase.KEY_TAKE,ShotDatabase.KEY_ROLL,ShotDatabase.KEY_TIMECODE,ShotDatabase.KEY_CAMERA,ShotDatabase.KEY_SPEED, ShotDatabase.KEY_MISC, ShotDatabase.KEY_NOTES};
       int[] to = new int[] {R.id.RowEntryNumber, R.id.RowScene,R.id.RowTake,R.id.RowRoll,R.id.RowTimecode,R.id.RowCamera, R.id.RowSpeed, R.id.RowMisc, R.id.RowNotes};
       
      
       
       // Now create a cursor adapter and set it to display using our row
       SimpleCursorAdapter adapter =
           new SimpleCursorAdapter(this, R.layout.shotentry, c, from, to);
       setListAdapter(adapter);
       if (old != null) {
           stopManagingCursor(old);
           old.close();
       }
       itemCount = adapter.getCount();
       
   }

   /**
    * handles creating a new activity and starting it, giving it the results of the click call
    */
   @Override
   protected void onListItemClick(ListView l, View v, int position, long id) {
       super.onListItemClick(l, v, position, id);
       
       Intent i = new Intent(this, ShotEdit.class);
       // For a cursor adapter the id argument is the row's _id value, so ShotEdit gets the
       // database row id, not the list position.
       i.putExtra(ShotDatabase.KEY_ROWID, id);
       
       // Activity returns an result if called with startActivityForResult
       startActivityForResult(i, 1);
   }

   /**
    * called whenever one of the activities that are started return a result
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
       super.onActivityResult(requestCode, resultCode, intent);
       // Refreshes whatever the request or result code, so edits from ShotEdit show on return.
       refreshList();
   }
 

   @Override
   public void onCreateContextMenu(ContextMenu menu, View v,  ContextMenu.ContextMenuInfo menuInfo) {
       super.onCreateContextMenu(menu, v, menuInfo);
       menu.setHeaderTitle("SHOT OPTIONS");
       // Item ids 3 (edit) and 2 (delete) must match the cases in onContextItemSelected.
       menu.add(0, 3, 0, R.string.menu_edit);
       menu.add(0, 2, 0, R.string.menu_delete);
       
       
   }
   
   @Override
   public boolean onContextItemSelected(MenuItem wItem) {

       switch (wItem.getItemId()) {
           case 3: {
               AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) wItem.getMenuInfo();
               Intent i = new Intent(this, ShotEdit.class);
               i.putExtra(ShotDatabase.KEY_ROWID, info.id);
               
               // Activity returns an result if called with startActivityForResult
               startActivityForResult(i, 1);
              
               return true;
           }
           
           case 2: {
               AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) wItem.getMenuInfo();
               // info.id is the row's _id, so this deletes that row directly; the list must then
               // be rebuilt.
               database.deleteEntry(info.id);
               refreshList();
              
               return true;
           }
       }
       return super.onContextItemSelected(wItem);
   }
   
   

   /**
    * used for the delete all and restore confirmation dialogs
    */
   @Override
   protected Dialog onCreateDialog(int id){ 

      AlertDialog dialog;
		
      // Id 1 comes from DeleteAllClickListener and id 2 from RestoreClickListener; any other id
      // gets no dialog.
      switch(id) {
       case 1:
    	   dialog = new AlertDialog.Builder(this)
         .setIcon(R.drawable.icon)
         .setTitle("Delete all entries?")
         .setPositiveButton("Yes", new DeleteConfirmListener(this))
         .setNegativeButton("No", new DeleteCancelListener(this))
         .create();
         
         break;
         
       case 2:
    	   dialog = new AlertDialog.Builder(this)
         .setIcon(R.drawable.icon)
         .setTitle("Loading shot list from backup will overwrite current list.  Okay?")
         .setPositiveButton("Yes", new RestoreConfirmListener(this))
         .setNegativeButton("No", new RestoreCancelListener(this))
         .create();
         break;
         
       default:
    	   dialog = null;
		}
		
		return dialog;
	}
	
@Override
protected void onPause() {
   	
	
	super.onPause();

    }

@Override
protected void onDestroy() {
	super.onDestroy();
	database.close();
}
   
}
