/*
 * Shows a grid of twelve tappable tiles and opens IsiPulsaActivity with a fixed set of string
 * extras describing the tapped item. Creation follows the fragment lifecycle order: newInstance
 * stores a number in the arguments, onCreate reads it back, measures the display width, scales it
 * by device memory via isHighMemoryDevice, then gets and opens the AppHelper instance. After that,
 * onCreateView inflates the layout, and onViewCreated loads each icon with Glide and attaches one
 * click listener per tile. Between tiles only jenis, title and the wording of textnoenduser
 * differ; every other extra is identical.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quasarix.otoreport.library.AppHelper;
import com.quasarix.otoreport.library.setting;
import com.otoreport.afikapulsaapp.R;

/**
 * Most of this class needs an attached host: onCreate, onViewCreated and every tile click pass or
 * dereference getActivity(), so none of them may run while the fragment is detached.
 */
public class PulsaFragment  extends Fragment implements View.OnClickListener{


    /**
     * Set in onCreate from AppHelper.getInstance with the host activity and opened there, so it is
     * ready before any view of this fragment exists.
     */
    AppHelper appHelper;
    /**
     * Display width in pixels as scaled in onCreate: the full width on high-memory devices, half
     * of it otherwise. It stays 0 until onCreate has run.
     */
    int screenWidth;
    /**
     * The public no-argument constructor is required because the framework re-creates fragments by
     * reflection after a configuration change or process death. Anything the fragment needs must
     * therefore travel in the arguments Bundle, never in constructor parameters.
     */
    public PulsaFragment() {
    }
    /**
     * Puts tabNumber into the arguments under the key home, which onCreate reads back; for
     * example, newInstance(2) yields arguments {home=2}. Creating the fragment with the bare
     * constructor leaves getArguments() null, so onCreate would throw a NullPointerException.
     */
    public static PulsaFragment newInstance(int tabNumber) {
        PulsaFragment fragment = new PulsaFragment();
        Bundle args = new Bundle();
        args.putInt("home", tabNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when the system does not flag the device as low-RAM and getMemoryClass,
     * the per-app heap limit in megabytes, is at least 128. Example: a class of 192 with the flag
     * off gives true, while a class of 96, or any class with the flag on, gives false. Before API
     * 19 the flag counts as false, so the memory class alone decides.
     */
    boolean isHighMemoryDevice() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // isLowRamDevice is available only for API 19+
        boolean lowMemory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? manager.isLowRamDevice() : false;
        int memoryClass = manager.getMemoryClass();

        if(!lowMemory && memoryClass >= 128) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Required by the View.OnClickListener interface on the class. Each tile below registers its
     * own anonymous listener, so tile taps never reach this method and edits here don't change
     * tile behaviour.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so the Fragment base class restores its own state before the fields below
        // are set.
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a Bundle without home gives 0 here
        // instead of an error; only a missing Bundle throws.
        int tabNumber = getArguments().getInt("home");
        // Reads the default display size in pixels through the host's window manager, which works
        // here because the fragment is attached by the time onCreate runs.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        // Halve the width on low-memory devices
        if(isHighMemoryDevice()) {
            screenWidth = screenWidth;
        } else {
            // Integer division drops any remainder: a 1080 px screen becomes 540, and a 1081 px
            // screen also becomes 540.
            screenWidth = screenWidth / 2;
        }
        // Half of the scaled width, so a quarter of the raw width on low-memory devices. Example:
        // 1080 px gives 540 on a high-memory device and 270 on a low-memory one.
        int imageWidth = screenWidth / 2;

        // The helper is obtained with the activity as its context, not the fragment. open is
        // called at once so the helper is ready before onCreateView and onViewCreated run.
        appHelper = AppHelper.getInstance(getActivity());
        appHelper.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself; passing true would attach the view a second time and fail.
        return inflater.inflate(R.layout.fragment_tab2, container, false);
    }

    /**
     * Runs right after onCreateView with the inflated layout. Each tile follows the same steps:
     * find the icon ImageView and its LinearLayout by id, load the icon, then set a listener on
     * the layout that starts IsiPulsaActivity. If an id is missing from fragment_tab2,
     * findViewById returns null and the next call on it throws a NullPointerException.
     */
    @Override
    public void onViewCreated(final View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        setting getsetting  = new setting(getActivity());

        ImageView showimageview144424 = view.findViewById(R.id.icon144424);
        // Glide.with(getActivity()) ties the request to the activity lifecycle, so the load is
        // paused or cleared when the activity stops or is destroyed. The source is a local mipmap
        // resource ID, so no network is involved.
        RequestBuilder<Drawable> iconrequest144424 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606184730);
        // override(144, 144) makes Glide decode the icon at 144 by 144 pixels whatever the
        // ImageView measures, keeping every tile's bitmap the same small size. into starts the
        // load asynchronously.
        iconrequest144424.override(144, 144).into(showimageview144424);
        // The click target is the LinearLayout around the icon rather than the ImageView, so a tap
        // anywhere on the tile opens IsiPulsaActivity.
        LinearLayout menugojek = view.findViewById(R.id.menu144424);
        menugojek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read when the tap happens, not when the listener is set. The
                // Intent names IsiPulsaActivity explicitly, so no intent filter takes part.
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                // jenis is the value that tells this tile apart from the others. title is the
                // visible label, and on this tile it differs from jenis.
                navigationactivity.putExtra("jenis", "gojek");
                navigationactivity.putExtra("title", "GO-JEK");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                // Every style, flow and category flag is put as a String, not an int, so the
                // receiver has to read them with getStringExtra. getIntExtra on these keys would
                // return its default value instead.
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                // This text contains an HTML br tag. The last five tiles send the same sentence
                // with a plain space instead, so only the first seven tiles deliver markup to the
                // receiver.
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                // tujuan is sent as an empty string rather than left out, so getStringExtra on the
                // receiver yields empty text, not null.
                navigationactivity.putExtra("tujuan", "");
                // Fragment.startActivity forwards to the host activity and throws
                // IllegalStateException if the fragment is no longer attached.
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview144426 = view.findViewById(R.id.icon144426);
        RequestBuilder<Drawable> iconrequest144426 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606184970);
        iconrequest144426.override(144, 144).into(showimageview144426);
        // Second tile; same find, load and listen steps as the first, with its own ids 144426.
        LinearLayout menugrab = view.findViewById(R.id.menu144426);
        menugrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                // Values are passed exactly as written, so the case of jenis reaches
                // IsiPulsaActivity unchanged: lower case on the first tile, upper case here.
                navigationactivity.putExtra("jenis", "GRAB");
                navigationactivity.putExtra("title", "GRAB");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview144446 = view.findViewById(R.id.icon144446);
        RequestBuilder<Drawable> iconrequest144446 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606186718);
        iconrequest144446.override(144, 144).into(showimageview144446);
        // Ids are not in ascending order here: 144446 comes between 144426 and 144427. Match a
        // listener to its tile by id, not by its place in this method.
        LinearLayout menuovo = view.findViewById(R.id.menu144446);
        menuovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "OVO");
                navigationactivity.putExtra("title", "OVO");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview144427 = view.findViewById(R.id.icon144427);
        RequestBuilder<Drawable> iconrequest144427 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606185038);
        iconrequest144427.override(144, 144).into(showimageview144427);
        // Fourth tile; jenis and title carry the same text, as on most tiles.
        LinearLayout menulinkaja = view.findViewById(R.id.menu144427);
        menulinkaja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "LinkAja");
                navigationactivity.putExtra("title", "LinkAja");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview144428 = view.findViewById(R.id.icon144428);
        RequestBuilder<Drawable> iconrequest144428 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606185100);
        iconrequest144428.override(144, 144).into(showimageview144428);
        // Fifth tile, the last one so far whose jenis differs from its title.
        LinearLayout menubank = view.findViewById(R.id.menu144428);
        menubank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "bank");
                // title differs from jenis, so the shown label and the type value can change
                // independently. Three other tiles do the same.
                navigationactivity.putExtra("title", "Transfer BANK");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview144429 = view.findViewById(R.id.icon144429);
        RequestBuilder<Drawable> iconrequest144429 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606185187);
        iconrequest144429.override(144, 144).into(showimageview144429);
        // Sixth tile, ids 144429.
        LinearLayout menutiketpesawat = view.findViewById(R.id.menu144429);
        menutiketpesawat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                // jenis contains a space and is sent as is, with no encoding or trimming.
                navigationactivity.putExtra("jenis", "Tiket Pesawat");
                navigationactivity.putExtra("title", "Tiket Pesawat");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview144430 = view.findViewById(R.id.icon144430);
        RequestBuilder<Drawable> iconrequest144430 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1606185233);
        iconrequest144430.override(144, 144).into(showimageview144430);
        // Seventh tile and the last in the 1444xx id range.
        LinearLayout menugames = view.findViewById(R.id.menu144430);
        menugames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                // Every listener builds its own Intent, so a shared value such as flowmenu or
                // subkategori has to be edited in all twelve listeners to stay consistent.
                navigationactivity.putExtra("jenis", "Games");
                navigationactivity.putExtra("title", "Games");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        // Tiles from here on use ids in the 1472xx range, and their textnoenduser has no br tag.
        ImageView showimageview147279 = view.findViewById(R.id.icon147279);
        RequestBuilder<Drawable> iconrequest147279 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1607255275);
        iconrequest147279.override(144, 144).into(showimageview147279);
        LinearLayout menudana = view.findViewById(R.id.menu147279);
        menudana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "DANA");
                navigationactivity.putExtra("title", "DANA");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                // Plain-space version of the end-user prompt; keep its wording in step with the br
                // version in the first seven tiles when it changes.
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview147280 = view.findViewById(R.id.icon147280);
        RequestBuilder<Drawable> iconrequest147280 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1607255596);
        iconrequest147280.override(144, 144).into(showimageview147280);
        // Ninth tile, ids 147280; same fixed extras as the rest.
        LinearLayout menushoppe = view.findViewById(R.id.menu147280);
        menushoppe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "SHOPEE");
                navigationactivity.putExtra("title", "SHOPEE");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview147281 = view.findViewById(R.id.icon147281);
        // Glide.with is called once per tile, but for the same activity it returns the same
        // RequestManager each time, so twelve calls do not create twelve managers.
        RequestBuilder<Drawable> iconrequest147281 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1607256230);
        iconrequest147281.override(144, 144).into(showimageview147281);
        LinearLayout menutokopedia = view.findViewById(R.id.menu147281);
        menutokopedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "TOKOPEDIA");
                navigationactivity.putExtra("title", "TOKOPEDIA");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview147282 = view.findViewById(R.id.icon147282);
        RequestBuilder<Drawable> iconrequest147282 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1607256537);
        iconrequest147282.override(144, 144).into(showimageview147282);
        // Eleventh tile, ids 147282.
        LinearLayout menubukalapak = view.findViewById(R.id.menu147282);
        menubukalapak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "BUKALAPAK");
                // title adds a space that jenis lacks, so code keyed on jenis must not be given
                // the title.
                navigationactivity.putExtra("title", "BUKA LAPAK");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });

        ImageView showimageview147283 = view.findViewById(R.id.icon147283);
        RequestBuilder<Drawable> iconrequest147283 = Glide.with(getActivity()).load(R.mipmap.afikapulsaiconmainmenu1607256895);
        iconrequest147283.override(144, 144).into(showimageview147283);
        // Last tile; after its listener is set onViewCreated returns and all twelve tiles respond
        // to taps.
        LinearLayout menumandiri = view.findViewById(R.id.menu147283);
        menumandiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigationactivity = new Intent(getActivity(), IsiPulsaActivity.class);
                navigationactivity.putExtra("jenis", "MANDIRI");
                // title here prefixes the jenis text with an extra word, so it is longer than
                // jenis.
                navigationactivity.putExtra("title", "E-MONEY MANDIRI");
                navigationactivity.putExtra("descnotujuan", "Nomor Tujuan:");
                navigationactivity.putExtra("styleinput", "0");
                navigationactivity.putExtra("titlenoenduser", "Nomor HP Pembeli");
                navigationactivity.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                navigationactivity.putExtra("styleinputenduser", "0");
                navigationactivity.putExtra("titleqty", "Tentukan Jumlah");
                navigationactivity.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                navigationactivity.putExtra("styleinputqty", "0");
                navigationactivity.putExtra("flowmenu", "1");
                navigationactivity.putExtra("subkategori", "0");
                navigationactivity.putExtra("tujuan", "");
                startActivity(navigationactivity);
            }
        });
    }
}
