package com.quasarix.otoreport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.AppHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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

    static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tapTab(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        idle();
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
