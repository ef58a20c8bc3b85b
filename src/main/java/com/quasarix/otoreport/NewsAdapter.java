/*
 * Feeds NewsFragment's list from a list of string maps. Each row is inflated from list_news, or
 * reused, and filled from the map at its position.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.otoreport.afikapulsaapp.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of NewsFragment's list: each news map's title, date and cropped text, with its id in
 * the hidden idnews view that the fragment's click listener reads.
 */
public class NewsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is stored as is, without a copy. Later changes to it show once the adapter
     * is told to refresh.
     */
    private final ArrayList<HashMap<String, String>> items;

    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row keeps its old views, but all four texts are set below, so no text from an
        // earlier item stays.
        if (row == null) {
            // attachToRoot is false because the list adds the row itself; parent is passed only
            // for its layout parameters.
            row = LayoutInflater.from(context).inflate(R.layout.list_news, parent, false);
        }
        HashMap<String, String> item = items.get(position);
        ((TextView) row.findViewById(R.id.judul)).setText(item.get("judul"));
        ((TextView) row.findViewById(R.id.tanggal)).setText(item.get("tanggal"));
        ((TextView) row.findViewById(R.id.isicrop)).setText(item.get("isicrop"));
        ((TextView) row.findViewById(R.id.idnews)).setText(item.get("idnews"));
        return row;
    }
}
