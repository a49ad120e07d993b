/*
 * Assigns GenresFragment's view fields from views found by id in the inflated layout, and sets
 * them back to null on unbind. Each required lookup fails with an exception naming the field if
 * the id is absent or has the wrong type. After unbind the fragment's view fields are null, which
 * is why hideProgress checks progressBar before using it.
 */
package com.zaltenia.mp3musicplayer.ui.local.genres;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltenia.mp3musicplayer.R;
import com.zaltenia.mp3musicplayer.ui.widget.RecyclerViewFastScroller;

public class GenresFragment_ViewBinding<T extends GenresFragment> implements Unbinder {
  protected T target;

  public GenresFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubble'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", AppCompatImageView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fastScroller'", RecyclerViewFastScroller.class);
    target.genresFragment = Utils.findRequiredViewAsType(source, R.id.genres_fragment, "field 'genresFragment'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The empty view is kept as a plain View, so no type check is made for it.
    target.emptyView = Utils.findRequiredView(source, R.id.text_view_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.bubble = null;
    target.handle = null;
    target.fastScroller = null;
    target.genresFragment = null;
    target.progressBar = null;
    target.emptyView = null;

    this.target = null;
  }
}
