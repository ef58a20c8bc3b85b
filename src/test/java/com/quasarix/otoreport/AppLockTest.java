/*
 * Checks the app-lock path from MainActivity's tab3 tile menu7908. The tests set the two lock
 * preferences, tap the tile, then drive the password prompt and its error dialog. Each outcome is
 * judged by the activity that gets started. Settings opens directly when the lock is off or the
 * password is empty, and after a correct entry. A wrong entry shows passwordsalah. Cancel restarts
 * MainActivity with "keluar", which closes it. The last test sets both values through the real
 * settings screen and confirms that the tile then accepts them.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.afikapulsaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppLockTest extends AppTestBase {
    /**
     * Uses commit rather than apply so the values are written before the new MainActivity reads
     * them.
     */
    static MainActivity menuTab(boolean lock, String password) {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        prefs.putBoolean("gunakanapplock", lock).putString("setpassword", password).commit();
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab3);
        activity.findViewById(R.id.menu7908).performClick();
        // Runs the posted work so that the prompt, or the started intent, exists before the
        // assertions.
        idle();
        return activity;
    }

    static String nextScreen(MainActivity activity) {
        // Robolectric removes the intent it returns, so a second call sees the next start or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static AlertDialog dialog() {
        // Always the newest dialog, so after a retry this is the fresh prompt, not the first one.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Types the password into the prompt and presses its "masuk" button. */
    static void enter(String password) {
        AlertDialog prompt = dialog();
        assertTrue(prompt.isShowing());
        ((EditText) prompt.findViewById(R.id.password)).setText(password);
        // In this prompt the confirm action sits on the negative button; the positive button
        // cancels.
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
    }

    static void assertRestartsToClose(MainActivity activity) {
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("keluar", false));
        // Building MainActivity from the restart intent shows that keluar makes it finish at once.
        assertTrue(Robolectric.buildActivity(MainActivity.class, restart).setup().get().isFinishing());
    }

    @Test
    public void withoutLockOrPasswordSettingsOpenAtOnce() {
        // Either a disabled lock or an empty password lets the tile open settings with no prompt.
        assertEquals(SettingsActivity.class.getName(), nextScreen(menuTab(false, "1234")));
        assertEquals(SettingsActivity.class.getName(), nextScreen(menuTab(true, "")));
    }

    @Test
    public void rightPasswordOpensSettings() {
        MainActivity activity = menuTab(true, "1234");
        enter("1234");
        assertEquals(SettingsActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndRetryPromptsAgain() {
        MainActivity activity = menuTab(true, "1234");
        AlertDialog prompt = dialog();
        enter("4321");
        AlertDialog error = dialog();
        // A wrong entry shows passwordsalah and starts nothing.
        assertEquals(activity.getString(R.string.passwordsalah), shadowOf(error).getMessage().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(error, AlertDialog.BUTTON_NEGATIVE);
        // The error's negative button retries with a new prompt rather than reshowing the old one.
        assertNotSame(prompt, dialog());
        // An empty entry against "1234" also counts as wrong.
        enter("");
        AlertDialog emptyError = dialog();
        assertEquals(activity.getString(R.string.passwordsalah), shadowOf(emptyError).getMessage().toString());
        // The error's positive button closes the app, as the prompt's Cancel does.
        click(emptyError, AlertDialog.BUTTON_POSITIVE);
        assertRestartsToClose(activity);
    }

    @Test
    public void promptCancelClosesTheApp() {
        MainActivity activity = menuTab(true, "1234");
        // Positive on the prompt is Cancel, so no password is tried.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertRestartsToClose(activity);
    }

    @Test
    public void settingsScreenSetsWhatTheTileReads() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView rows = screen.getListView();
        // A RecyclerView binds no view holders until it is measured and laid out, so it is given a
        // size here.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // The test assumes settings.xml lists the lock switch as row 0 and the password as row 1.
        // Clicking row 0 turns the lock on, and clicking row 1 opens the edit dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Dialog passwordDialog = ((DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        EditText password = passwordDialog.findViewById(android.R.id.edit);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        password.setText("sandi");
        // button1 is the dialog's positive button, which saves the typed text.
        passwordDialog.findViewById(android.R.id.button1).performClick();
        idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertTrue(prefs.getBoolean("gunakanapplock", false));
        assertEquals("sandi", prefs.getString("setpassword", null));

        // The new MainActivity reads the values just saved, so the tile now asks for "sandi".
        MainActivity activity = startApp();
        tapTab(activity, R.id.tab3);
        activity.findViewById(R.id.menu7908).performClick();
        idle();
        enter("sandi");
        assertEquals(SettingsActivity.class.getName(), nextScreen(activity));
    }
}
