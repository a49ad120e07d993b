package com.zaltenia.mp3musicplayer.ui.local.artist;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;

import com.zaltenia.mp3musicplayer.util.AppLogger;
import com.zaltenia.mp3musicplayer.data.repository.PlayListRepository;
import com.zaltenia.mp3musicplayer.data.model.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.d_2;
import rx.i;
import rx.j;
import rx.schedulers.Schedulers;

/**
 * Queries MediaStore through the view's LoaderManager and turns each row into a Song. The list
 * then passes through the repository and is sorted by title before delivery on the UI thread.
 */
public class ArtistPresenter implements LoaderManager.LoaderCallbacks,ArtistContract.Presenter {
  private ArtistContract.View2 view;
  private rx.f.b subscriptions;
  private int loaderId = 0;
  private String logTag = "ArtistMusicPresenter";
  private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
  /**
   * Only rows flagged as music are queried.
   */
  private String selection = MediaStore.Audio.AudioColumns.IS_MUSIC + "= 1 ";
  private String sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC";
  private String[] projection = {MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.TITLE,
      MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.MIME_TYPE,
      MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.IS_RINGTONE,
      MediaStore.Audio.AudioColumns.IS_MUSIC, MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
      MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.SIZE};
  private String groupBy = MediaStore.Audio.AudioColumns.ARTIST;

  private PlayListRepository repository;

  public ArtistPresenter(PlayListRepository repository, ArtistContract.View2 view, String type) {
    this.view = view;
    this.repository = repository;
    subscriptions = new rx.f.b();
    this.view.setPresenter(this);
    this.groupBy = type;
  }

  public void start() {
    loadArtists();
  }

  @Override
  public void detachView() {
    view = null;
    subscriptions.a();
  }


  @Override
  public void loadArtists() {
    view.showLoading();
    // If a loader with this id already exists, LoaderManager reuses it and redelivers its last
    // result instead of creating a new query.
    view.getLoaderManager().initLoader(loaderId, null, this);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return new CursorLoader(
        view.getContext(),
        contentUri, projection, selection, null, sortOrder);
  }

  @Override public void onLoadFinished(Loader loader, Object cursor) {
    processCursor(loader, (Cursor) cursor);
  }

  @Override public void onLoaderReset(Loader loader) {

  }

  public void processCursor(Loader<Cursor> loader, Cursor cursor) {
    // A null or empty cursor still produces an empty list, which goes through the repository and
    // ends in the empty state.
    j subscription =
        d_2.b(cursor).b(new rx.b.e<Cursor, d_2<List<Song>>>() {
          @Override public d_2<List<Song>> a(Cursor cursor) {
            List<Song> songList = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
              // The do/while is safe because the count was checked above, so moveToFirst has a row
              // to land on.
              cursor.moveToFirst();
              do {
                Song song = songFromCursor(cursor);
                if (song != null) {
                  songList.add(song);
                }
              } while (cursor.moveToNext());
              AppLogger.log("song list == " + songList.size());
            }

            return repository.getSongs(songList);
          }
        }).b(new rx.b.b<List<Song>>() {
          @Override public void a(List<Song> songs) {
            Log.d(logTag, "onLoadFinished: " + songs.size());

            // Sorts in place with case-sensitive compareTo, so "Zed" comes before "apple". Every
            // title must be non-null.
            Collections.sort(songs, new Comparator<Song>() {
              @Override public int compare(Song lhs, Song rhs) {
                return lhs.getTitle().compareTo(rhs.getTitle());
              }
            });
          }
        }).b(Schedulers.io()) // Run on IO scheduler
            .a(rx.a.b.a.a()) // Deliver result on UI thread
            .b(new i() {
              @Override
              public void a_(Object o) {
                deliverSongs((List<Song>) o);
              }

              @Override
              public void a_() {
                view.showLoading();
              }

              @Override
              public void a() {
                view.hideLoading();
              }

              @Override
              public void a(Throwable e) {
                view.hideLoading();
                Log.e(logTag, "onError: ", e);
              }

              void deliverSongs(List<Song> songs) {

                view.showArtists(songs);
                view.showEmptyState(songs.isEmpty());
              }
            });

    // Kept so that detachView can cancel the work still in progress.
    subscriptions.a(subscription);
  }

  private Song songFromCursor(Cursor cursor) {
    Song song;
    song = new Song();
    song.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
    String filename =
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
    // Only a lowercase ".mp3" is stripped, e.g. "song.mp3" (8 chars) becomes "song". "SONG.MP3" is
    // left as it is.
    if (filename.endsWith(".mp3")) {
      filename = filename.substring(0, filename.length() - 4);
    }
    song.setDisplayName(filename);
    song.setArtist(
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
    song.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));

    song.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));
    // Duration and size are both read as int.
    song.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)));
    song.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)));

    return song;
  }

}
