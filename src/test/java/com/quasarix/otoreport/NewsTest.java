/*
 * Drives the app's news tab under Robolectric against a local AppServer that reads a tab-separated
 * data file, and checks both what the list shows and which form fields reached the server. Each
 * test starts the server and logs a member in through openNews, then polls until rows appear,
 * because the news loads off the main thread. The helpers rows, tapRow and assertNoData read the
 * list through its adapter. The server field is shared by openNews and the @After hook, so every
 * test must assign it, and tests that swap servers stop the old one first.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.otoreport.afikapulsaapp.R;
import com.quasarix.otoreport.library.AppHelper;
import com.quasarix.otoreport.library.ServerRequest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.AppServer;

public class NewsTest extends AppTestBase {
    /**
     * Shared data file; tests that need other content copy or cut it into a temp file rather than
     * edit it.
     */
    static final Path DATA = Paths.get("stubs/server-data.txt");
    final Application app = RuntimeEnvironment.getApplication();
    AppServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the stand-in with the data, logs the member in, and opens the news tab. */
    MainActivity openNews(Path data, String idmem) throws Exception {
        server = serveAndLogIn(data, idmem);
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab5);
        return activity;
    }

    static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.list);
    }

    /**
     * Gives 0 while the list has no adapter yet, so waitFor can poll this before any answer has
     * been shown.
     */
    static int rows(MainActivity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Builds the row with a fresh view (null convertView) instead of looking up an attached child,
     * then clicks it with the position as its id. The returned view is what callers read the
     * labels from.
     */
    static View tapRow(MainActivity activity, int position) {
        ListView list = list(activity);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        return row;
    }

    @Test
    public void listsTheServersNewsAndStoresTheMembersFigures() throws Exception {
        MainActivity activity = openNews(DATA, "AG0001");
        // 11 rows is a full page of 10 items plus the trailing showmore row, since AppServer pages
        // by 10.
        waitFor("news rows", () -> rows(activity) == 11);
        View first = tapRow(activity, 0);
        assertEquals("Update aplikasi", ((TextView) first.findViewById(R.id.judul)).getText().toString());
        assertEquals("2026-11-12 08:00", ((TextView) first.findViewById(R.id.tanggal)).getText().toString());
        // While rows are shown, the nodata message stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.hasilpencarian).getVisibility());

        // The member's figures come back inside the nws answer, and the test expects AppHelper to
        // hold them afterwards.
        HashMap<String, String> user = AppHelper.getInstance(app).getUserDetails();
        assertEquals("1250000", user.get("saldo"));
        assertEquals("15000", user.get("komisi"));
        assertEquals("120", user.get("poin"));
        assertEquals("Afika Cell", user.get("nama"));
        assertEquals("Transaksi pulsa dapat poin ganda minggu ini", user.get("flashnews"));

        Map<String, String> sent = server.lastRequest;
        assertEquals("nws", sent.get("command"));
        assertEquals("AG0001", sent.get("idmem"));
        // Without granted location and phone permissions, the request carries cid 0 and an empty
        // mcc. The last test shows what is sent once both are granted.
        assertEquals("0", sent.get("cid"));
        assertEquals("", sent.get("mcc"));

        // The tapped row opens its detail.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailNews.class.getName(), detail.getComponent().getClassName());
        // The intent from the tapped row is replayed into a real DetailNews, so it must carry
        // enough to show the full text and not only the row's cropped one.
        DetailNews screen = Robolectric.buildActivity(DetailNews.class, detail).setup().get();
        assertEquals("Update aplikasi", ((TextView) screen.findViewById(R.id.judul)).getText().toString());
        assertEquals("2026-11-12 08:00", ((TextView) screen.findViewById(R.id.tanggal)).getText().toString());
        assertEquals("Update aplikasi: informasi lengkap nomor 12 untuk semua agen. Silakan hubungi CS bila ada pertanyaan.",
                ((TextView) screen.findViewById(R.id.isi)).getText().toString());
    }

    @Test
    public void showMoreFetchesTheNextPage() throws Exception {
        MainActivity activity = openNews(DATA, "AG0001");
        waitFor("news rows", () -> rows(activity) == 11);
        // The first page is asked for with an empty batchId, which AppServer reads as offset 0.
        assertEquals("", server.lastRequest.get("batchId"));
        // Clearing it lets the wait below see the next request rather than the first one.
        server.lastRequest = null;
        View more = tapRow(activity, 10);
        assertEquals("showmore", ((TextView) more.findViewById(R.id.idnews)).getText().toString());
        // Tapping showmore removes that row at once, before the next page arrives, so 11 rows
        // become 10.
        assertEquals(10, rows(activity));
        // The showmore row starts no detail screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitFor("the second request", () -> server.lastRequest != null);
        // 10 is the count sent so far in the first answer, used as the next offset.
        assertEquals("10", server.lastRequest.get("batchId"));
        // Two more items and no showmore row: the base file holds 12 news items, 10 on page one
        // and 2 on page two.
        waitFor("the next page", () -> rows(activity) == 12);
        View last = tapRow(activity, 11);
        assertEquals("Harga pulsa turun", ((TextView) last.findViewById(R.id.judul)).getText().toString());
    }

    @Test
    public void aRefusalAfterTheSecondPageEmptiesTheList() throws Exception {
        Path data = Files.createTempFile("server-data", ".txt");
        List<String> lines = new ArrayList<>(Files.readAllLines(DATA));
        // Nine more items make 21, so page two is full and ends with another showmore: 10 + 10 + 1
        // = 21 rows, the last at position 20.
        for (int n = 13; n <= 21; n++) {
            lines.add("news\t" + n + "\t\tBerita " + n + "\tIsi " + n + "\tIsi\t2026-11-" + n + " 09:00");
        }
        Files.write(data, lines);
        MainActivity activity = openNews(data, "AG0001");
        waitFor("news rows", () -> rows(activity) == 11);
        tapRow(activity, 10);
        waitFor("the second page", () -> rows(activity) == 21);
        // The member is refused from now on.
        server.stop();
        // The next server reads only the first three lines. Tapping the second showmore at row 20
        // then gets a refusal, which must clear all the rows already shown.
        server = serve(Files.write(Files.createTempFile("server-data", ".txt"), lines.subList(0, 3)));
        tapRow(activity, 20);
        assertNoData(activity);
    }

    @Test
    public void leavingTheTabBeforeTheRequestRuns() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is queued into this list instead of being run, which holds the news
        // request back until after the tab switch.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        MainActivity activity = openNews(DATA, "AG0001");
        tapTab(activity, R.id.tab3);
        // The held task now delivers its result after its fragment was replaced. The asserts check
        // that the request still went out and that the menu fragment stays in place.
        background.forEach(Runnable::run);
        idle();
        assertEquals("AG0001", server.lastRequest.get("idmem"));
        assertEquals(MainMenuFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    static void assertNoData(MainActivity activity) throws InterruptedException {
        TextView message = activity.findViewById(R.id.hasilpencarian);
        // Polled because the refusal arrives from the background request.
        waitFor("the nodata message", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.nodata), message.getText().toString());
        assertEquals(0, rows(activity));
    }

    @Test
    public void unknownMemberGetsNoData() throws Exception {
        assertNoData(openNews(DATA, "AG9999"));
        // After the refusal, no saldo has been stored for the member.
        assertEquals(null, AppHelper.getInstance(app).getUserDetails().get("saldo"));
    }

    @Test
    public void memberWithNoNewsGetsNoData() throws Exception {
        Path data = Files.createTempFile("server-data", ".txt");
        // With the file cut to its first five lines, AG0002 reaches the nodata message through an
        // empty news list rather than through a refusal.
        Files.write(data, Files.readAllLines(DATA).subList(0, 5));
        assertNoData(openNews(data, "AG0002"));
    }

    @Test
    public void noAnswerFromAServerThatIsDownOrAnswersNoJson() throws Exception {
        // Port 0 takes a free port. Nobody logs in here; ServerRequest is called directly.
        server = new AppServer(DATA, 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", server.url()).commit();
        ServerRequest request = new ServerRequest(app);
        // AppServer does not answer trx: it returns 400 with plain text, and requestData gives
        // null.
        assertNull(request.requestData("AG0001", null, "trx", "", "", "", "", "0", "0", "", ""));
        server.stop();
        // After stop, nothing listens at that port, and the same call returns null again.
        assertNull(request.requestData("AG0001", null, "nws", "", "", "", "", "0", "0", "", ""));
    }

    @Test
    public void sendsTheCellWhenBothPermissionsAreGranted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The GSM phone type lets the cell location be read as a GsmCellLocation.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // Operator 510089 splits into mcc 510 (the first three digits) and mnc 089 (the rest),
        // which the asserts below expect.
        shadowOf(telephony).setNetworkOperator("510089");
        GsmCellLocation cell = new GsmCellLocation();
        // A lac of -1 is expected to reach the server as 65535.
        cell.setLacAndCid(-1, 4321);
        shadowOf(telephony).setCellLocation(cell);
        MainActivity activity = openNews(DATA, "AG0001");
        waitFor("news rows", () -> rows(activity) == 11);
        Map<String, String> sent = server.lastRequest;
        assertEquals("4321", sent.get("cid"));
        assertEquals("65535", sent.get("lac"));
        assertEquals("510", sent.get("mcc"));
        assertEquals("089", sent.get("mnc"));
    }
}
