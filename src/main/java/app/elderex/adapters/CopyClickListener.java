/*
 * Handles the copy button on a quote card. Each tap posts a copy count for the quote's id and puts
 * the displayed text plus the app link line on the clipboard. It then confirms with a toast and
 * asks the adapter's AdManager for its first interstitial.
 */
package app.elderex.adapters;

import com.android.volley.Request;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.android.volley.toolbox.Volley;
import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;

public class CopyClickListener implements View.OnClickListener {

    public final Elderex elderex;

    public final QuotesAdapter owner;
    public final QuotesAdapter.QuotesViewHolder holder;

    public CopyClickListener(QuotesAdapter quotesAdapter, Elderex elderex, QuotesAdapter.QuotesViewHolder quotesViewHolder) {
        this.owner = quotesAdapter;
        this.elderex = elderex;
        this.holder = quotesViewHolder;
    }

    @Override
    public void onClick(View view) {
        QuotesAdapter quotesAdapter = this.owner ;
        // The count goes out through a new Volley queue made for this tap. Volley runs it
        // asynchronously, and only the count listeners handle its result or error, so the copy
        // does not wait on it.
        CountRequest quotesIdRequest = new CountRequest(quotesAdapter.context, Request.Method.POST, "https://counter.example/admin/CountApi.php?apicall=copy", new CountResponseListener(quotesAdapter.context), new CountErrorListener(quotesAdapter.context), elderex.getId());
        Volley.newRequestQueue(quotesAdapter.context).add(quotesIdRequest);
        // Copies the text currently shown in elderexText, not elderex.getText(), followed by the
        // app link line.
        ((ClipboardManager) quotesAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("elderex", holder.elderexText.getText() + "\n\n" + quotesAdapter.context.getString(R.string.strAppLink) + " : \n" + quotesAdapter.appLink + " \n"));
        Toast.makeText(quotesAdapter.context, "Copied", Toast.LENGTH_SHORT).show();
        // Runs after the clipboard is set and the toast is shown, so the copy is done even if an
        // ad then appears.
        owner.adManager.showFirstInterstitial(1);
    }
}
