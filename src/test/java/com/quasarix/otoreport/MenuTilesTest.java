/*
 * Checks each menu tab's tiles. Every tile must show its icon once loaded, and a tap must start
 * the right screen with the right "title" and "jenis" extras. The tiles are tapped on a real
 * MainActivity, and each started intent is popped from Robolectric's record. The last test starts
 * the screen from such an intent to see the title reach the action bar.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.otoreport.afikapulsaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTilesTest extends AppTestBase {
    /** Taps the tile and returns the screen that it starts. */
    static Intent tap(MainActivity activity, int tile) {
        activity.findViewById(tile).performClick();
        // Pops the started intent, so each tap's result is read on its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Intent intent, Class<?> screen, String title, String jenis) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // A missing extra reads as null, so a screen expected to receive "" must get an empty
        // string, not nothing.
        assertEquals(jenis, intent.getStringExtra("jenis"));
    }

    /** Every tile of the open tab shows its icon once the loads have run. */
    static void assertIconsLoad(MainActivity activity, int tiles) throws InterruptedException {
        ViewGroup menu = tiles(activity);
        // Counting the column's children makes a missing or extra tile fail.
        assertEquals(tiles, menu.getChildCount());
        for (int t = 0; t < tiles; t++) {
            // The icon is taken to be each tile's first child.
            ImageView icon = (ImageView) ((ViewGroup) menu.getChildAt(t)).getChildAt(0);
            // Icons arrive from work posted off the main thread, so this polls with waitFor
            // instead of a single idle.
            waitFor("icon " + t, () -> icon.getDrawable() != null);
        }
    }

    @Test
    public void pulsaTilesOpenIsiPulsa() throws Exception {
        MainActivity activity = startApp();
        // startApp already shows tab 0, whose column holds 12 tiles, so no tapTab is needed.
        assertIconsLoad(activity, 12);
        Intent gojek = tap(activity, R.id.menu144424);
        assertOpens(gojek, IsiPulsaActivity.class, "GO-JEK", "gojek");
        // The GO-JEK tile also passes a destination label, flowmenu "1" and an empty tujuan.
        assertEquals("Nomor Tujuan:", gojek.getStringExtra("descnotujuan"));
        assertEquals("1", gojek.getStringExtra("flowmenu"));
        assertEquals("", gojek.getStringExtra("tujuan"));
        assertOpens(tap(activity, R.id.menu144428), IsiPulsaActivity.class, "Transfer BANK", "bank");
        assertOpens(tap(activity, R.id.menu147283), IsiPulsaActivity.class, "E-MONEY MANDIRI", "MANDIRI");
    }

    @Test
    public void billPaymentTilesOpenIsiPulsa() throws Exception {
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab2);
        assertIconsLoad(activity, 9);
        Intent pln = tap(activity, R.id.menu144433);
        assertOpens(pln, IsiPulsaActivity.class, "Tagihan PLN", "LISTRIK");
        // Bill tiles pass a customer-ID label where the Pulsa tiles pass a phone-number one.
        assertEquals("ID Pelanggan:", pln.getStringExtra("descnotujuan"));
        assertOpens(tap(activity, R.id.menu144436), IsiPulsaActivity.class, "Telkom", "speedy");
        assertOpens(tap(activity, R.id.menu144445), IsiPulsaActivity.class, "PDAM Kota Lainnya", "KOTALAIN");
    }

    @Test
    public void mainMenuTilesOpenTheirScreens() throws Exception {
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab3);
        assertIconsLoad(activity, 12);
        // Eleven of the twelve tiles are checked; menu7908 leads to the app lock covered in
        // AppLockTest.
        int[] tiles = {R.id.menu7900, R.id.menu7915, R.id.menu7902, R.id.menu7903, R.id.menu7904,
                R.id.menu7905, R.id.menu7906, R.id.menu7907, R.id.menu7909, R.id.menu7910, R.id.menu7911};
        Class<?>[] screens = {CekSaldoActivity.class, PriceListActivity.class, TiketDepositActivity.class,
                TransferSaldoActivity.class, DaftarkanAgenActivity.class, HistoryInboxActivity.class,
                StrukActivity.class, ListDownlineActivity.class, CsoActivity.class, ListPengirim.class,
                TransaksiDownlineActivity.class};
        String[] titles = {"Info Akun", "Price List", "Tambah Saldo", "Transfer Saldo", "Daftarkan Agen",
                "Pesan", "Cetak Struk", "List Downline", "Hubungi CS", "List Paralel", "Jml Transaksi Downline"};
        // The three arrays run in parallel, so a tile's index ties it to its screen and title.
        for (int t = 0; t < tiles.length; t++) {
            assertOpens(tap(activity, tiles[t]), screens[t], titles[t], "");
        }
    }

    @Test
    public void historyTilesOpenTheirScreens() throws Exception {
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab4);
        assertIconsLoad(activity, 4);
        // History tiles pass an empty title; the three HistoryMutasi tiles differ only in jenis.
        assertOpens(tap(activity, R.id.menu7917), HistoryTrxActivity.class, "", "");
        assertOpens(tap(activity, R.id.menu7918), HistoryMutasiActivity.class, "", "tambahsaldo");
        assertOpens(tap(activity, R.id.menu7912), HistoryMutasiActivity.class, "", "transfersaldo");
        assertOpens(tap(activity, R.id.menu7913), HistoryMutasiActivity.class, "", "tukarkomisi");
    }

    @Test
    public void openedScreenShowsItsTitle() {
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab3);
        Intent intent = tap(activity, R.id.menu7905);
        // Building the screen from the tile's own intent shows MenuScreenActivity's setTitle
        // reaching the action bar.
        HistoryInboxActivity screen = Robolectric.buildActivity(HistoryInboxActivity.class, intent).setup().get();
        assertEquals("Pesan", screen.getSupportActionBar().getTitle().toString());
    }
}
