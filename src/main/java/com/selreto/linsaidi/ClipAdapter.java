/*
 * Feeds a Soundboard's clips to a grid as one tinted Button per clip. Each button carries its Clip
 * as its tag and plays that clip through GridActivity.play when clicked. It is also registered for
 * the activity's context menu, which reads the tag back.
 */
package com.selreto.linsaidi;

import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ClipAdapter extends BaseAdapter {
	private GridActivity m_context;
	private Soundboard m_soundboard;
	
	public ClipAdapter(GridActivity c, Soundboard s) {
		m_context = c;
		m_soundboard = s;
	}
	
	@Override
	public int getCount() {
		return m_soundboard.getSize();
	}

	@Override
	public Object getItem(int position) {
		return m_soundboard.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		   Button button = null;

		    try {
		
		// An out-of-range position makes Soundboard.get throw; the catch below logs it and getView
		// returns null.
		final Clip c = m_soundboard.get(position);
		if (c != null) {
			
			button = new Button(m_context);
			button.setHeight(24);
			button.setText(c.getTitle());
			// Registering the button here and setting the Clip as its tag on the next line let
			// onContextItemSelected find which clip was long-pressed.
			m_context.registerForContextMenu(button);
			button.setTag(c);
			
			button.getBackground().setColorFilter( new LightingColorFilter(0xFF2F6678, 0xFF0060FF));
			button.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View view) {
					m_context.play(c.getResourceId());
				}		
			});
		
		} }catch(IndexOutOfBoundsException e) {
		    Log.e(getClass().getCanonicalName(), "No audio at position " + position);
		  }
		return button;
	}
	

}
