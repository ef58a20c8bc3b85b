/*
 * Shows one news item full-screen. It reads a serialized map from the launching intent and copies
 * its judul, tanggal and isi values into the three text views of detail_news.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.afikapulsaapp.R;

import java.util.HashMap;

/**
 * One news item: its title, date and text from the "data" extra that NewsFragment puts in.
 */
public class DetailNews extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_news);
        // The cast is unchecked because getSerializableExtra returns a plain Serializable. A key
        // that is absent from the map gives null.
        @SuppressWarnings("unchecked")
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.judul)).setText(data.get("judul"));
        ((TextView) findViewById(R.id.tanggal)).setText(data.get("tanggal"));
        ((TextView) findViewById(R.id.isi)).setText(data.get("isi"));
    }
}
