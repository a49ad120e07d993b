/*
 * Queries MediaStore music rows through a CursorLoader, turns each row into a Song, passes the
 * list through PlayListRepository.getSongs, sorts it by title and hands it to the view.
 * loadArtists starts the loader, and onLoadFinished feeds the cursor to processCursor. Its Rx
 * chain subscribes on the IO scheduler and delivers on the main thread. Each chain's subscription
 * is kept in a CompositeSubscription so that unsubscribe can cancel it.
 */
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ArtistPresenter implements LoaderManager.LoaderCallbacks,ArtistContract.Presenter {
  private ArtistContract.View view;
  private CompositeSubscription subscriptions;
  /**
   * Because the id is always the same, initLoader reuses an existing loader; if that loader
   * already has data, it delivers that cursor again instead of running a new query.
   */
  private int loaderId = 0;
  private String logTag = "ArtistMusicPresenter";
  private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
  private String selection = MediaStore.Audio.AudioColumns.IS_MUSIC + "= 1 ";
  /**
   * processCursor sorts again by title, so this file-name order does not reach the view.
   */
  private String sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC";
  /**
   * Every column that songFromCursor reads must be listed here, because getColumnIndexOrThrow
   * throws for a column that is absent.
   */
  private String[] projection = {MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.TITLE,
      MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.MIME_TYPE,
      MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.IS_RINGTONE,
      MediaStore.Audio.AudioColumns.IS_MUSIC, MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
      MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.SIZE};
  private String groupBy = MediaStore.Audio.AudioColumns.ARTIST;

  private PlayListRepository repository;

  /**
   * Registers itself with the view at once, so the fragment's presenter field is set before
   * start() calls loadArtists.
   */
  public ArtistPresenter(PlayListRepository repository, ArtistContract.View view, String type) {
    this.view = view;
    this.repository = repository;
    subscriptions = new CompositeSubscription();
    this.view.setPresenter(this);
    this.groupBy = type;
  }

  public void start() {
    loadArtists();
  }

  @Override
  public void unsubscribe() {
    // Clearing the subscriptions unsubscribes any running chain, so its subscriber stops
    // delivering to the view.
    view = null;
    subscriptions.clear();
  }


  @Override
  public void loadArtists() {
    // The spinner is shown before the loader starts; the subscriber's onCompleted or onError hides
    // it.
    view.showLoading();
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
    Subscription subscription =
        Observable.just(cursor).flatMap(new Func1<Cursor, Observable<List<Song>>>() {
          @Override public Observable<List<Song>> call(Cursor cursor) {
            List<Song> songList = new ArrayList<>();
            // A null or empty cursor gives an empty list, which is still passed to
            // repository.getSongs.
            if (cursor != null && cursor.getCount() > 0) {
              // The loop reads the current row before moving, so the cursor is first placed on the
              // first row; count > 0 guarantees that row exists, even when a reused cursor is left
              // at its end.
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
        }).doOnNext(new Action1<List<Song>>() {
          @Override public void call(List<Song> songs) {
            Log.d(logTag, "onLoadFinished: " + songs.size());

            // Sorts the emitted list in place, so onNext receives it already in title order.
            // compareTo is case-sensitive, so "Zebra" sorts before "apple".
            Collections.sort(songs, new Comparator<Song>() {
              @Override public int compare(Song lhs, Song rhs) {
                return lhs.getTitle().compareTo(rhs.getTitle());
              }
            });
          }
        }).subscribeOn(Schedulers.io()) // Run on IO scheduler
            .observeOn(AndroidSchedulers.mainThread()) // Deliver result on UI thread
            .subscribe(new Subscriber<List<Song>>() {
              @Override
              public void onNext(List<Song> songs) {
                deliverSongs(songs);
              }

              @Override
              public void onStart() {
                view.showLoading();
              }

              @Override
              public void onCompleted() {
                view.hideLoading();
              }

              @Override
              public void onError(Throwable e) {
                // An error only hides the spinner and is logged; the list and the empty state stay
                // as they were.
                view.hideLoading();
                Log.e(logTag, "onError: ", e);
              }

              void deliverSongs(List<Song> songs) {

                view.showArtists(songs);
                view.showEmptyState(songs.isEmpty());
              }
            });

    // Kept so that unsubscribe can cancel the work still in progress.
    subscriptions.add(subscription);
  }

  /**
   * Reads the cursor's current row without moving the cursor, and returns a new Song for every
   * row.
   */
  private Song songFromCursor(Cursor cursor) {
    Song song = new Song();
    song.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
    String filename =
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
    // Only a lowercase ".mp3" suffix is cut: "Song.mp3" becomes "Song", while "Song.MP3" and
    // "Song.flac" are kept whole.
    if (filename.endsWith(".mp3")) {
      filename = filename.substring(0, filename.length() - 4);
    }
    song.setDisplayName(filename);
    song.setArtist(
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
    song.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));

    song.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));
    song.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)));
    song.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)));

    return song;
  }

}
