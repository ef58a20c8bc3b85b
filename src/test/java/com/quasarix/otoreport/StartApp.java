/*
 * Prints a walk through the app and asserts nothing beyond the waits succeeding: after the login
 * it taps every tab in turn and lists the news rows or tile labels each one shows.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.otoreport.afikapulsaapp.R;
import com.quasarix.otoreport.library.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.HashMap;

import server.AppServer;

/**
 * The app's start in its Android host (README: mvn -B -q test -Dtest=StartApp): runs the
 * stand-in server, launches the app through its launcher, logs its member AG0001 in on the login
 * screen and prints what each tab of the MainActivity that this opens shows.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        AppServer server = serve(Paths.get("stubs/server-data.txt"));
        Application app = RuntimeEnvironment.getApplication();

        Activity login = launch();
        System.out.println("== " + login.getClass().getSimpleName() + ": AG0001 logs in");
        MainActivity activity = logIn(login, "AG0001", "1234");
        // tab5 comes last, so the news request runs only after the other tabs have been shown.
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        for (int tab : tabs) {
            tapTab(activity, tab);
            System.out.println("== tab " + ((TextView) activity.findViewById(tab)).getText());
            if (tab == R.id.tab5) {
                ListView news = activity.findViewById(R.id.list);
                // News arrives from a background request, so the loop waits for an adapter before
                // counting rows. The other tabs are read straight away.
                waitFor("news", () -> news.getAdapter() != null);
                for (int row = 0; row < news.getAdapter().getCount(); row++) {
                    View view = news.getAdapter().getView(row, null, news);
                    System.out.println("  " + ((TextView) view.findViewById(R.id.tanggal)).getText()
                            + "  " + ((TextView) view.findViewById(R.id.judul)).getText());
                }
            } else {
                ViewGroup tiles = tiles(activity);
                for (int t = 0; t < tiles.getChildCount(); t++) {
                    // Each tile is read as a ViewGroup whose second child is its label TextView.
                    System.out.println("  [" + ((TextView) ((ViewGroup) tiles.getChildAt(t)).getChildAt(1)).getText() + "]");
                }
            }
        }
        // Read after the news tab, because the member's figures come back in that tab's nws
        // answer.
        HashMap<String, String> user = AppHelper.getInstance(app).getUserDetails();
        System.out.println("saldo of " + user.get("nama") + ": " + user.get("saldo"));
        // Stopped by hand, since this class has no @After hook.
        server.stop();
    }
}
