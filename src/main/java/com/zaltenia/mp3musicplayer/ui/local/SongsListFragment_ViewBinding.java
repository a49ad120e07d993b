/*
 * Stores the recycler view and root layout found in the inflated layout on a SongsListFragment,
 * and unbind nulls them again.
 */
package com.zaltenia.mp3musicplayer.ui.local;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltenia.mp3musicplayer.R;

public class SongsListFragment_ViewBinding<T extends SongsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SongsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.songListFragment = Utils.findRequiredViewAsType(source, R.id.songListFragment, "field 'songListFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.songListFragment = null;

    this.target = null;
  }
}
