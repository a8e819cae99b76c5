/*
 * Robolectric tests of the clip tab inside the launched tab host. Tapping a clip plays it through
 * MediaPlayer, and a second tap releases that player and starts another. Switching tabs stops
 * playback, and a long press offers a menu that copies the clip to the ringtones folder, records
 * it with the media provider and makes it a default. startClipTab must install the media info
 * provider and register MediaProvider before the launch, since every later click relies on both;
 * the shared fields then hold the host, the clip tab's activity and its grid.
 */
package com.selreto.linsaidi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.android.providers.media.MediaProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The clip tab as the app starts it, with the host's media player and media provider. */
@RunWith(RobolectricTestRunner.class)
public class ClipTest {
	private Sbtabs sbtabs;
	private GridActivity clips;
	private GridView grid;

	@Before
	public void startClipTab() {
		// Every source gets media info with 1000 ms duration and no preparation delay, so any clip
		// prepares and plays; a source given no info is how the second test breaks a clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The clip menu queries and inserts through MediaStore.AUTHORITY, which the host answers
		// only through this in-memory provider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		sbtabs = SbtabsTest.launch();
		// The first tab's activity is registered under the id "tab1".
		clips = (GridActivity) sbtabs.getLocalActivityManager().getActivity("tab1");
		grid = clips.findViewById(R.id.grid);
	}

	@Test
	public void tapPlaysTheClipAnotherTapStopsItAndLeavingStopsPlayback() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Records each player created from here on, so the newest entry is the one the last tap
		// started.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		grid.getChildAt(0).performClick();
		MediaPlayer first = players.get(players.size() - 1);
		assertTrue(first.isPlaying());
		assertEquals(R.raw.d00, shadowOf(first).getSourceResId());

		// Tapping another clip must release the first player fully (state END) before the second
		// plays d01.
		grid.getChildAt(1).performClick();
		MediaPlayer second = players.get(players.size() - 1);
		assertFalse(first.isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(second.isPlaying());
		assertEquals(R.raw.d01, shadowOf(second).getSourceResId());

		// Leaving the clip tab must stop whatever clip is playing.
		sbtabs.getTabHost().setCurrentTab(1);
		assertFalse(second.isPlaying());
	}

	@Test
	public void aClipThatCannotPlayLeavesTheNextTapAndLeavingWorking() {
		// The first clip is played from this android.resource URI of its raw resource; the
		// provider below gives that source no info, so it fails to play.
		DataSource broken = DataSource.toDataSource("android.resource://" + clips.getPackageName() + "/" + R.raw.d00);
		ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(broken) ? null : new ShadowMediaPlayer.MediaInfo(1000, 0));
		grid.getChildAt(0).performClick();
		grid.getChildAt(1).performClick();
		sbtabs.getTabHost().setCurrentTab(1);
		// There are no asserts: the test passes if tapping another clip, leaving, tapping again
		// and returning throw nothing after the failed clip.
		grid.getChildAt(0).performClick();
		sbtabs.getTabHost().setCurrentTab(0);
	}

	/** Long-presses the first clip and picks a menu item: 0 Ringtone, 1 Notification, 2 Alarm. */
	private void choose(int item) {
		assertTrue(grid.getChildAt(0).performLongClick());
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Select Function", shadowOf(menu).getTitle().toString());
		shadowOf(menu).clickOnItem(item);
	}

	@Test
	public void menuCopiesTheClipAndMakesItTheDefaultKeepingTheOtherFlags() throws Exception {
		Clip clip = (Clip) grid.getChildAt(0).getTag();
		File file = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/" + clip.getTitle() + ".mp3");
		byte[] sound;
		try (InputStream in = clips.getResources().openRawResource(clip.getResourceId())) {
			sound = in.readAllBytes();
		}
		// Ringtone, Alarm and Notification are chosen in that order; types and flags hold the
		// matching RingtoneManager type and MediaStore column for each step.
		int[] items = {0, 2, 1};
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
		String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_NOTIFICATION};
		Uri table = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		for (int step = 0; step < items.length; step++) {
			choose(items[step]);
			assertArrayEquals(sound, Files.readAllBytes(file.toPath()));
			try (Cursor row = clips.getContentResolver().query(table, new String[] {MediaStore.MediaColumns._ID,
					flags[0], flags[1], flags[2]}, MediaStore.MediaColumns.DATA + " = ?", new String[] {file.getAbsolutePath()}, null)) {
				assertEquals(1, row.getCount());
				row.moveToFirst();
				for (int flag = 0; flag < flags.length; flag++) {
					// Flags accumulate on the one row: after step 1 (Alarm), IS_RINGTONE and
					// IS_ALARM are 1 and IS_NOTIFICATION is 0, so a later choice never clears an
					// earlier one.
					assertEquals(flags[flag], flag <= step ? 1 : 0, row.getInt(flag + 1));
				}
				// The default for this step's type must be the content URI of that same row.
				assertEquals(ContentUris.withAppendedId(table, row.getLong(0)),
						RingtoneManager.getActualDefaultRingtoneUri(clips, types[step]));
			}
		}
	}

	@Test
	public void unwritableMemoryCardIsReportedAndNoDefaultChanges() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones");
		folder.getParentFile().mkdirs();
		// A plain file where the ringtones folder should be makes the copy fail.
		assertTrue(folder.createNewFile());
		choose(0);
		assertEquals("Could not write to the memory card!",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(clips, RingtoneManager.TYPE_RINGTONE));
	}
}
