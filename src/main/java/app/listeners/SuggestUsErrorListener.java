package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.ui.SuggestUsActivity;

public class SuggestUsErrorListener implements c2.q_2.a_2 {
    public final SuggestUsActivity activity;
    public final ProgressDialog progressDialog;

    public SuggestUsErrorListener(SuggestUsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c2.u_2 volleyError) {
        // Dismissed first, so the dialog closes whatever the error type.
        progressDialog.dismiss();
        // The raw error text is always shown, before and apart from any mapped message.
        Toast.makeText(activity, volleyError.toString(), Toast.LENGTH_SHORT).show();
        String msg=null;
        // Checked in this order, so an error matching several types gets the first message.
        // Unlisted types return after the raw-text toast only.
        if (volleyError instanceof c2.k_2) {
            msg = activity.getString(R.string.strVolleyError1);
        } else if (volleyError instanceof c2.s_2) {
            msg = activity.getString(R.string.strVolleyError2);
        } else if (volleyError instanceof c2.a_2) {
            msg = activity.getString(R.string.strVolleyError3);
        } else if (volleyError instanceof c2.n_2) {
            msg = activity.getString(R.string.strVolleyError4);
        } else if (volleyError instanceof c2.m_2) {
            msg = activity.getString(R.string.strVolleyError5);
        } else if (volleyError instanceof c2.t_2) {
            msg = activity.getString(R.string.strVolleyError6);
        } else {
            return;
        }

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

    }
}
