/*
 * Stands in for the MediaStore provider in tests that register it under the "media" authority.
 * insert records a file path and returns a URI whose id is that file's index in FILES, and
 * openFile opens the file at that index, creating it on first open. Tests read FILES to see which
 * images were written and whether they have content.
 */
package com.obveno.shayarikidiaryhindi;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's part under test: a MediaStore that keeps each inserted image as a file in external storage. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so tests can inspect it without holding the provider instance.
     */
    public static final List<File> FILES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // Cleared whenever a provider is created, so a test sees only the inserts made since it
        // registered the provider.
        FILES.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The folder comes from RELATIVE_PATH under external storage; mkdirs creates it, but the
        // file itself appears only when openFile opens it.
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        dir.mkdirs();
        FILES.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        // The id is the list index: the first insert gets id 0 and the second id 1.
        return ContentUris.withAppendedId(uri, FILES.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // MODE_CREATE turns an inserted entry into a real file on first open; an id past the end
        // of the list throws IndexOutOfBoundsException.
        return ParcelFileDescriptor.open(FILES.get((int) ContentUris.parseId(uri)),
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
