/*
 * Builds a history menu of four tappable rows. When the view is created, each row gets its icon
 * loaded through Glide and a click listener that starts a history screen, passing a "jenis" extra.
 * onCreate runs before that: it measures the display and keeps the AppHelper instance in
 * dataHelper, and none of the rows read that state. The fragment has to be built through
 * newInstance, because onCreate reads its arguments bundle and fails without one.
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

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.AppHelper;
import com.quasarix.otoreport.library.setting;
import com.otoreport.afikapulsaapp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryMenuFragment extends Fragment implements View.OnClickListener {
    // the screen width, halved on low-end devices
    int contentWidth;
    AppHelper dataHelper;

    ArrayList<HashMap<String, String>> chatItem = new ArrayList<HashMap<String, String>>();
    ArrayList<String> statusItem = new ArrayList<String>();
    ArrayList<String[]> idItem = new ArrayList<String[]>();

    /**
     * Puts home into the arguments Bundle, which the framework keeps when it recreates the
     * fragment. onCreate reads it back with -1 as the default.
     */
    public static HistoryMenuFragment newInstance(int home) {
        HistoryMenuFragment fragment = new HistoryMenuFragment();
        Bundle args = new Bundle();
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick (View v){
    }

    /**
     * Returns true only when the system does not flag the device as low-RAM and the per-app memory
     * class is at least 128 MB. Before KitKat the low-RAM flag cannot be queried, so it counts as
     * false. For example, a memory class of 96 returns false whatever the flag says, and 192 on a
     * device that is not low-RAM returns true.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the plain constructor instead of
        // newInstance, and this call then throws.
        int home = getArguments().getInt("home", -1);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills size with the display size in pixels. For example, on a 1080-pixel-wide
        // screen that is not high-end, contentWidth becomes 540.
        display.getSize(size);
        contentWidth = size.x;
        if (!isHighEndDevice()) {
            contentWidth = contentWidth/2;
        }
        final int CARD_WIDTH = contentWidth/2;
        HashMap<String, String> useraa = new HashMap<String, String>();



        dataHelper = AppHelper.getInstance(getActivity());
        useraa = dataHelper.getUserDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain every icon and menu id looked up in onViewCreated; otherwise
        // findViewById returns null and the setOnClickListener calls throw.
        View v = inflater.inflate(R.layout.fragment_tab5, container, false);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceStated) {

        setting set = new setting(getActivity());

        // Glide.with(getActivity()) ties the load to the activity's lifecycle, and override(500,
        // 200) decodes the image at that pixel size rather than at full size.
        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606649203)
                .override(500, 200)
                .into((ImageView) view.findViewById(R.id.icon7917));
        LinearLayout menu7917=view.findViewById(R.id.menu7917);
        menu7917.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row opens HistoryTrxActivity, and it sends an empty jenis. The other
                // three rows open HistoryMutasiActivity and differ only in their jenis value.
                Intent intent = new Intent(getActivity(), HistoryTrxActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "");
                startActivity(intent);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606649258)
                .override(500, 200)
                .into((ImageView) view.findViewById(R.id.icon7918));
        LinearLayout menu7918=view.findViewById(R.id.menu7918);
        menu7918.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryMutasiActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "tambahsaldo");
                startActivity(intent);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606649354)
                .override(500, 200)
                .into((ImageView) view.findViewById(R.id.icon7912));
        LinearLayout menu7912=view.findViewById(R.id.menu7912);
        menu7912.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as the row above; the jenis string is the only difference between
                // these three intents.
                Intent intent = new Intent(getActivity(), HistoryMutasiActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "transfersaldo");
                startActivity(intent);
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.afikapulsaiconmainmenu1606649404)
                .override(500, 200)
                .into((ImageView) view.findViewById(R.id.icon7913));
        LinearLayout menu7913=view.findViewById(R.id.menu7913);
        menu7913.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryMutasiActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "tukarkomisi");
                startActivity(intent);
            }
        });

    }

}
