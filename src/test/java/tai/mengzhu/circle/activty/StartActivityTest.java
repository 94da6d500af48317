/*
 * Boots the app under Robolectric with native graphics on a 360×640 dp xhdpi screen and opens
 * whatever activity the manifest's launcher intent names. It then drives that activity through its
 * lifecycle as the system would. launch and openEntry are public static and hold no test state, so
 * they can be called from other test classes. openEntry clicks a list row by its title and returns
 * the intent that click fired. The test checks the application singleton, the pictures folder, the
 * start screen's views and a screenshot.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.tskdiex.cheiw.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;

/** The program's start: the app boots, its launcher intent opens StartActivity, and the screen is drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartActivityTest {

    /** The screen the launcher intent opens, started as the system would start it. */
    public static Activity launch() throws Exception {
        return start().get();
    }

    /**
     * Reads the class name out of the launcher intent and builds that activity with the same
     * intent, so the test follows the manifest rather than naming StartActivity. setup() runs
     * create, start, resume and makes the window visible.
     */
    private static ActivityController<? extends Activity> start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher activity the intent is null, and intent.getComponent below would fail
        // with a NullPointerException instead of this message.
        assertNotNull("no launcher activity", intent);
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps the start screen's entry with this title; the intent it started. The start screen pauses. */
    public static Intent openEntry(String title) throws Exception {
        ActivityController<? extends Activity> controller = start();
        Activity start = controller.get();
        ListView list = start.findViewById(R.id.lv_entries);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows match by equals against the adapter item, so only an item that is the very
            // title string matches. A title not in the list falls through to the AssertionError.
            if (title.equals(list.getItemAtPosition(i))) {
                Shadows.shadowOf(list).performItemClick(i);
                // Pausing after the click mirrors the system pausing the start screen as the new
                // one opens. getNextStartedActivity still reports the click's intent afterwards,
                // or null if the click started nothing.
                controller.pause();
                return Shadows.shadowOf(start).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + title);
    }

    @Test
    public void bootsFromTheLauncherAndShowsTheStartScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application Robolectric created from the manifest must be the same object App hands
        // out as its instance.
        assertSame(app, App.getInstance());
        // the path getters create the folders the saves write into
        assertTrue(new File(App.getInstance().getPicturesPath()).isDirectory());

        Activity start = launch();
        assertTrue(start instanceof StartActivity);
        assertNotNull(Screens.findText(start.findViewById(R.id.topbar), app.getString(R.string.app_name)));
        assertNotNull(start.findViewById(R.id.video_player));
        assertNotNull(start.findViewById(R.id.lv_entries));

        File png = Screens.shoot(start, "start");
        // A file above 1000 bytes is taken as evidence that the shot holds a drawn screen rather
        // than a near-empty image.
        assertTrue(png.length() > 1000);
    }
}
