/*
 * Target of the Pulsa and bill-payment tiles, which pass jenis, descnotujuan and more.
 */
package com.quasarix.otoreport;

public class IsiPulsaActivity extends MenuScreenActivity {
}
