package com.selreto.linsaidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.Menu;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher does: its MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class SbtabsTest {
	static Sbtabs launch() {
		// Going through the package manager checks the manifest's MAIN/LAUNCHER entry, not just
		// that the class exists.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.selreto.linsaidi");
		assertEquals(Sbtabs.class.getName(), intent.getComponent().getClassName());
		Sbtabs sbtabs = Robolectric.buildActivity(Sbtabs.class, intent).setup().get();
		// Runs work posted during setup, such as the stub interstitial's load answer, before any
		// caller asserts on logs.
		shadowOf(sbtabs.getMainLooper()).idle();
		return sbtabs;
	}

	@Test
	public void startShowsTwoTabsTheClipGridAndTheAds() {
		Sbtabs sbtabs = launch();
		TabWidget tabs = sbtabs.getTabHost().getTabWidget();
		assertEquals(2, tabs.getChildCount());
		int[] titles = {R.string.tab1, R.string.tab2};
		for (int i = 0; i < titles.length; i++) {
			TextView title = tabs.getChildAt(i).findViewById(android.R.id.title);
			assertEquals(sbtabs.getString(titles[i]), title.getText().toString());
			assertTrue(tabs.getChildAt(i).getBackground() instanceof StateListDrawable);
		}
		GridActivity clips = (GridActivity) sbtabs.getLocalActivityManager().getActivity("tab1");
		assertEquals(40, ((GridView) clips.findViewById(R.id.grid)).getAdapter().getCount());
		assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void optionsMenuAboutOpensTheAboutScreen() {
		Sbtabs sbtabs = launch();
		// A PopupMenu supplies a real Menu to inflate into, since the test never opens an options
		// menu.
		Menu menu = new PopupMenu(sbtabs, sbtabs.getTabHost()).getMenu();
		assertTrue(sbtabs.onCreateOptionsMenu(menu));
		assertTrue(sbtabs.onOptionsItemSelected(menu.findItem(R.id.about)));
		assertEquals(about.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// An item with any other id is not handled, so the method returns false.
		assertFalse(sbtabs.onOptionsItemSelected(menu.add(0, 1, 0, "other")));
	}
}
