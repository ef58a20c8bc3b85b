/*
 * Builds a bill-payment menu as a fragment: a set of icon tiles, each of which opens
 * IsiPulsaActivity set up for one kind of bill. newInstance stores an int in the arguments bundle,
 * and onCreate reads it back, measures the screen and obtains an AppHelper. onCreateView inflates
 * the layout, then onViewCreated loads each tile icon with Glide and attaches a click listener to
 * the tile. Every listener builds an Intent with the same set of string extras, differing mainly
 * in the product code, the title and the target-number label. The work follows the fragment
 * lifecycle order, because onViewCreated looks up views that exist only after inflation.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.AppHelper;
import com.quasarix.otoreport.library.setting;
import com.otoreport.afikapulsaapp.R;

import java.util.ArrayList;

/**
 * Fragment that also implements View.OnClickListener, though clicks on the tiles are handled by
 * separate anonymous listeners registered in onViewCreated, not by this class's onClick.
 */
public class BillPaymentFragment extends Fragment implements View.OnClickListener {
    AppHelper helper;

    /**
     * Width in pixels, derived from the display in onCreate: the full screen width when
     * hasEnoughMemory returns true, otherwise half of it. For a 1080-pixel-wide screen this gives
     * 1080 or 540.
     */
    int itemWidth;


    ArrayList<String> firework_imagepath = new ArrayList<String>();
    ArrayList<String> fireworkids = new ArrayList<String>();
    ArrayList<String> firework_imagepaty = new ArrayList<String>();

    /**
     * Factory that stores nohome in the arguments bundle under the key "home", which onCreate
     * reads back. Build the fragment through this method, because otherwise getArguments() is null
     * and onCreate throws. Arguments set this way survive the system recreating the fragment,
     * unlike constructor parameters.
     */
    public static BillPaymentFragment newInstance(int nohome) {
        BillPaymentFragment pageFragment = new BillPaymentFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("home", nohome);
        pageFragment.setArguments(arguments);

        return pageFragment;
    }


    /**
     * Returns true only when the device is not flagged as low-RAM and its per-app memory class is
     * at least 128. For example, a memory class of 192 on a normal device returns true, while a
     * class of 96, or any device flagged low-RAM, returns false. It needs an attached activity,
     * since getActivity() supplies the ActivityManager.
     */
    boolean hasEnoughMemory() {
        ActivityManager am = (ActivityManager)
                getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        Boolean alowedmemory=false;
        // isLowRamDevice exists only from API 19 (KitKat). On older versions the flag stays false,
        // so the memory class alone decides the result.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alowedmemory = am.isLowRamDevice();
        }
        // getMemoryClass reports the approximate heap limit per app in megabytes, so 128 is a
        // threshold in MB.
        if (!alowedmemory &&
                am.getMemoryClass() >= 128) {
            return true;
        }
        return false;
    }

    /**
     * Runs before onCreateView, so itemWidth and helper are set before any view work. It requires
     * the fragment to be attached, because getActivity() supplies both the display and the
     * helper's context.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the value stored by newInstance. getInt returns 0 if the key is absent, but the
        // bundle itself must exist.
        int strpage = getArguments().getInt("home");

        // getSize fills the Point with the usable display size in pixels, which can exclude system
        // decorations such as the navigation bar; size.x is the width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        itemWidth = size.x;
        // On a device that fails the memory check the width is halved, so 720 becomes 360.
        if (hasEnoughMemory()) {
            itemWidth =size.x;
        } else {
            itemWidth =size.x/2;
        }

        int halfWidth = itemWidth / 2;


        // The helper is obtained with the activity as context, and initialize is called on it
        // before any other use in this class.
        helper = AppHelper.getInstance(getActivity());
        helper.initialize();

    }

    /**
     * Inflates fragment_tab3 with attachToRoot set to false, because the fragment manager adds the
     * returned view to container itself. Passing true would make that later add fail, since the
     * view would already have a parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_tab3, container, false);

        return view;
    }

    /**
     * Called after onCreateView returns, so the inflated hierarchy is ready for findViewById. For
     * each tile, Glide loads the icon asynchronously into the tile's ImageView, decoded at 144 by
     * 144 pixels through override rather than at the resource's full size. A click listener then
     * goes on the surrounding LinearLayout. If an id were missing from the layout, findViewById
     * would return null and the following call would throw.
     */
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        setting settings=new setting(getActivity());

// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606185497)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144433)));                   // into ImageView



        // Tile for the first product code; the whole LinearLayout is the click target, so taps on
        // the icon or its label both register.
        LinearLayout menulistrik=view.findViewById(R.id.menu144433);

        // Each click builds a fresh Intent, so no extras carry over between clicks or between
        // tiles.
        menulistrik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // "jenis" carries the product code that tells this tile apart. The other tiles
                // send "speedy", "KESEHATAN", "THALLO", "TEVE", "vtv", "CICILAN", "KUPANG" and
                // "KOTALAIN".
                isipulsa.putExtra("jenis","LISTRIK");
                isipulsa.putExtra("title","Tagihan PLN");
                isipulsa.putExtra("descnotujuan","ID Pelanggan:");

                // Style and flow flags are passed as strings such as "0" and "1", not as ints. The
                // receiver must read them with getStringExtra, since getIntExtra on a String value
                // returns its default instead.
                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                // The same buyer-phone prompt is repeated in nearly every listener, so changing
                // the wording means editing each tile separately.
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                // Every tile sends flowmenu "1" and subkategori "0". The extras from this screen
                // therefore differ only in jenis, title, the target label and, for one tile, the
                // buyer prompt text.
                isipulsa.putExtra("flowmenu","1");

                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });




// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606185545)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144436)));                   // into ImageView



        // Second tile. It follows the same pattern as the first, with its own icon and menu ids
        // from the layout.
        LinearLayout menutelkom=view.findViewById(R.id.menu144436);

        menutelkom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "speedy" with the label "Nomor Tujuan:" instead of the customer-ID label
                // used by the first tile.
                isipulsa.putExtra("jenis","speedy");
                isipulsa.putExtra("title","Telkom");
                isipulsa.putExtra("descnotujuan","Nomor Tujuan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });




// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606185586)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144437)));                   // into ImageView



        // Third tile, wired to its own icon and menu ids.
        LinearLayout menubpjs=view.findViewById(R.id.menu144437);

        menubpjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "KESEHATAN" and, like the first tile, asks for a customer ID.
                isipulsa.putExtra("jenis","KESEHATAN");
                isipulsa.putExtra("title","BPJS");
                isipulsa.putExtra("descnotujuan","ID Pelanggan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });





// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606185746)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144441)));                   // into ImageView



        // Fourth tile, wired to its own icon and menu ids.
        LinearLayout menupascabayar=view.findViewById(R.id.menu144441);

        menupascabayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "THALLO" with the target-number label.
                isipulsa.putExtra("jenis","THALLO");
                isipulsa.putExtra("title","Telpon PascaBayar");
                isipulsa.putExtra("descnotujuan","Nomor Tujuan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });






// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606185873)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144442)));                   // into ImageView



        // Fifth tile, wired to its own icon and menu ids.
        LinearLayout menutv=view.findViewById(R.id.menu144442);

        menutv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "TEVE" with the target-number label.
                isipulsa.putExtra("jenis","TEVE");
                isipulsa.putExtra("title","TV Berlangganan");
                isipulsa.putExtra("descnotujuan","Nomor Tujuan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });





// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606650775)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon145799)));                   // into ImageView



        // Sixth tile; its icon and menu ids come from a different numeric range than the
        // neighbouring tiles, so check the layout when reordering.
        LinearLayout menuvouchertv=view.findViewById(R.id.menu145799);

        menuvouchertv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "vtv" with the label "Nomor Pelanggan:".
                isipulsa.putExtra("jenis","vtv");
                isipulsa.putExtra("title","Voucher TV");
                isipulsa.putExtra("descnotujuan","Nomor Pelanggan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                // Unlike the other tiles, this prompt joins its two sentences with a space instead
                // of the line-break tag.
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });






// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606185988)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144443)));                   // into ImageView



        // Seventh tile, wired to its own icon and menu ids.
        LinearLayout menuangsuran=view.findViewById(R.id.menu144443);

        menuangsuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "CICILAN" with the customer-number label.
                isipulsa.putExtra("jenis","CICILAN");
                isipulsa.putExtra("title","Angsuran");
                isipulsa.putExtra("descnotujuan","Nomor Pelanggan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });





// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606186061)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144444)));                   // into ImageView



        // Eighth tile, wired to its own icon and menu ids.
        LinearLayout menupdamkupang=view.findViewById(R.id.menu144444);

        menupdamkupang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "KUPANG" and asks for a customer ID.
                isipulsa.putExtra("jenis","KUPANG");
                isipulsa.putExtra("title","PDAM KUPANG");
                isipulsa.putExtra("descnotujuan","ID Pelanggan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });







// load image as Drawable
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606186121)
                .override(144, 144)                          // scale image
                .into(((ImageView) view.findViewById(R.id.icon144445)));                   // into ImageView



        // Ninth and last tile, wired to its own icon and menu ids.
        LinearLayout menupdamlain=view.findViewById(R.id.menu144445);

        menupdamlain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent isipulsa=new Intent(getActivity(), IsiPulsaActivity.class);
                // Sends "KOTALAIN" with the customer-number label.
                isipulsa.putExtra("jenis","KOTALAIN");
                isipulsa.putExtra("title","PDAM Kota Lainnya");
                isipulsa.putExtra("descnotujuan","Nomor Pelanggan:");

                isipulsa.putExtra("styleinput","0");

                isipulsa.putExtra("titlenoenduser","Nomor HP Pembeli");
                isipulsa.putExtra("textnoenduser","Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                isipulsa.putExtra("styleinputenduser","0");

                isipulsa.putExtra("titleqty","Tentukan Jumlah");
                isipulsa.putExtra("textqty","Silakan tentukan jumlah/nominal");
                isipulsa.putExtra("styleinputqty","0");

                isipulsa.putExtra("flowmenu","1");
                isipulsa.putExtra("subkategori","0");
                isipulsa.putExtra("tujuan","");
                startActivity(isipulsa);
            }
        });

    }


    /**
     * Required by View.OnClickListener but has an empty body. Registering the fragment itself as a
     * listener on any view would therefore do nothing; tile clicks rely on the anonymous listeners
     * above.
     */
    @Override
    public void onClick(View view) {

    }
}
