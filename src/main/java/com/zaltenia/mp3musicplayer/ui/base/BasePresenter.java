package com.zaltenia.mp3musicplayer.ui.base;

public interface BasePresenter {

    /**
     * Releases the view and cancels the work still in progress.
     */
    void unsubscribe();
}
