/*
 * Launches the app from its icon with no stored member, logs in and checks the stored row. It then
 * launches again to confirm that the launcher forwards straight to MainActivity.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.otoreport.afikapulsaapp.R;
import com.quasarix.otoreport.library.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class LoginTest extends AppTestBase {
    @Test
    public void masukStoresTheMemberOnceAndTheLauncherThenGoesStraightOn() throws Exception {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        MainActivity main = logIn(login, "AG0002", "4321");
        // masuk finishes the login screen, taking it off the back stack.
        assertTrue(login.isFinishing());
        assertNotNull(main.findViewById(R.id.tab1));
        HashMap<String, String> user = AppHelper.getInstance(RuntimeEnvironment.getApplication()).getUserDetails();
        assertEquals("AG0002", user.get("idmem"));
        assertEquals("4321", user.get("kunci"));

        // On a second launch a row is already stored, so the launcher finishes and starts
        // MainActivity without showing the form.
        Activity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
