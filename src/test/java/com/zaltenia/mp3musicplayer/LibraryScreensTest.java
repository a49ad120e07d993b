/*
 * Starts the whole app through AppDriver over a library listing file, then checks what the screens
 * show, what the bus carries and what gets logged. The tests cover the startup state, tab
 * switching with Back and recreation, each tab's rows and what a tap opens or posts, reloads after
 * a play list change, and the empty state. Each test starts its own driver, and rows() strips the
 * tab buttons and the title bar.
 */
package com.zaltenia.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaltenia.mp3musicplayer.event.EventBus;
import com.zaltenia.mp3musicplayer.event.PackagePlayListHolder;
import com.zaltenia.mp3musicplayer.event.PlayListPositionHolder;
import com.zaltenia.mp3musicplayer.data.model.PlayList;
import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.host.AppDriver;
import com.zaltenia.mp3musicplayer.ui.main.SongsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * The library screens, started as the app starts, over stubs/example-library.tsv.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private static final String FONT = "fonts/Montserrat-Regular.ttf";

    /**
     * The relative path resolves against the working directory, so the tests must run from the
     * project root.
     */
    private static AppDriver start() throws IOException {
        return AppDriver.start(new FileReader("stubs/example-library.tsv"));
    }

    /**
     * What the screen shows below the tab buttons, without the title bar.
     */
    private static List<String> rows(AppDriver driver) {
        List<String> rows = new ArrayList<>();
        for (String text : driver.screen()) {
            // Tab buttons carry a "[x] " or "[ ] " mark, so dropping texts that start with "[",
            // plus the title text, leaves only list rows; a row whose own text began with "["
            // would be dropped too.
            if (!text.startsWith("[") && !text.equals("MP3 Music Player")) {
                rows.add(text);
            }
        }
        return rows;
    }

    private static List<String> titles(PlayList playList) {
        List<String> titles = new ArrayList<>();
        for (Song song : playList.getSongs()) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    @Test
    public void startShowsAllTabWithFontAdsAndAppOpenEvent() throws IOException {
        AppDriver driver = start();

        // The first five texts are the tab buttons, and All is the one checked at start.
        assertEquals(Arrays.asList("[x] All", "[ ] Folder", "[ ] Artist", "[ ] Album", "[ ] Genres"),
                driver.screen().subList(0, 5));
        assertNotNull(MusicPlayerApplication.getInstance().getAdManager());
        // The app_open event must be the first analytics line logged, not merely one of them.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith(
                "logEvent app_open {user_device_current_time="));
        assertEquals(FONT, CalligraphyConfig.get().getFontPath());
        TextView all = (TextView) driver.activity().findViewById(R.id.radio_button_all);
        // The tab button must hold the exact Typeface object TypefaceUtils returns for the
        // configured path, which shows that the wrapped context styled it.
        assertSame(TypefaceUtils.load(driver.activity().getAssets(), FONT), all.getTypeface());
    }

    @Test
    public void tabsSwitchAndBackReturnsToTheTabBefore() throws IOException {
        AppDriver driver = start();
        driver.tap("Folder");
        driver.tap("Artist");
        assertEquals("The Beatles", rows(driver).get(0));
        // Turning the device keeps the tab and its way back.
        driver.activity().recreate();
        driver.settle();
        assertEquals("The Beatles", rows(driver).get(0));

        // Back walks the tab history in reverse, first Artist to Folder (whose first row is a
        // folder path), then to All; one more Back finishes the activity.
        driver.back();
        assertEquals("/sdcard/Music/Beatles", rows(driver).get(0));
        driver.back();
        assertEquals("Come Together", rows(driver).get(0));
        driver.back();
        assertTrue(driver.activity().isFinishing());
    }

    @Test
    public void allTabListsEveryMusicSongAndTapPlaysFromIt() throws IOException {
        AppDriver driver = start();
        // Rows alternate between title and artist; no artist text follows Track 05.
        assertEquals(Arrays.asList("Come Together", "The Beatles", "Here Comes the Sun", "The Beatles",
                "More Than a Feeling", "Boston", "Something", "The Beatles", "Track 05"), rows(driver));

        driver.tap("Something");
        PlayListPositionHolder played = (PlayListPositionHolder) driver.events.get(0);
        // Something is index 3, zero-based, among the five songs shown, and the posted play list
        // holds all five.
        assertEquals(3, played.position);
        assertEquals(5, played.playList.getSongs().size());
    }

    @Test
    public void artistTabListsEachArtistOnceAndOpensTheirSongs() throws IOException {
        AppDriver driver = start();
        driver.tap("Artist");
        // Each artist appears once with a count line that uses "songs" for 3 and "song" for 1.
        assertEquals(Arrays.asList("The Beatles", "3 songs", "Boston", "1 song"), rows(driver));

        // The tap starts SongsListActivity, which AppDriver opens; its rows are that artist's
        // songs in the All tab's order.
        driver.tap("The Beatles");
        assertTrue(driver.activity() instanceof SongsListActivity);
        assertEquals(Arrays.asList("Come Together", "The Beatles", "Here Comes the Sun", "The Beatles",
                "Something", "The Beatles"), rows(driver));
    }

    @Test
    public void songListTapPostsTheShownSongsAndTheTappedIndex() throws IOException {
        AppDriver driver = start();
        driver.tap("Artist");
        driver.tap("The Beatles");
        driver.tap("Here Comes the Sun");

        PlayListPositionHolder played = (PlayListPositionHolder) driver.events.get(0);
        // The tapped song is index 1 of the three shown, and the posted play list is exactly those
        // three songs, not the whole library.
        assertEquals(1, played.position);
        assertEquals(Arrays.asList("Come Together", "Here Comes the Sun", "Something"), titles(played.playList));
    }

    @Test
    public void genresTabListsGenresWithCountsAndOpensTheirSongs() throws IOException {
        AppDriver driver = start();
        driver.tap("Genres");
        // Genre rows show a bare number as the count, unlike the "n songs" lines of the other
        // tabs.
        assertEquals(Arrays.asList("Rock", "2", "Classic Rock", "1"), rows(driver));

        driver.tap("Rock");
        assertEquals(Arrays.asList("Come Together", "The Beatles", "Something", "The Beatles"), rows(driver));
    }

    @Test
    public void playListChangeReloadsArtistAndGenresWithoutDoubling() throws IOException {
        AppDriver driver = start();
        driver.tap("Artist");
        // Counts the presenter's log lines before the post; a larger count afterwards shows that
        // the post caused a load.
        int loads = ShadowLog.getLogsForTag("ArtistMusicPresenter").size();
        // The posted PlayList is empty, yet the rows must stay as before, neither emptied nor
        // listed twice.
        EventBus.getInstance().post(new PackagePlayListHolder(new PlayList()));
        driver.settle();
        assertTrue(ShadowLog.getLogsForTag("ArtistMusicPresenter").size() > loads);
        assertEquals(Arrays.asList("The Beatles", "3 songs", "Boston", "1 song"), rows(driver));

        driver.tap("Genres");
        loads = ShadowLog.getLogsForTag("GenresMusicPresenter").size();
        EventBus.getInstance().post(new PackagePlayListHolder(new PlayList()));
        driver.settle();
        assertTrue(ShadowLog.getLogsForTag("GenresMusicPresenter").size() > loads);
        assertEquals(Arrays.asList("Rock", "2", "Classic Rock", "1"), rows(driver));

        // Leaving a tab while it reloads: the late result does not reach its cleared views.
        reloadThenBack(driver);
        assertEquals("The Beatles", rows(driver).get(0));
        reloadThenBack(driver);
        assertEquals("Come Together", rows(driver).get(0));
        // Any exception logged during the reloads fails the test, and the failure names the tag
        // and message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertNull(item.tag + ": " + item.msg, item.throwable);
        }
    }

    /**
     * Posts a play list change and presses Back while the reload's io work is held, then runs it.
     */
    private static void reloadThenBack(AppDriver driver) {
        TestScheduler io = new TestScheduler();
        // Every use of the io scheduler now gets this TestScheduler, so the reload's io work waits
        // until triggerActions runs.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            EventBus.getInstance().post(new PackagePlayListHolder(new PlayList()));
            driver.settle();
            // Back runs while the work is held, so the tab's views are gone before the result
            // exists.
            driver.back();
            io.triggerActions();
            driver.settle();
        } finally {
            // Resets in finally so that the real io scheduler returns even if a step throws.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void folderTabListsFoldersWithCountsAndOpensTheirSongs() throws IOException {
        AppDriver driver = start();
        driver.tap("Folder");
        // Rows are the parent directories of the song paths with their counts; the second folder
        // holds two songs, one of them Track 05.
        assertEquals(Arrays.asList("/sdcard/Music/Beatles", "3 songs", "/sdcard/Music/Boston", "2 songs"),
                rows(driver));

        driver.tap("/sdcard/Music/Boston");
        assertEquals(Arrays.asList("More Than a Feeling", "Boston", "Track 05"), rows(driver));
    }

    @Test
    public void albumTabListsAlbumsWithCountsAndOpensTheirSongs() throws IOException {
        AppDriver driver = start();
        driver.tap("Album");
        assertEquals(Arrays.asList("Abbey Road", "3 songs", "Boston", "2 songs"), rows(driver));

        driver.tap("Abbey Road");
        assertEquals(Arrays.asList("Come Together", "The Beatles", "Here Comes the Sun", "The Beatles",
                "Something", "The Beatles"), rows(driver));
    }

    @Test
    public void withoutMusicArtistAndGenresShowTheEmptyView() throws IOException {
        // A one-line listing whose only file lies under a notifications folder; the Artist and
        // Genres tabs must both show only the empty message.
        AppDriver driver = AppDriver.start(new StringReader(
                "/sdcard/Notifications/ping.mp3\tPing\tAndroid\tNotifications\t\t900\t15000\t0\n"));
        driver.tap("Artist");
        assertEquals(Arrays.asList("No music found"), rows(driver));
        driver.tap("Genres");
        assertEquals(Arrays.asList("No music found"), rows(driver));
    }
}
