package com.quasarix.otoreport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.view.ViewGroup;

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
        Field instance = AppHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppHelper helper = (AppHelper) instance.get(null);
        if (helper != null) {
            helper.close();
        }
        instance.set(null, null);
    }

    /** Runs the stand-in server with the data, points the app at it and logs the member in. */
    static AppServer serveAndLogIn(Path data, String idmem) throws IOException {
        AppServer server = new AppServer(data, 0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", server.url()).commit();
        ContentValues member = new ContentValues();
        member.put("idmem", idmem);
        member.put("kunci", "rahasia");
        AppHelper.getInstance(app).getWritableDatabase().insert("user", null, member);
        return server;
    }

    static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tapTab(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        idle();
    }

    /** The tiles of the open menu tab: the column inside its ScrollView. */
    static ViewGroup tiles(MainActivity activity) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background loads post their results. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
            idle();
        }
    }
}
