/*
 * Hosts five tab buttons over one container. A click on a tab calls showTab with that tab's index,
 * and showTab swaps the matching fragment into the container. A launch intent carrying "keluar"
 * makes the activity finish before any layout is set.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.otoreport.afikapulsaapp.R;

/**
 * The app's start: a row of five tabs over a container that shows the chosen tab's fragment.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * An index into this array is the position that showTab receives, so the array order decides
     * which fragment each button opens.
     */
    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainMenuFragment's app-lock Cancel restarts this screen with "keluar" to close the app.
        if (getIntent().getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        for (int position = 0; position < TABS.length; position++) {
            // A final copy is needed because the lambda cannot capture the changing loop variable.
            final int tab = position;
            findViewById(TABS[position]).setOnClickListener(v -> showTab(tab));
        }
        // On re-creation the fragment manager restores the shown fragment itself, so tab 0 is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    void showTab(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = PulsaFragment.newInstance(position);
                break;
            case 1:
                fragment = BillPaymentFragment.newInstance(position);
                break;
            case 2:
                fragment = MainMenuFragment.newInstance(position);
                break;
            case 3:
                fragment = HistoryMenuFragment.newInstance(position);
                break;
            // Every position other than 0 to 3 shows news; tab5, at index 4, lands here.
            default:
                fragment = NewsFragment.newInstance(position);
        }
        // replace drops the previous tab's fragment and adds no back-stack entry, so Back leaves
        // the activity rather than stepping back through tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
