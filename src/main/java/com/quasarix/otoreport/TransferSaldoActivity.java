/*
 * Opened by tile menu7903 as "Transfer Saldo"; only shows that title.
 */
package com.quasarix.otoreport;

public class TransferSaldoActivity extends MenuScreenActivity {
}
