package com.zaltenia.mp3musicplayer.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zaltenia.mp3musicplayer.ui.local.LocalFilesFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The launcher: shows the library screen. Its content is not R.id.container, which the library
 * screen fills with the chosen tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // As the primary navigation fragment, the library screen's own back stack of tabs
            // takes Back first.
            LocalFilesFragment localFilesFragment = new LocalFilesFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, localFilesFragment)
                    .setPrimaryNavigationFragment(localFilesFragment)
                    .commit();
        }
    }
}
