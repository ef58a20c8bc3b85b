/*
 * Decides at launch whether to show a login form. With no stored member it takes an ID and PIN,
 * inserts them as a user row through AppHelper and moves on to MainActivity. With a stored member
 * it forwards at once, before inflating any layout.
 */
package com.quasarix.otoreport;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.afikapulsaapp.R;
import com.quasarix.otoreport.library.AppHelper;

/**
 * The launcher: stores the member's ID and PIN as the "user" row that NewsFragment reads, then
 * opens MainActivity. A member who is already stored goes straight on.
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty map means a user row already exists, so the form is skipped and this screen
        // finishes straight away.
        if (!AppHelper.getInstance(this).getUserDetails().isEmpty()) {
            openMain();
            return;
        }
        setContentView(R.layout.login);
        findViewById(R.id.masuk).setOnClickListener(v -> {
            ContentValues member = new ContentValues();
            member.put("idmem", ((EditText) findViewById(R.id.idmem)).getText().toString());
            member.put("kunci", ((EditText) findViewById(R.id.kunci)).getText().toString());
            // Every tap inserts a new row, but getUserDetails reads only the first through LIMIT
            // 1.
            AppHelper.getInstance(this).getWritableDatabase().insert("user", null, member);
            openMain();
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes login off the back stack, so Back from MainActivity does not return to
        // the form.
        finish();
    }
}
