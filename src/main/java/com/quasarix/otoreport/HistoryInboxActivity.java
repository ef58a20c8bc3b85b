/*
 * Opened by tile menu7905 as "Pesan"; only shows that title.
 */
package com.quasarix.otoreport;

public class HistoryInboxActivity extends MenuScreenActivity {
}
