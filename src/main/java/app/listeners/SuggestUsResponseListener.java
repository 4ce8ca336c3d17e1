/*
 * Handles the server reply to a SuggestUsActivity submission. The progress dialog is closed first,
 * then the body is parsed as a JSON object. Its "success" field decides between showing
 * strFeedback and finishing the activity, or showing strTryAgain and staying open.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.ui.SuggestUsActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class SuggestUsResponseListener implements Response.Listener<String> {
    public final SuggestUsActivity activity;
    public final ProgressDialog progressDialog;

    public SuggestUsResponseListener(SuggestUsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String responseStr) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // JSONObject.getString also turns a numeric 1 into "1", so that reply passes as well.
            // A missing key throws a JSONException and lands in the catch.
            String status = jsonObject.getString("success");
            if (status.equals("1")) {
                Toast.makeText(activity, R.string.strFeedback, Toast.LENGTH_SHORT).show();
                activity.finish();

            } else {
                Toast.makeText(activity, R.string.strTryAgain, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, " Error! "+e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
