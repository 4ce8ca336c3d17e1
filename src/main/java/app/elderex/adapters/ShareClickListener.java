package app.elderex.adapters;

import com.android.volley.Request;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.android.volley.toolbox.Volley;
import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;

public class ShareClickListener implements View.OnClickListener {

    public final Elderex elderex;

    public final QuotesAdapter owner;
    public final QuotesAdapter.QuotesViewHolder holder;

    public ShareClickListener(QuotesAdapter quotesAdapter, Elderex elderex, QuotesAdapter.QuotesViewHolder quotesViewHolder) {
        this.owner = quotesAdapter;
        this.elderex = elderex;
        this.holder = quotesViewHolder;
    }

    @Override
    public void onClick(View view) {
        QuotesAdapter quotesAdapter = this.owner;
        // The share counter request is built and passed to Volley on every tap. This happens
        // before the menu shows, whether or not an option is then picked.
        CountRequest quotesIdRequest = new CountRequest(quotesAdapter.context, Request.Method.POST, "https://counter.example/admin/CountApi.php?apicall=share", new CountResponseListener(quotesAdapter.context), new CountErrorListener(quotesAdapter.context), elderex.getId());
        Volley.newRequestQueue(quotesAdapter.context).add(quotesIdRequest);
        Elderex elderex = this.elderex;
        QuotesAdapter.QuotesViewHolder quotesViewHolder = this.holder;
        // The popup is anchored to shareBtn. The chosen item is handled by
        // ShareMenuItemClickListener.
        PopupMenu popupMenu = new PopupMenu(quotesAdapter.context, quotesViewHolder.shareBtn);
        popupMenu.setOnMenuItemClickListener(new ShareMenuItemClickListener(quotesAdapter, elderex, quotesViewHolder));
        popupMenu.inflate(R.menu.menu_item);
        popupMenu.show();
    }
}
