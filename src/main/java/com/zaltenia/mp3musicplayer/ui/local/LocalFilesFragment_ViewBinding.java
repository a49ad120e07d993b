/*
 * Connects a LocalFilesFragment to its inflated layout: each view is looked up by id, cast to the
 * field's type and stored on the target. The five radio buttons get click listeners that call the
 * target's onViewClicked. unbind undoes this by clearing the target's fields, detaching the
 * listeners and dropping the target, after which the binding cannot be used again. The description
 * strings passed to each lookup only name the field or method in the error raised when a view is
 * missing or has the wrong type.
 */
package com.zaltenia.mp3musicplayer.ui.local;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltenia.mp3musicplayer.R;

public class LocalFilesFragment_ViewBinding<T extends LocalFilesFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  protected T target;

  /**
   * Each button is kept here as well as on the target, so unbind can still reach it to remove its
   * listener after the target's fields are nulled.
   */
  private View viewRadioButtonAll;

  private View viewRadioButtonFolder;

  private View viewRadioButtonArtist;

  private View viewRadioButtonAlbum;

  private View viewRadioButtonGenres;

  @UiThread
  public LocalFilesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.radio_button_all, "field 'radioButtonAll' and method 'onViewClicked'");
    target.radioButtonAll = Utils.castView(view, R.id.radio_button_all, "field 'radioButtonAll'", RadioButton.class);
    viewRadioButtonAll = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap starts one fragment swap instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_folder, "field 'radioButtonFolder' and method 'onViewClicked'");
    target.radioButtonFolder = Utils.castView(view, R.id.radio_button_folder, "field 'radioButtonFolder'", RadioButton.class);
    viewRadioButtonFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_artist, "field 'radioButtonArtist' and method 'onViewClicked'");
    target.radioButtonArtist = Utils.castView(view, R.id.radio_button_artist, "field 'radioButtonArtist'", RadioButton.class);
    viewRadioButtonArtist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_album, "field 'radioButtonAlbum' and method 'onViewClicked'");
    target.radioButtonAlbum = Utils.castView(view, R.id.radio_button_album, "field 'radioButtonAlbum'", RadioButton.class);
    viewRadioButtonAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_genres, "field 'radioButtonGenres' and method 'onViewClicked'");
    target.radioButtonGenres = Utils.castView(view, R.id.radio_button_genres, "field 'radioButtonGenres'", RadioButton.class);
    viewRadioButtonGenres = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutFragmentContainerAlbum = Utils.findRequiredViewAsType(source, R.id.layout_fragment_container_album, "field 'layoutFragmentContainerAlbum'", FrameLayout.class);
    target.layoutFragmentContainerGenres = Utils.findRequiredViewAsType(source, R.id.layout_fragment_container_genres, "field 'layoutFragmentContainerGenres'", FrameLayout.class);
    // The five buttons are looked up again for the list; the order of the ids sets the list order
    // that LocalFilesFragment indexes into.
    target.segmentedControls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.radio_button_all, "field 'segmentedControls'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_button_folder, "field 'segmentedControls'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_button_artist, "field 'segmentedControls'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_button_album, "field 'segmentedControls'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_button_genres, "field 'segmentedControls'", RadioButton.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the already-null button fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.radioButtonAll = null;
    target.radioButtonFolder = null;
    target.radioButtonArtist = null;
    target.radioButtonAlbum = null;
    target.radioButtonGenres = null;
    target.layoutFragmentContainerAlbum = null;
    target.layoutFragmentContainerGenres = null;
    target.segmentedControls = null;

    // Each listener is an inner class holding the target, so removing it keeps the buttons from
    // referring to the fragment after unbinding.
    viewRadioButtonAll.setOnClickListener(null);
    viewRadioButtonAll = null;
    viewRadioButtonFolder.setOnClickListener(null);
    viewRadioButtonFolder = null;
    viewRadioButtonArtist.setOnClickListener(null);
    viewRadioButtonArtist = null;
    viewRadioButtonAlbum.setOnClickListener(null);
    viewRadioButtonAlbum = null;
    viewRadioButtonGenres.setOnClickListener(null);
    viewRadioButtonGenres = null;

    this.target = null;
  }
}
