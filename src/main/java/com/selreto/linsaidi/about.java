package com.selreto.linsaidi;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen opened by the More apps button and the options menu's about item.
 */
public class about extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
