/*
 * A lazily created process-wide singleton whose getSongs loads nothing: it wraps the given list in
 * an Observable that emits that same list once and then completes.
 */
package com.zaltenia.mp3musicplayer.data.repository;

import com.zaltenia.mp3musicplayer.data.model.Song;

import java.util.List;

import rx.Observable;

public class PlayListRepository {

    private static PlayListRepository instance;

    public static synchronized PlayListRepository getInstance() {
        if (instance == null) {
            instance = new PlayListRepository();
        }
        return instance;
    }

    /**
     * Emits the songs it is given.
     */
    public Observable<List<Song>> getSongs(List<Song> songs) {
        return Observable.just(songs);
    }
}
