package app.velsaria;

import android.widget.Toast;

import c2.k_2;
import c2.m_2;
import c2.q_2;
import c2.s_2;
import c2.t_2;
import c2.u_2;

import com.obveno.shayarikidiaryhindi.R;

public class ElderexErrorListener implements q_2.a_2 {

    public final TodayFragment fragment;

    public ElderexErrorListener(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u_2 error) {
        String error_message = null;
        // The spinner stops for every error type.
        fragment.swipeRefresh.setRefreshing(false);

        // This toast appears on every error, before any type-specific message.
        Toast.makeText(fragment.l(), "No More Items Available", Toast.LENGTH_SHORT).show();

        if (error instanceof k_2) {
            error_message = fragment.getString(R.string.strVolleyError1);
        } else if (error instanceof s_2) {
            error_message = fragment.getString(R.string.strVolleyError2);
        } else if (error instanceof c2.a_2) {
            error_message = fragment.getString(R.string.strVolleyError3);
        } else if (error instanceof m_2) {
            error_message = fragment.getString(R.string.strVolleyError5);
        } else if (error instanceof t_2) {
            error_message = fragment.getString(R.string.strVolleyError6);
        }

        // Error types not matched above leave the message null, so only the first toast is shown.
        if (error_message != null) {
            Toast.makeText(fragment.activity, error_message, Toast.LENGTH_SHORT).show();
        }
    }
}
