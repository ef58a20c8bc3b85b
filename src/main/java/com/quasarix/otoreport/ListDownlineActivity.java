/*
 * Opened by tile menu7907 as "List Downline"; only shows that title.
 */
package com.quasarix.otoreport;

public class ListDownlineActivity extends MenuScreenActivity {
}
