/*
 * Stand-in for the device's MediaStore provider (authority "media"), which the host, Robolectric,
 * does not have. It keeps audio rows, genres and genre members in SQLite, filled from a library
 * listing, and answers the queries the app makes.
 */
package com.zaltenia.mp3musicplayer.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class MediaStoreProvider extends ContentProvider {

    private static final int AUDIO = 1, GENRES = 2, MEMBERS = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/audio/media", AUDIO);
        MATCHER.addURI("media", "external/audio/genres", GENRES);
        MATCHER.addURI("media", "external/audio/genres/#/members", MEMBERS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " title TEXT, artist TEXT, album TEXT, genre_id INTEGER, duration INTEGER,"
                + " _size INTEGER, is_music INTEGER, mime_type TEXT DEFAULT 'audio/mpeg',"
                + " is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0)");
        return true;
    }

    /**
     * Adds one audio row a line: path, title, artist, album, genre, duration, size and is_music,
     * separated by tabs. An empty field is NULL; blank lines and lines starting with # are skipped.
     */
    public void load(Reader listing) throws IOException {
        BufferedReader reader = new BufferedReader(listing);
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] field = line.split("\t", -1);
            ContentValues values = new ContentValues();
            values.put("_data", field[0]);
            values.put("_display_name", field[0].substring(field[0].lastIndexOf('/') + 1));
            values.put("title", orNull(field[1]));
            values.put("artist", orNull(field[2]));
            values.put("album", orNull(field[3]));
            values.put("genre_id", field[4].isEmpty() ? null : genreId(field[4]));
            values.put("duration", Integer.parseInt(field[5]));
            values.put("_size", Integer.parseInt(field[6]));
            values.put("is_music", Integer.parseInt(field[7]));
            db.insertOrThrow("audio", null, values);
        }
    }

    private static String orNull(String field) {
        return field.isEmpty() ? null : field;
    }

    private long genreId(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insertWithOnConflict("genres", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return DatabaseUtils.longForQuery(db, "SELECT _id FROM genres WHERE name = ?", new String[]{name});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only three URI patterns are matched in this stub, so a single-row URI such as an audio
        // item's id ends in the exception below, unlike the platform MediaStore, which answers
        // those URIs.
        switch (MATCHER.match(uri)) {
            case AUDIO:
                return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
            case GENRES:
                return db.query("genres", projection, selection, selectionArgs, null, null, sortOrder);
            case MEMBERS:
                return db.query("audio", projection, DatabaseUtils.concatenateWhere(selection, "genre_id = ?"),
                        DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getPathSegments().get(3)}),
                        null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives null for every URI, unlike the platform provider, which reports a MIME
        // type for the audio and genre URIs it serves.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // This stub refuses every write, unlike the platform MediaStore, which accepts inserts,
        // updates and deletes when the caller holds the needed permissions.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
