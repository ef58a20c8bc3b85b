/*
 * Shared Robolectric setup for the app's tests. It launches screens as a user would, drives the
 * main looper by hand and waits for work posted from other threads. After each test it clears
 * static singletons that Robolectric keeps across tests. serve and serveAndLogIn point the server
 * preference at an AppServer and, for the second, pre-store a member. Both must run before the
 * screen under test is started.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.otoreport.afikapulsaapp.R;
import com.quasarix.otoreport.library.AppHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Starts the app as a user does and waits for the work that it hands to other threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void forgetSingletons() throws Exception {
        // Robolectric keeps static fields from one test to the next, each test with a new app.
        Glide.tearDown();
        // AppHelper has no reset method, so its field is cleared by reflection. Closing the helper
        // first releases the ending test's database.
        Field instance = AppHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppHelper helper = (AppHelper) instance.get(null);
        if (helper != null) {
            helper.close();
        }
        instance.set(null, null);
    }

    /** Runs the stand-in server with the data and points the app at it. */
    static AppServer serve(Path data) throws IOException {
        AppServer server = new AppServer(data, 0);
        Application app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the next ServerRequest, which builds a fresh setting, reads
        // this address.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", server.url()).commit();
        return server;
    }

    /** Runs the stand-in server with the data and stores the member as the login screen does. */
    static AppServer serveAndLogIn(Path data, String idmem) throws IOException {
        AppServer server = serve(data);
        Application app = RuntimeEnvironment.getApplication();
        ContentValues member = new ContentValues();
        member.put("idmem", idmem);
        member.put("kunci", "rahasia");
        // This is the same insert that masuk performs, so LoginActivity skips its form and
        // getUserDetails returns this member with kunci "rahasia".
        AppHelper.getInstance(app).getWritableDatabase().insert("user", null, member);
        return server;
    }

    /** Launches the app through its launcher, as a tap on its icon does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry decides which class starts; LoginTest expects
        // LoginActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so any redirect in onCreate
        // has already happened.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Types the ID and PIN into the login screen, taps Masuk and starts the screen that it opens. */
    static MainActivity logIn(Activity login, String idmem, String kunci) {
        ((EditText) login.findViewById(R.id.idmem)).setText(idmem);
        ((EditText) login.findViewById(R.id.kunci)).setText(kunci);
        login.findViewById(R.id.masuk).performClick();
        // The intent that LoginActivity fired on masuk, which is used to build MainActivity as the
        // system would.
        Intent started = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    static MainActivity startApp() {
        // With no extras, keluar is false and tab 0 is shown.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tapTab(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        idle();
    }

    /** The tiles of the open menu tab: the column inside its ScrollView. */
    static ViewGroup tiles(MainActivity activity) {
        // Assumes that each menu fragment's root view is a ScrollView whose only child is the
        // column of tiles.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper; without it, work posted by click
        // handlers never runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background loads post their results. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 s. Each pass sleeps 10 ms so background threads can progress, then
        // idles the looper to deliver what they posted.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
            idle();
        }
    }
}
