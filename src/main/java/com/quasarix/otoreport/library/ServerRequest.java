/*
 * Sends one POST of eleven form fields to the address from setting and parses the reply as a JSON
 * object. requestData builds the form body, opens the connection, writes the body, then reads the
 * whole reply before parsing it. It returns null on network or parse failure rather than throwing.
 * isAuthenticated turns the server's "0101" value into a yes or no.
 */
package com.quasarix.otoreport.library;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a command to the app's server, at the address that {@link setting} gives, and reads its
 * JSON answer.
 */
public class ServerRequest {
    /** What the server puts in "0101" when it refuses the member. */
    static final String REFUSED = "unauthorized";

    /**
     * Used only to build a new setting on each call, so a changed server preference takes effect
     * on the next request.
     */
    private final Context context;

    public ServerRequest(Context context) {
        this.context = context;
    }

    /**
     * Sends the values as form fields; a null value goes as an empty one. Returns the answer, or
     * null when the server can't be reached or answers no JSON.
     */
    public JSONObject requestData(String idmem, String regID, String command, String batchId,
                                  String quantity, String priceCode, String phone, String cid,
                                  String lac, String mcc, String mnc) {
        // The order of this table is the order of the fields in the body.
        String[][] fields = {{"idmem", idmem}, {"regID", regID}, {"command", command},
                {"batchId", batchId}, {"quantity", quantity}, {"priceCode", priceCode},
                {"phone", phone}, {"cid", cid}, {"lac", lac}, {"mcc", mcc}, {"mnc", mnc}};
        try {
            StringBuilder body = new StringBuilder();
            for (String[] field : fields) {
                // An ampersand goes before every field except the first.
                if (body.length() > 0) {
                    body.append('&');
                }
                // For example, phone "0812 3" becomes phone=0812+3, and a null cid becomes "cid=".
                body.append(field[0]).append('=')
                        .append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
            }
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(new setting(context).server).openConnection();
            // Allows 15 s to connect and 30 s per read. A timeout throws an IOException, so the
            // method returns null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written and closed before the reply is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            StringBuilder answer = new StringBuilder();
            // getInputStream throws IOException on an HTTP error status, which also gives null.
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // Line breaks are put back so the parser sees the text much as it was sent.
                    answer.append(line).append('\n');
                }
            }
            // A reply that is not an object, such as a JSON array, throws JSONException and gives
            // null.
            return new JSONObject(answer.toString());
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** False for the server's refusal in "0101", true for an accepted answer. */
    public boolean isAuthenticated(String value) {
        // Only an exact match of the refusal fails; null, an empty string and any other value
        // count as accepted.
        return !REFUSED.equals(value);
    }
}
