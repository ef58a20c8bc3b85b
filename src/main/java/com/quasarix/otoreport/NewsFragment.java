/*
 * Fetches news from the server and shows it in a ListView, paging through a "showmore" row.
 * onViewCreated creates an empty list and adapter and calls loadNews, which runs NewsLoadTask. The
 * main thread reads the member details, and a worker thread gathers the registration id and cell
 * data and sends the "nws" request. onPostExecute checks authentication, updates the stored user
 * row, fills newsItems and sets the item clicks. totalNews and previousTotal carry state between
 * loads and between taps on the "showmore" row.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.AppHelper;
import com.quasarix.otoreport.library.ServerRequest;
import com.quasarix.otoreport.library.setting;
import com.otoreport.afikapulsaapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements View.OnClickListener {
    ListView newsList;
    NewsAdapter adapter;
    /**
     * newsItems and adapter are replaced together each time, in onViewCreated and in two places in
     * onPostExecute, so the adapter is always built on the list that rows are added to.
     */
    ArrayList<HashMap<String, String>> newsItems;
    /**
     * Written in onPreExecute on the main thread; memberId is then read in doInBackground.
     * AsyncTask runs onPreExecute before doInBackground, so the worker sees these values.
     */
    String memberId, memberKey;

    /**
     * totalNews is read from response key "0110", and is 0 after an answer with no news, so that
     * the empty adapter is attached. previousTotal keeps its value from the last "showmore" tap
     * so the row is removed only when the total has changed.
     */
    int totalNews;
    int previousTotal;

    AppHelper dataHelper;

    ArrayList<HashMap<String, String>> chatItem = new ArrayList<HashMap<String, String>>();
    ArrayList<String> statusItem = new ArrayList<String>();
    ArrayList<String[]> idItem = new ArrayList<String[]>();

    public static NewsFragment newInstance(int home) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick (View v){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was not made by newInstance, and this call then
        // throws.
        int home = getArguments().getInt("home", -1);

        HashMap<String, String> useraa = new HashMap<String, String>();

        dataHelper = AppHelper.getInstance(getActivity());
        useraa = dataHelper.getUserDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tabnews, container, false);

        setting set = new setting(getActivity());



        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceStated) {
        newsItems = new ArrayList<HashMap<String, String>>();
        adapter = new NewsAdapter(getActivity(), newsItems);
        // The first load passes no arguments, so doInBackground sends an empty batchId.
        loadNews();
    }

    /**
     * Sends the "nws" request. onPreExecute and onPostExecute run on the main thread and
     * doInBackground on a worker thread. The fragment may be detached before the answer comes:
     * doInBackground uses the app's context taken in onPreExecute, and onPostExecute then does
     * nothing.
     */
    private class NewsLoadTask extends AsyncTask<String, String, JSONObject> {
        /**
         * This dataHelper shadows the fragment's field of the same name, and onPostExecute's
         * update uses this one.
         */
        AppHelper dataHelper;
        Context context;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            context = getActivity().getApplicationContext();
            dataHelper = AppHelper.getInstance(getActivity());
            HashMap<String, String> useraa = dataHelper.getUserDetails();
            // Throws if the user details lack "idmem" or "kunci", since toString is called on the
            // lookup result without a null check.
            memberId = useraa.get("idmem").toString();
            memberKey = useraa.get("kunci").toString();

        }
        @Override
        protected JSONObject doInBackground(String... args) {
            ServerRequest serverRequest = new ServerRequest(context);

            // These four values go empty, but a "showmore" load sends the offset of the next page
            // as batchId.
            String batchId = args.length > 0 ? args[0] : "";
            String quantity = "";
            String priceCode = "";
            String phoneNumber = "";

            SharedPreferences privatePrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // idregis is null when no "regID" preference has been saved, and it is passed on to
            // requestData as null.
            String idregis = privatePrefs.getString("regID", null);
            String mcc = "", mnc = "";
            // These defaults are sent when the permission or phone-type checks fail or no cell
            // location is known: cid and lac 0, mcc and mnc empty. The request therefore always
            // carries all eleven values.
            int cid = 0, lac = 0;
            // cell tower details are only sent for GSM phones with the needed permissions
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                String networkOperator = "";
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    networkOperator = tm.getNetworkOperator();
                    if (networkOperator != null && !networkOperator.equals("")) {
                        // The cast holds because the phone type was checked to be GSM just above.
                        GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
                        if (location != null) {
                            cid = location.getCid();
                            // getLac returns -1 when the area code is unknown, and the mask keeps
                            // only its low 16 bits, so -1 becomes 65535. cid is not masked and
                            // stays -1 in that case.
                            lac = location.getLac() & 0xffff;
                            if (networkOperator.length() >= 3) {
                                mcc = networkOperator.substring(0, 3);
                                // The first three characters of the operator code become mcc and
                                // the rest mnc. For example, "12345" splits into "123" and "45",
                                // while a code shorter than three characters leaves both empty.
                                mnc = networkOperator.substring(3);
                            }
                        }
                    }
                }
            }
            String cid1 = Integer.toString(cid);
            String lac1 = Integer.toString(lac);

            return serverRequest.requestData( memberId, idregis, "nws", batchId, quantity, priceCode, phoneNumber, cid1, lac1, mcc, mnc);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // A null answer, a missing or null "0101" value, or a fragment that is no longer
            // attached skips all the work below, since it needs getActivity().
            if (json != null && json.isNull("0101") == false && getActivity() != null) {
                try {
                    boolean autentikasiokay = false;
                    ServerRequest serverRequest = new ServerRequest(getActivity());
                    String batchIdautentikasi = json.getString("0101");
                    autentikasiokay = serverRequest.isAuthenticated(batchIdautentikasi);
                    if (autentikasiokay == true && json.getInt("1001") > 0) {
                        // Each value goes through sqlEscapeString, which wraps it in single quotes
                        // and doubles any quote inside. For example, a'b becomes 'a''b', so quotes
                        // in the server's text stay inside each literal.
                        dataHelper.update("user", "saldo=" + DatabaseUtils.sqlEscapeString(json.getString("saldo")) + ", komisi=" + DatabaseUtils.sqlEscapeString(json.getString("komisi")) + ", poin=" + DatabaseUtils.sqlEscapeString(json.getString("poin")) + ", nama=" + DatabaseUtils.sqlEscapeString(json.getString("nama")) + ", flashnews=" + DatabaseUtils.sqlEscapeString(json.getString("flashnews")), "1");
                        String rekening = json.getString("0111");
                        String status = json.getString("1110");
                        String qty = json.getInt("1001") + "";
                        totalNews = json.getInt("0110");
                        // A total of 10 or less starts from a new list and adapter, replacing the
                        // shown rows. A larger total keeps newsItems and appends this page to it.
                        // For example, an answer with total 8 shows its rows alone, and a later
                        // one with total 20 adds its rows under the existing ones.
                        if (totalNews <= 10) {
                            newsItems = new ArrayList<HashMap<String, String>>();
                            adapter = new NewsAdapter(getActivity(), newsItems);
                        }
                        JSONArray newsArray = json.getJSONArray("0101");
                        if (newsArray.length() > 0) {
                            TextView messageFeedback = (TextView) getActivity().findViewById(R.id.hasilpencarian);
                            messageFeedback.setVisibility(View.GONE);

                            // Each server item is copied under local keys: id to idnews, title to
                            // judul, description to isi, entrydate to tanggal, with img and
                            // isicrop unchanged.
                            for (int i = 0; i < newsArray.length(); i++) {
                                JSONObject s = newsArray.getJSONObject(i);
                                HashMap<String, String> hasil = new HashMap<String, String>();
                                hasil.put("idnews", s.getString("id"));
                                hasil.put("img", s.getString("img"));
                                hasil.put("judul", s.getString("title"));
                                hasil.put("isi", s.getString("description"));
                                hasil.put("isicrop", s.getString("isicrop"));
                                hasil.put("tanggal", s.getString("entrydate"));
                                newsItems.add(hasil);
                            }
                        } else {
                            TextView messageFeedback = (TextView) getActivity().findViewById(R.id.hasilpencarian);
                            String message = getActivity().getString(R.string.nodata);
                            messageFeedback.setText(message);
                            messageFeedback.setVisibility(View.VISIBLE);
                        }
                    } else {
                        totalNews = 0;
                        newsItems = new ArrayList<HashMap<String, String>>();
                        adapter = new NewsAdapter(getActivity(), newsItems);
                        TextView messageFeedback = (TextView) getActivity().findViewById(R.id.hasilpencarian);
                        String message = getActivity().getString(R.string.nodata);
                        messageFeedback.setText(message);
                        messageFeedback.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A JSONException stops the parsing but not the list setup below, so the list
                    // shows whatever rows were added before the failure. totalNews keeps its
                    // previous value if the exception came before it was read.
                    e.printStackTrace();
                }
                newsList = (ListView)  getActivity().findViewById(R.id.list);
                adapter.notifyDataSetChanged();
                // The listener is set again on every answer, replacing the previous one. It reads
                // the id from a TextView with id idnews inside the tapped row view, so every row
                // must contain one.
                newsList.setOnItemClickListener((parent, view, position, id) -> {
                    TextView idnewsView=view.findViewById(R.id.idnews);
                    String idnews = idnewsView.getText().toString();
                    // the "showmore" row loads the next page of news
                    if(idnews.equals("showmore")){
                        // The request runs asynchronously, so the removal and refresh below happen
                        // before the next page arrives. For example, with totalNews 20 and
                        // previousTotal 0, a tap asks from offset "20" and removes the tapped row.
                        // A second tap while the total is still 20 asks again but leaves the row.
                        String startFrom = Integer.toString(totalNews);
                        loadNews(startFrom);
                        if(previousTotal!=totalNews){
                            newsItems.remove(position);
                        }
                        previousTotal=totalNews;
                        adapter.notifyDataSetChanged();
                    }else{
                        Intent inten = new Intent(getActivity(), DetailNews.class);
                        // The row's HashMap is passed whole as a Serializable extra.
                        inten.putExtra("data", newsItems.get(position));
                        startActivity(inten);
                    }

                });
                // With a total above 10, setAdapter is not called, so the ListView keeps whatever
                // adapter it had, while this page's rows went into the current newsItems.
                if(totalNews<=10){
                    newsList.setAdapter(adapter);
                }

            }
        }
    }



    /**
     * Each call starts a new task, and calls are not merged, so several taps can start several
     * requests. A "showmore" load passes the offset of the next page.
     */
    public void loadNews(String... startFrom) {

        NewsLoadTask nTask = new NewsLoadTask();
        // execute runs tasks on AsyncTask's serial executor, so overlapping loads run one after
        // another in the order they were started.
        nTask.execute(startFrom);
    }

}
