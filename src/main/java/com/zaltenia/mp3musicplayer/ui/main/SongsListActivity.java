/*
 * Reads the Parcelable song list from the Intent's "list" extra and puts a SongsListFragment built
 * from that list into the content view.
 */
package com.zaltenia.mp3musicplayer.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.ui.local.SongsListFragment;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the songs of the "list" extra.
 */
public class SongsListActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Song> songs = getIntent().getParcelableArrayListExtra("list");
        // Uses replace, not add: after a recreation the restored fragment is swapped for a fresh
        // one built from the Intent, so the content view never holds two fragments.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SongsListFragment(songs))
                .commit();
    }
}
