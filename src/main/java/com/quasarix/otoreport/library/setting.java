/*
 * Holds the server address that ServerRequest posts to, resolved from preferences.
 */
package com.quasarix.otoreport.library;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.otoreport.afikapulsaapp.R;

/**
 * The app's settings.
 */
public class setting {
    /** The address that ServerRequest posts to: the "server" preference, else the string resource. */
    public final String server;

    public setting(Context context) {
        // Read once, when the object is built; a preference saved later is not seen by this
        // object.
        server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server", context.getString(R.string.server));
    }
}
