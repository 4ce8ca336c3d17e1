/*
 * Handles a failed SuggestUsActivity submission. It closes the progress dialog, then shows the raw
 * VolleyError text and, for each recognized error kind, a second toast with the matching string
 * resource.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.ui.SuggestUsActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class SuggestUsErrorListener implements Response.ErrorListener {
    public final SuggestUsActivity activity;
    public final ProgressDialog progressDialog;

    public SuggestUsErrorListener(SuggestUsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        progressDialog.dismiss();
        // This raw toast comes before the type checks, so a recognized error produces two toasts
        // in a row.
        Toast.makeText(activity, volleyError.toString(), Toast.LENGTH_SHORT).show();
        String msg=null;
        // In Volley, NoConnectionError extends NetworkError, so it is left out here to reach its
        // own branch below. For example, a NoConnectionError skips this test and gets
        // strVolleyError5.
        if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
            msg = activity.getString(R.string.strVolleyError1);
        } else if (volleyError instanceof ServerError) {
            msg = activity.getString(R.string.strVolleyError2);
        } else if (volleyError instanceof AuthFailureError) {
            msg = activity.getString(R.string.strVolleyError3);
        } else if (volleyError instanceof ParseError) {
            msg = activity.getString(R.string.strVolleyError4);
        } else if (volleyError instanceof NoConnectionError) {
            msg = activity.getString(R.string.strVolleyError5);
        } else if (volleyError instanceof TimeoutError) {
            msg = activity.getString(R.string.strVolleyError6);
        } else {
            // Any other error type, such as a plain VolleyError, gets only the first toast.
            return;
        }

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

    }
}
