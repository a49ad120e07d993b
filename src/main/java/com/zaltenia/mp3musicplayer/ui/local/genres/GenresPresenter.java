/*
 * Loads the device's music tracks through a CursorLoader and passes them, sorted, to the genres
 * view. loadGenres shows progress and starts loader 0 on the view's loader manager. When the
 * cursor arrives, loadFinished turns its rows into Song objects on an io thread, passes them
 * through the repository and sorts them by display name. The result reaches showGenres and
 * setEmptyState on the main thread. Subscriptions are collected so unsubscribe can cancel pending
 * work.
 */
package com.zaltenia.mp3musicplayer.ui.local.genres;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.data.repository.PlayListRepository;
import com.zaltenia.mp3musicplayer.util.AppLogger;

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

public class GenresPresenter implements LoaderManager.LoaderCallbacks, GenresContract.Presenter {

    private final String TAG = "GenresMusicPresenter";
    /**
     * One fixed id, so a later initLoader call reuses the existing loader instead of creating a
     * second query.
     */
    private int loaderId = 0;

    private GenresContract.View view;
    private PlayListRepository repository;
    private CompositeSubscription subscriptions;

    private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * Only rows flagged as music are queried; audio with IS_MUSIC 0 is left out.
     */
    private String selection = MediaStore.Audio.Media.IS_MUSIC + "= 1 ";

    /**
     * The query orders by file name; the list is sorted again by the stripped display name after
     * loading.
     */
    private String sortOrder = MediaStore.Audio.Media.DISPLAY_NAME + " ASC";
    private String[] projection = new String[]{
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
    };
    private String type = "genres";

    public GenresPresenter(PlayListRepository repository, GenresContract.View view, String type) {
        this.view = view;
        this.repository = repository;
        // Registering with the view here sets the fragment's presenter field as soon as this
        // object exists.
        view.setPresenter(this);
        this.type = type;
        subscriptions = new CompositeSubscription();
    }

    public void start() {
        loadGenres();
    }

    @Override
    public void unsubscribe() {
        // Dropping the view reference and clearing the subscriptions keeps a pending result from
        // reaching a destroyed view.
        view = null;
        subscriptions.clear();
    }

    @Override
    public void loadGenres() {
        view.showProgress();
        // If loader 0 already exists, initLoader keeps it and delivers its last cursor again, if
        // it has one, instead of calling onCreateLoader.
        view.getLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(view.getContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, null, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are declared raw, so the result arrives as Object and must be cast to
        // Cursor.
        loadFinished(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void loadFinished(Loader<Cursor> loader, Cursor data) {
        // The cursor is read inside flatMap, which runs on the io scheduler chosen by subscribeOn
        // below.
        Subscription subscription = Observable.just(data).flatMap(new Func1<Cursor, Observable<List<Song>>>() {
            @Override
            public Observable<List<Song>> call(Cursor cursor) {
                List<Song> musicList = new ArrayList<>();
                // A null cursor still produces a result: the repository receives an empty list.
                if (cursor == null)
                    return repository.getSongs(musicList);

                // The count check keeps the do-while from reading a row when the cursor is empty.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        Song song = toSong(cursor);
                        if (song != null)
                            musicList.add(song);
                    } while (cursor.moveToNext());
                    AppLogger.log("Genres song list == " + musicList.size());
                }
                return repository.getSongs(musicList);
            }
        }).doOnNext(new Action1<List<Song>>() {
            @Override
            public void call(List<Song> songs) {
                Log.d(TAG, "onLoadFinished: " + songs.size());

                // The sort runs on the io thread before delivery; compareTo is case-sensitive, so
                // "Zed" sorts before "abc".
                Collections.sort(songs, new Comparator<Song>() {
                    @Override
                    public int compare(Song song, Song song1) {
                        return song.getDisplayName().compareTo(song1.getDisplayName());
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Song>>() {
                    @Override
                    public void onNext(List<Song> songs) {
                        showSongs(songs);
                    }

                    @Override
                    public void onStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        Log.e(TAG, "onError: ", e);
                    }

                    public void showSongs(List<Song> songs) {
                        view.showGenres(songs);
                        // The empty state follows the song list, not the number of genres built
                        // from it.
                        view.setEmptyState(songs.isEmpty());
                    }
                });

        subscriptions.add(subscription);
    }

    private Song toSong(Cursor cursor) {
        Song song = new Song();

        song.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
        String songName = cursor.getString(
                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
        // Display name is stored without the ".mp3" extension
        if (songName.endsWith(".mp3"))
            songName = songName.substring(0, songName.length() - 4);
        // Only the lowercase suffix is removed: "Intro.mp3" loses four characters to give "Intro",
        // while "Intro.MP3" stays whole.
        song.setDisplayName(songName);
        song.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
        song.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));
        song.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
        song.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
        song.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));

        return song;
    }
}
