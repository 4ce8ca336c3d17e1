package app.elderex.adapters;

import android.app.Activity;
import android.content.DialogInterface;

public class PermissionDialogOkListener implements DialogInterface.OnClickListener {

    public final QuotesAdapter owner;

    public PermissionDialogOkListener(QuotesAdapter quotesAdapter) {
        this.owner = quotesAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        QuotesAdapter quotesAdapter = this.owner;
        // Same call, permission and request code that DownloadClickListener makes directly. The
        // context must be an Activity or the cast throws.
        a0.a_2.c((Activity) quotesAdapter.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, quotesAdapter.permissionRequestCode);
    }
}
