/*
 * The host's part: starts the app under Robolectric as a device would (the Application from the
 * manifest, then the launcher activity, with the stand-in media provider filled from a library
 * listing), then taps views by their visible text, or "back". After each step it lets the loopers
 * and background work settle and prints the screen's visible texts in order, the new Logcat lines
 * and the events posted on EventBus. Run it as the README says:
 *   mvn test -Dtest=AppDriver -Dlibrary=stubs/example-library.tsv -Dtaps="Artist,The Beatles,Something"
 */
package com.zaltenia.mp3musicplayer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaltenia.mp3musicplayer.data.model.Song;
import com.zaltenia.mp3musicplayer.event.EventBus;
import com.zaltenia.mp3musicplayer.event.PlayListPositionHolder;
import com.zaltenia.mp3musicplayer.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDriver {

    public final List<Object> events = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private int eventsShown, logsShown;

    @Test
    public void run() throws IOException {
        AppDriver driver = start(new FileReader(System.getProperty("library", "stubs/example-library.tsv")));
        driver.print("start");
        for (String step : System.getProperty("taps", "").split(",")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            if (step.trim().equals("back")) {
                driver.back();
            } else {
                driver.tap(step.trim());
            }
            driver.print(step.trim());
        }
    }

    /**
     * Registers the media provider with the library, follows the bus, and launches the app.
     */
    public static AppDriver start(Reader library) throws IOException {
        AppDriver driver = new AppDriver();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").load(library);
        EventBus.getInstance().toObservable().subscribe(driver.events::add);
        driver.activities.push(Robolectric.buildActivity(MainActivity.class).setup());
        driver.settle();
        return driver;
    }

    /**
     * The activity on top; after Activity.recreate() and a settle, the recreated one.
     */
    public Activity activity() {
        return activities.peek().get();
    }

    /**
     * Clicks the first visible view that shows this text, or its nearest clickable parent, and
     * opens the activity that the click started.
     */
    public void tap(String text) {
        View view = null;
        for (TextView shown : visibleTexts()) {
            if (view == null && shown.getText().toString().equals(text)) {
                view = shown;
            }
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + screen());
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
        Intent started = shadowOf(activity()).getNextStartedActivity();
        if (started != null) {
            try {
                Class<? extends Activity> type =
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                activities.push(Robolectric.buildActivity(type, started).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
        }
    }

    public void back() {
        Activity current = activity();
        current.onBackPressed();
        settle();
        if (current.isFinishing() && activities.size() > 1) {
            activities.pop();
        }
    }

    /**
     * The visible texts in order; a checked button's text starts with "[x] ", another's with "[ ] ".
     */
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        for (TextView view : visibleTexts()) {
            String mark = !(view instanceof CompoundButton) ? ""
                    : ((CompoundButton) view).isChecked() ? "[x] " : "[ ] ";
            texts.add(mark + view.getText());
        }
        return texts;
    }

    private List<TextView> visibleTexts() {
        List<TextView> views = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Runs the main looper, a frame at a time, until for a while nothing has been due and no
     * background work has run (bounded), so that the loaders and RxJava can deliver.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, round = 0; quiet < 25 && round < 500; round++) {
            quiet = looper.isIdle() && !backgroundWorkRunning() ? quiet + 1 : 0;
            looper.idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Whether a loader's or RxJava's io thread is running, not waiting for work.
     */
    private static boolean backgroundWorkRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getState() == Thread.State.RUNNABLE && (thread.getName().startsWith("ModernAsyncTask")
                    || thread.getName().startsWith("RxIoScheduler"))) {
                return true;
            }
        }
        return false;
    }

    private void print(String step) {
        System.out.println("== " + step + ": " + activity().getClass().getSimpleName());
        for (String text : screen()) {
            System.out.println("  | " + text);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            System.out.println("  log " + "VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg
                    + (item.throwable == null ? "" : android.util.Log.getStackTraceString(item.throwable)));
        }
        for (; eventsShown < events.size(); eventsShown++) {
            System.out.println("  event " + describe(events.get(eventsShown)));
        }
    }

    private static String describe(Object event) {
        if (!(event instanceof PlayListPositionHolder)) {
            return event.getClass().getSimpleName();
        }
        PlayListPositionHolder holder = (PlayListPositionHolder) event;
        List<String> titles = new ArrayList<>();
        for (Song song : holder.playList.getSongs()) {
            titles.add(song.getTitle());
        }
        return "PlayListPositionHolder(position " + holder.position + ", playList " + titles + ")";
    }
}
