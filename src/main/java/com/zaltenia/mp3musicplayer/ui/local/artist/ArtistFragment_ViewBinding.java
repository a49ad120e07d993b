/*
 * Sets the fragment's five annotated view fields to the views found by id in the inflated layout,
 * and fails at construction if a required view is missing or has the wrong type. unbind() nulls
 * those fields and drops the target. A second unbind therefore throws IllegalStateException, and
 * after the first one the fragment's view fields are null.
 */
package com.zaltenia.mp3musicplayer.ui.local.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.ui.widget.RecyclerViewFastScroller;

public class ArtistFragment_ViewBinding<T extends ArtistFragment> implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  protected T target;

  public ArtistFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fastScroller'", RecyclerViewFastScroller.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredView(source, R.id.text_view_empty, "field 'emptyView'");
    target.artistFragment = Utils.findRequiredViewAsType(source, R.id.artist_fragment, "field 'artistFragment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.fastScroller = null;
    target.progressBar = null;
    target.emptyView = null;
    target.artistFragment = null;

    this.target = null;
  }
}
