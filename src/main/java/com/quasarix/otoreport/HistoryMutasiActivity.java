/*
 * Opened by three history tiles with an empty title, told apart only by their jenis extra.
 */
package com.quasarix.otoreport;

public class HistoryMutasiActivity extends MenuScreenActivity {
}
