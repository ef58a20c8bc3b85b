/*
 * Base of every tile screen. It sets the window title from the launching intent's "title" extra.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that a menu tile opens. It shows the "title" extra that the tile gave as its title;
 * what each screen does beyond that is not part of this code.
 */
public abstract class MenuScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate. The history tiles pass an empty title, so their screens
        // show an empty one.
        setTitle(getIntent().getStringExtra("title"));
    }
}
