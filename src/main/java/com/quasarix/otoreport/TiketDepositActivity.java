/*
 * Opened by tile menu7902 as "Tambah Saldo"; only shows that title.
 */
package com.quasarix.otoreport;

public class TiketDepositActivity extends MenuScreenActivity {
}
