/*
 * Robolectric tests of GridActivity as the launched tab host shows it: the clip tab's grid of clip
 * buttons over the rr background, the image tab's Next cycling, and the image tab's buttons that
 * open the pager, aboutraq and about screens. Static helpers launch the app and pick a tab, press
 * a lay1 button by the text it shows, then build and idle the activity that press requested.
 * Further helpers read back drawable resource ids and a screen's first text view, so assertions
 * compare what the user would see.
 */
package com.selreto.linsaidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
	/**
	 * Tab ids start at "tab1", so index 0 gives the clip tab's activity and index 1 the image
	 * tab's.
	 */
	static GridActivity tab(int index) {
		Sbtabs sbtabs = SbtabsTest.launch();
		sbtabs.getTabHost().setCurrentTab(index);
		return (GridActivity) sbtabs.getLocalActivityManager().getActivity("tab" + (index + 1));
	}

	/** Clicks the button that shows the given text, as a user would. */
	static void click(Activity activity, int text) {
		// Only lay1's direct children are searched; if no button shows the text, the test fails
		// naming that label.
		ViewGroup lay1 = activity.findViewById(R.id.lay1);
		for (int i = 0; i < lay1.getChildCount(); i++) {
			View view = lay1.getChildAt(i);
			if (view instanceof Button && ((Button) view).getText().toString().equals(activity.getString(text))) {
				view.performClick();
				return;
			}
		}
		fail("no button " + activity.getString(text));
	}

	/** Starts the activity that the last click asked for, and checks that it is the expected one. */
	static <T extends Activity> T started(Class<T> expected) {
		// getNextStartedActivity consumes the recorded intent, so successive calls check
		// successive starts in order.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		// Idling runs work the activity posted, such as the stub interstitial's load answer,
		// before the caller asserts.
		shadowOf(activity.getMainLooper()).idle();
		return activity;
	}

	static int resourceOf(Drawable drawable) {
		// The shadow records the resource id the drawable was created from, which the drawable
		// itself does not expose.
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String text(Activity activity) {
		// The content frame's first child is the layout root, which these screens are expected to
		// make a TextView.
		return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	@Test
	public void clipTabShowsTheClipsOverRrWithTheImagesHidden() {
		GridActivity clips = tab(0);
		GridView grid = clips.findViewById(R.id.grid);
		assertEquals(View.GONE, clips.findViewById(R.id.lay1).getVisibility());
		assertEquals(R.drawable.rr, resourceOf(grid.getBackground()));
		// Each of the 40 grid buttons must show the title of the clip at the same index.
		Soundboard board = new Soundboard(0);
		assertEquals(40, grid.getAdapter().getCount());
		for (int i = 0; i < 40; i++) {
			Button button = (Button) grid.getAdapter().getView(i, null, grid);
			assertEquals(board.get(i).getTitle(), button.getText().toString());
		}
	}

	@Test
	public void imageTabCyclesTheImagesAndAnotherIndexGetsPhoto() {
		GridActivity images = tab(1);
		assertEquals(View.VISIBLE, images.findViewById(R.id.lay1).getVisibility());
		// The 25th click (click 24) expects images[0] again, so Next wraps around after 24 images.
		for (int click = 0; click < 25; click++) {
			click(images, R.string.next);
			assertEquals(GridActivity.images[click % 24], resourceOf(((ImageView) images.findViewById(R.id.imageView1)).getDrawable()));
		}

		// A tabindex extra of 2, which neither tab uses, gives the photo background and an empty
		// grid.
		GridActivity other = Robolectric.buildActivity(GridActivity.class,
				new Intent().setClass(RuntimeEnvironment.getApplication(), GridActivity.class).putExtra("tabindex", 2)).setup().get();
		assertEquals(R.drawable.photo, resourceOf(other.findViewById(R.id.grid).getBackground()));
		assertEquals(0, ((GridView) other.findViewById(R.id.grid)).getAdapter().getCount());
	}

	@Test
	public void allImagesAndHowToPlayPageThroughTheImages() {
		GridActivity images = tab(1);
		// Both labels open the same pager, showing the first image first.
		for (int text : new int[] {R.string.all_images, R.string.how_to_play}) {
			click(images, text);
			ViewPagerExampleActivity pages = started(ViewPagerExampleActivity.class);
			ViewPager pager = (ViewPager) ((ViewGroup) pages.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(GridActivity.images.length, pager.getAdapter().getCount());
			assertEquals(GridActivity.images[0], resourceOf(((ImageView) pager.getChildAt(0)).getDrawable()));
		}
	}

	@Test
	public void aboutButtonOpensAboutraqWhichShowsItsInterstitial() {
		click(tab(1), R.string.about_button);
		// The log is cleared because the launch also logs an interstitial, so the check below can
		// only pass through aboutraq.
		ShadowLog.clear();
		aboutraq screen = started(aboutraq.class);
		assertEquals(screen.getString(R.string.about_text), text(screen));
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void moreAppsButtonOpensTheAboutScreen() {
		click(tab(1), R.string.more_apps);
		about screen = started(about.class);
		assertEquals(screen.getString(R.string.about_text), text(screen));
	}
}
