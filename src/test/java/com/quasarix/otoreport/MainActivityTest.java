/*
 * Taps the first four tabs of MainActivity and checks which fragment class the container holds. It
 * also checks that each fragment's layout has one known tile. A separate test confirms that a
 * keluar intent finishes the activity during onCreate.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.otoreport.afikapulsaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {
    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = startApp();
        // Checks the labels of the first and last tab buttons.
        assertEquals("Pulsa", ((Button) activity.findViewById(R.id.tab1)).getText().toString());
        assertEquals("Berita", ((Button) activity.findViewById(R.id.tab5)).getText().toString());
        // tab5 is left out, so the news fragment is not checked here.
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        Class<?>[] fragments = {PulsaFragment.class, BillPaymentFragment.class,
                MainMenuFragment.class, HistoryMenuFragment.class};
        // One tile id per tab shows that the fragment's layout was inflated, not just its class
        // created.
        int[] tiles = {R.id.menu144424, R.id.menu144433, R.id.menu7900, R.id.menu7917};
        for (int t = 0; t < tabs.length; t++) {
            tapTab(activity, tabs[t]);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(fragments[t], shown.getClass());
            assertNotNull(shown.getView().findViewById(tiles[t]));
        }
    }

    @Test
    public void keluarClosesIt() {
        Intent intent = new Intent().putExtra("keluar", true);
        // keluar returns before setContentView, so the finished activity has no tabs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
