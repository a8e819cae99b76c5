/*
 * Shows one tab's grid of clip buttons and plays or installs as a ringtone the clip the user
 * picks. onCreate builds the Soundboard for the tabindex extra and hands it to a ClipAdapter,
 * whose buttons call play on click and open the context menu on long press. A long press stores
 * the pressed button in m_contextMenuCaller. The chosen menu item then reads that button's Clip
 * tag and passes it to setRingtone. Tab 1 also shows an image panel that onButtonClicknext steps
 * through using index.
 */
package com.selreto.linsaidi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GridActivity extends Activity {
	private GridView m_grid;
	private MediaPlayer m_player;
	private ImageView image;
	private LinearLayout lay1;
	private int index=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.grid);
		
		m_player = new MediaPlayer();
		
		Bundle extras = getIntent().getExtras();
		// Sbtabs sets this extra to 0 for the first tab and 1 for the second; any other value
		// falls to the last branch.
		int tabindex = extras.getInt("tabindex");
		
		m_grid = findViewById(R.id.grid);
		
		// Soundboard adds clips only for index 0, so the tab 1 grid has no buttons.
		Soundboard s = new Soundboard(tabindex);
		
		m_grid.setAdapter(new ClipAdapter(this, s));
		// Tab 0 hides the image panel and shows a background image; tab 1 shows the panel and
		// keeps the ImageView that onButtonClicknext updates.
		if(tabindex==0){
			m_grid.setBackgroundResource(R.drawable.rr);
		lay1=findViewById(R.id.lay1);
			lay1.setVisibility(View.GONE);
		}else if(tabindex==1){
			lay1=findViewById(R.id.lay1);
		lay1.setVisibility(View.VISIBLE);
	  image=findViewById(R.id.imageView1);
		}else
		{
			m_grid.setBackgroundResource(R.drawable.photo);
		}
	}
/**
 * Images cycled by onButtonClicknext, which wraps after the last entry.
 */
static int[] images={
				R.drawable.a,
				R.drawable.b,
				R.drawable.c,
				R.drawable.d,
				R.drawable.c,
				R.drawable.d,
				R.drawable.e,
				R.drawable.f,
				R.drawable.g,
				R.drawable.h,
				R.drawable.i,
				R.drawable.n,
				R.drawable.o,
				R.drawable.p,
				R.drawable.z,
				R.drawable.v,
				R.drawable.w,
				R.drawable.y,
				R.drawable.z,
				R.drawable.aa,
				R.drawable.bb,
				R.drawable.cc,
				R.drawable.ee,
				R.drawable.dd
				};	
		
/**
 * This handler and onButtonClickHowToPlay both open ViewPagerExampleActivity.
 */
public void onButtonClickallimages(View v) {
	
		 Intent i = new Intent(this, ViewPagerExampleActivity.class);
			startActivity(i);}



                public void onButtonClickHowToPlay(View v) {
	
		 Intent i = new Intent(this, ViewPagerExampleActivity.class);
			startActivity(i);
         }
         
         
         /**
          * Shows images[index] and then advances. index goes back to 0 after the last image, so
          * with 24 images the 25th click shows the first image again.
          */
         public void onButtonClicknext(View v) {
        	 // The view is looked up on each click, because the field is only assigned in onCreate
        	 // for tab 1.
        	 image=findViewById(R.id.imageView1);
				image.setImageResource(images[index]);
				index++;
				if(index>=images.length)
					index=0;	 
         }
          
	@Override
	protected void onPause() {
		super.onPause();
		
		// The player is stopped but not released, so play can release it later; the null check
		// covers the case where MediaPlayer.create returned null.
		if (m_player != null && m_player.isPlaying()) {
			m_player.stop();
		}
	}
	
	/**
	 * Only one clip plays at a time: the current one is stopped and released before a new player
	 * replaces it.
	 */
	public void play(int resourceId) {
		if (m_player != null) {
			if (m_player.isPlaying()) {
				m_player.stop();
			}
			m_player.release();
		}
			// MediaPlayer.create returns null when the resource cannot be prepared, hence the
			// null checks.
			m_player = MediaPlayer.create(this, resourceId);
		

		if (m_player != null) {
			m_player.start();
		}
	}
	
	/**
	 * Set by onCreateContextMenu and read by onContextItemSelected, so it holds the button whose
	 * menu is currently open.
	 */
	private Button m_contextMenuCaller;
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		
		super.onCreateContextMenu(menu, v, menuInfo);
		
		// This is an exact class comparison: plain Button views, such as those ClipAdapter
		// creates, get this menu, but subclasses do not.
		if (v.getClass() == Button.class) {
			m_contextMenuCaller = (Button)v;
			MenuInflater inflater = getMenuInflater();
			menu.setHeaderTitle("Select Function");
			inflater.inflate(R.menu.popup, menu);
		}
		
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		boolean success = false;
		
		// Each known item maps to a RingtoneManager type, and the Clip comes from the tag
		// ClipAdapter set on the pressed button. success only reports that the item was handled,
		// not what setRingtone returned.
		switch(item.getItemId()) {
			
			case R.id.menu_ringtone:
				setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_RINGTONE);
				success = true;
				break;
				
			case R.id.menu_notification:
				setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_NOTIFICATION);
				success = true;
				break;
				
			case R.id.menu_alarm:
				setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_ALARM);
				success = true;
				break;
				
			default:
				success = super.onContextItemSelected(item);
				
		}
		
		return success;
		
	}
	
	private void showMessage(String message) {

		new AlertDialog.Builder(this)
			.setMessage(message)
			.show();		
	}
	
	/**
	 * Copies the clip's raw resource to an mp3 named after its title under the external ringtones
	 * folder, registers that file in MediaStore and makes it the default for ringtoneType. It
	 * shows a dialog and returns false if either the copy or the MediaStore update throws.
	 */
	private boolean setRingtone(Clip clip, int ringtoneType) {
		
		boolean success = true;
		File file = null;
		InputStream is = null;
		OutputStream os = null;
		
		try {
			
			is = getBaseContext().getResources().openRawResource(clip.getResourceId());
			
			// A clip titled Beep is written to the external storage path plus
			// /media/audio/ringtones/Beep.mp3, with the title used unchanged as the file name.
			file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/media/audio/ringtones/", String.format("%s.mp3", clip.getTitle()));
			
			File d = file.getParentFile();
		    Log.w("dir",d.getAbsolutePath());
			// Missing parent folders are created first so that FileOutputStream does not fail on a
			// fresh card.
			if (!d.exists()) {
				d.mkdirs();
			}
			os = new FileOutputStream(file);		   
		    byte[] buffer = new byte[1024];
		    // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte clip
		    // is written as 1024, 1024 and 452 bytes.
		    int len = is.read(buffer);
		    while (len != -1) {
		      os.write(buffer, 0, len);
		      len = is.read(buffer);
		    }
		    is.close();
		    os.close();
		    
		}
		catch(Exception e) {
			
			// A copy failure closes both streams and returns before any MediaStore change.
			try { if (is != null) is.close(); } catch (Exception closing) {}
			try { if (os != null) os.close(); } catch (Exception closing) {}
			Log.w("error",e.getMessage());
			showMessage("Could not write to the memory card!");
			return false;
			
		}
		
		
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Audio.Media.IS_RINGTONE , 
                MediaStore.Audio.Media.IS_ALARM ,
                MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_NOTIFICATION};
        // Looks up any existing MediaStore row for this exact path so that its current flags can
        // be kept.
        Cursor c = getContentResolver().query(uri, projection, MediaStore.MediaColumns.DATA + " = ?", new String[] { file.getAbsolutePath() }, null);
        String strRingtone = null;
        String strAlarm = null;
        String strNotifi = null;
        String strMusic = null;		
        
        // If several rows match, the last row's values win; with no rows, all four strings stay
        // null and every flag starts false.
        while (c.moveToNext()) { 
            strRingtone = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)); 
            strAlarm = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_ALARM)); 
            strNotifi = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION)); 
            strMusic = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)); 
        }
        c.close();
        boolean isRingtone = false;
        boolean isAlarm = false;
        boolean isNotification = false;
        boolean isMusic = false;
        
        // Only the string "1" counts as set; null, "0" or anything else leaves the flag false.
        if (strRingtone != null && strRingtone.equals("1")) isRingtone = true; 
        if (strAlarm != null && strAlarm.equals("1")) isAlarm = true; 
        if (strNotifi != null && strNotifi.equals("1")) isNotification = true; 
        if (strMusic != null && strMusic.equals("1")) isMusic = true;
        
        // override flags
        switch(ringtoneType) {
	        // Only the requested flag is forced on and the flags read from the old row are kept,
	        // so a clip already marked as an alarm stays one when it is made a ringtone. An
	        // unknown type changes no flag.
	        case RingtoneManager.TYPE_RINGTONE:
	        	isRingtone = true;
	        	break;
	        	
	        case RingtoneManager.TYPE_NOTIFICATION:
	        	isNotification = true;
	        	break;
	        	
	        case RingtoneManager.TYPE_ALARM:
	        	isAlarm = true;
	        	break;
        }
		
		// The old row is deleted before the insert so the path is not registered twice; the insert
		// returns the new row's Uri, which becomes the default.
		try {
			
			ContentValues values = new ContentValues();
	        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
	        values.put(MediaStore.MediaColumns.TITLE, clip.getTitle());
	        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
	        values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
	        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
	        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
	        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
	        values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);

	        // remove any ringtone/audio
	        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + " = ?", new String[] { file.getAbsolutePath() });
	        
	        // set this clip as ringtone/audio
	        uri = getContentResolver().insert(uri, values);				        
			RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, uri);
			
		}
		catch(Exception e) {
			Log.w("error",e.getMessage());
			showMessage("Unable to set audio");
			success = false;
			
		}
		
		return success;
		
	}
	
	/**
	 * Opens the aboutraq screen, while onButtonClickMoreApps opens the about screen.
	 */
	public void onButtonClickaboutraqodi(View v) {
		 Intent i = new Intent(this, aboutraq.class);
		startActivity(i);
	}
	public void onButtonClickMoreApps(View v) {
		 Intent i = new Intent(this, about.class);
		startActivity(i);
	}
}
