/*
 * Builds the main menu. On view creation, twelve rows each get a 144×144 icon through Glide and a
 * click listener. Eleven rows start an activity with fixed "title" and "jenis" extras. The
 * settings row (menu7908) first reads the app-lock preferences and may go through
 * showPasswordDialog, which compares the typed text with the password stored in the default
 * SharedPreferences. A cancelled or failed unlock restarts MainActivity as a new task instead of
 * returning to this menu. onCreate measures the display and needs the arguments set by
 * newInstance.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.AppHelper;
import com.quasarix.otoreport.library.setting;
import com.otoreport.afikapulsaapp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MainMenuFragment extends Fragment implements View.OnClickListener {
    // the screen width, halved on low-end devices
    int contentWidth;
    AppHelper dataHelper;

    ArrayList<HashMap<String, String>> chatItem = new ArrayList<HashMap<String, String>>();
    ArrayList<String> statusItem = new ArrayList<String>();
    ArrayList<String[]> idItem = new ArrayList<String[]>();

    /**
     * Stores home in the arguments Bundle, which survives the framework recreating the fragment.
     * onCreate reads it back with -1 as its default.
     */
    public static MainMenuFragment newInstance(int home) {
        MainMenuFragment fragment = new MainMenuFragment();
        Bundle args = new Bundle();
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick (View v){
    }

    /**
     * Returns true only for a device not flagged as low-RAM with a per-app memory class of at
     * least 128 MB. Below KitKat the flag stays false because isLowRamDevice is not queried. For
     * example, a class of 256 on a normal device returns true, and 64 returns false.
     */
    boolean isHighEndDevice() {
        ActivityManager activityManager =
                (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        Boolean isLowRamDevice = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isLowRamDevice = activityManager.isLowRamDevice();
        }
        return !isLowRamDevice && activityManager.getMemoryClass() >= 128;
    }


    /**
     * Shows a non-cancelable unlock dialog, so back presses and taps outside are ignored and the
     * user must press one of its two buttons. The button labelled R.string.masuk is registered as
     * the negative button and does the check. "Cancel" is the positive button. Each call builds a
     * new dialog, and the error dialog's retry button calls this method again.
     */
    public void showPasswordDialog(){
        LayoutInflater li = LayoutInflater.from(getActivity());
        View promptsView = li.inflate(R.layout.applockpassword, null);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(promptsView);
        // Declared final because the button listener below reads it after this method has already
        // returned.
        final EditText userInput = promptsView.findViewById(R.id.password);
        alertDialogBuilder
                .setCancelable(false)
                .setNegativeButton(getActivity().getString(R.string.masuk),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String inputpassword = userInput.getText().toString();

                                // The stored password is read at the moment of the press, so a
                                // password changed after the menu opened is still the one
                                // compared.
                                SharedPreferences privatePrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                String setpassword = privatePrefs.getString("setpassword", null);
                                // A null or empty stored password never matches, so an empty input
                                // against an empty stored value still leads to the error dialog.
                                // Only an exact, case-sensitive match opens SettingsActivity.
                                if(setpassword!=null&&!setpassword.isEmpty()&&inputpassword.equals(setpassword)){
                                    dialog.dismiss();
                                    Intent inten = new Intent(getActivity(), SettingsActivity.class);
                                    startActivity(inten);
                                }else{
                                    String message = getActivity().getString(R.string.passwordsalah);
                                    // The error dialog comes from a new builder, shown after the
                                    // unlock dialog has closed on its button press.
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                                    alertDialogBuilder.setTitle("Error");
                                    alertDialogBuilder.setMessage(message);
                                    alertDialogBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener(){
                                        public void onClick(DialogInterface dialog, int which){
                                            dialog.dismiss();
                                            // makeRestartActivityTask builds an intent that
                                            // relaunches MainActivity as the root of a cleared
                                            // task. NO_HISTORY keeps that MainActivity out of the
                                            // back stack once the user leaves it. The "keluar"
                                            // extra is passed for MainActivity to read.
                                            Intent mStartActivity = Intent.makeRestartActivityTask(new Intent(getActivity(),MainActivity.class).getComponent());
                                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            mStartActivity.putExtra("keluar",true);
                                            startActivity(mStartActivity);
                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton(getActivity().getString(R.string.ulangi),new DialogInterface.OnClickListener(){
                                        public void onClick(DialogInterface dialog, int which){
                                            // Retry opens a new password dialog; the error dialog
                                            // has already closed because an AlertDialog button
                                            // press dismisses it.
                                            showPasswordDialog();
                                        }
                                    });
                                    AlertDialog alertDialog2 = alertDialogBuilder.create();
                                    alertDialog2.show();

                                }
                            }
                        })

                .setPositiveButton("Cancel", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which){
                        dialog.dismiss();
                        // Same restart as the error dialog's Cancel button, so leaving the unlock
                        // prompt by either path never returns to this menu.
                        Intent mStartActivity = Intent.makeRestartActivityTask(new Intent(getActivity(),MainActivity.class).getComponent());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        mStartActivity.putExtra("keluar",true);
                        startActivity(mStartActivity);
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was not created through newInstance, and this
        // call then throws.
        int home = getArguments().getInt("home", -1);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports pixels. For example, a 720-pixel-wide screen on a device that is not
        // high-end leaves contentWidth at 360.
        display.getSize(size);
        contentWidth = size.x;
        if (!isHighEndDevice()) {
            contentWidth = contentWidth/2;
        }
        final int CARD_WIDTH = contentWidth/2;
        HashMap<String, String> useraa = new HashMap<String, String>();



        // The helper is stored in dataHelper; onCreate itself only reads the user details from it.
        dataHelper = AppHelper.getInstance(getActivity());
        useraa = dataHelper.getUserDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must hold every iconNNNN and menuNNNN id looked up in onViewCreated; a
        // missing id makes findViewById return null and the following call throw.
        View v = inflater.inflate(R.layout.fragment_tab4, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceStated) {

        setting set = new setting(getActivity());
        // Glide.with(getActivity()) ties the load to the activity's lifecycle, and override(144,
        // 144) decodes each icon at that pixel size instead of full size.
        Glide.with(getActivity())
                .load(R.mipmap.iconinfoakun)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7900));

        LinearLayout menu7900=view.findViewById(R.id.menu7900);
        menu7900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row except settings follows this pattern: a fixed display string goes in
                // title and jenis is always empty in this menu, so the target class alone
                // separates the rows.
                Intent info = new Intent(getActivity(), CekSaldoActivity.class);
                info.putExtra("title", "Info Akun");
                info.putExtra("jenis", "");
                startActivity(info);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconpricelist)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7915));

        LinearLayout menu7915=view.findViewById(R.id.menu7915);
        menu7915.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent info = new Intent(getActivity(), PriceListActivity.class);
                info.putExtra("title", "Price List");
                info.putExtra("jenis", "");
                startActivity(info);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.icontambahsaldo)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7902));

        LinearLayout menu7902=view.findViewById(R.id.menu7902);
        menu7902.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), TiketDepositActivity.class);
                inten.putExtra("title", "Tambah Saldo");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.icontransfersaldo)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7903));

        LinearLayout menu7903=view.findViewById(R.id.menu7903);
        menu7903.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the history menu, where one screen is reused with different jenis values,
                // each row here starts a different activity class.
                Intent inten = new Intent(getActivity(), TransferSaldoActivity.class);

                inten.putExtra("title", "Transfer Saldo");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.daftarkanagen)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7904));

        LinearLayout menu7904=view.findViewById(R.id.menu7904);
        menu7904.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), DaftarkanAgenActivity.class);
                inten.putExtra("title", "Daftarkan Agen");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconmessenger)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7905));

        LinearLayout menu7905=view.findViewById(R.id.menu7905);
        menu7905.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), HistoryInboxActivity.class);
                inten.putExtra("title", "Pesan");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconcetakstruk)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7906));

        LinearLayout menu7906=view.findViewById(R.id.menu7906);
        menu7906.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), StrukActivity.class);
                inten.putExtra("title", "Cetak Struk");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconlistdownline)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7907));

        LinearLayout menu7907=view.findViewById(R.id.menu7907);
        menu7907.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), ListDownlineActivity.class);
                inten.putExtra("title", "List Downline");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconkunciaplikasi)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7908));

        LinearLayout menu7908=view.findViewById(R.id.menu7908);
        menu7908.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preferences are read on every tap, so a change to the lock settings takes
                // effect on the next tap without rebuilding the menu.
                SharedPreferences privatePrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                Boolean gunakanapplock = privatePrefs.getBoolean("gunakanapplock", false);
                String setpassword = privatePrefs.getString("setpassword", null);

                // ask for the app lock password before opening the settings
                if(gunakanapplock&&setpassword!=null&&!setpassword.isEmpty()){
                    // The dialog decides by itself whether SettingsActivity opens; this listener
                    // does nothing more after showing it.
                    showPasswordDialog();
                }else{
                    // Reached when the lock is off, or when it is on but no password is stored.
                    // For example, gunakanapplock true with setpassword "" opens settings with no
                    // prompt.
                    Intent inten = new Intent(getActivity(), SettingsActivity.class);
                    startActivity(inten);
                }
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconhubungics)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7909));

        LinearLayout menu7909=view.findViewById(R.id.menu7909);
        menu7909.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), CsoActivity.class);
                inten.putExtra("title", "Hubungi CS");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconlistparalel)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7910));

        LinearLayout menu7910=view.findViewById(R.id.menu7910);
        menu7910.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ListPengirim is started with the same title and jenis extras as the activity
                // rows above.
                Intent inten = new Intent(getActivity(), ListPengirim.class);
                inten.putExtra("title", "List Paralel");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.iconjmltrxdownline)
                .override(144, 144)
                .into((ImageView) view.findViewById(R.id.icon7911));

        LinearLayout menu7911=view.findViewById(R.id.menu7911);
        menu7911.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), TransaksiDownlineActivity.class);
                inten.putExtra("title", "Jml Transaksi Downline");
                inten.putExtra("jenis", "");
                startActivity(inten);
            }
        });

    }

}
