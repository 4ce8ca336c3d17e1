package app.notification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;

public class CopyQuoteListener implements View.OnClickListener {
    public final NotificationQuote item;
    public final NotificationAdapter adapter;
    public CopyQuoteListener(NotificationAdapter adapter, NotificationQuote item) {this.adapter=adapter;this.item=item;}

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clip text is the body, a blank line, then the app link label and link on their own
        // lines. "elderex" is only the clip's label.
        ClipData clip = ClipData.newPlainText("elderex", item.body + "\n\n" + adapter.context.getString(R.string.strAppLink)+" : \n" + adapter.context.getString(R.string.applink) + " \n");
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
