/*
 * Opened by history tile menu7917 with an empty title and jenis.
 */
package com.quasarix.otoreport;

public class HistoryTrxActivity extends MenuScreenActivity {
}
