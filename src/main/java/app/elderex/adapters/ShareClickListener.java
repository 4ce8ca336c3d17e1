/*
 * Handles a quote card's share button. Each tap posts a share count for the quote's id and opens a
 * popup menu anchored to the button, and ShareMenuItemClickListener handles the choice.
 */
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
        // The share counter request is built and passed to Volley on every tap. This happens
        // before the menu shows, whether or not an option is then picked.
        CountRequest quotesIdRequest = new CountRequest(owner.context, Request.Method.POST, "https://counter.example/admin/CountApi.php?apicall=share", new CountResponseListener(owner.context), new CountErrorListener(owner.context), elderex.getId());
        Volley.newRequestQueue(owner.context).add(quotesIdRequest);
        // The menu is anchored to this holder's shareBtn. Its listener gets the same adapter,
        // quote and holder so it can render or read this card.
        PopupMenu popupMenu = new PopupMenu(owner.context, holder.shareBtn);
        popupMenu.setOnMenuItemClickListener(new ShareMenuItemClickListener(owner, elderex, holder));
        // Inflating after setting the listener works because items can only be clicked once the
        // menu is showing.
        popupMenu.inflate(R.menu.menu_item);
        popupMenu.show();
    }
}
