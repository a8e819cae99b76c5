// Stand-in for Android's media provider, which the host lacks: it keeps the rows it is given in
// memory. The tests register it for MediaStore.AUTHORITY; the app's manifest does not declare it.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {
	private final List<ContentValues> rows = new ArrayList<ContentValues>();
	private long nextId = 1;

	@Override
	public boolean onCreate() {
		return true;
	}

	/** The rows whose _data is the selection's value, with the projection's columns; booleans as 1/0. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues row : matching(selectionArgs)) {
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				Object value = row.get(projection[i]);
				values[i] = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		long id = nextId++;
		row.put(MediaStore.MediaColumns._ID, id);
		rows.add(row);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		List<ContentValues> found = matching(selectionArgs);
		rows.removeAll(found);
		return found.size();
	}

	@Override
	public String getType(Uri uri) {
		long id = ContentUris.parseId(uri);
		for (ContentValues row : rows) {
			if (row.getAsLong(MediaStore.MediaColumns._ID) == id) {
				return row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
			}
		}
		return null;
	}

	/** ContentProvider asks for it; the app never updates a row. */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("update");
	}

	private List<ContentValues> matching(String[] selectionArgs) {
		List<ContentValues> found = new ArrayList<ContentValues>();
		for (ContentValues row : rows) {
			if (selectionArgs[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) {
				found.add(row);
			}
		}
		return found;
	}
}
