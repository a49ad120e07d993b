/*
 * Implemented by views so that they receive their presenter of type P.
 */
package com.zaltenia.mp3musicplayer.ui.base;

public interface MvpView<P> {

    void setPresenter(P presenter);
}
