/*
 * Receives media scanner completion callbacks and does nothing with them; the task given to the
 * constructor is not kept.
 */
package app.quotes;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(QuoteAdapter.ImageDownloadTask task) {
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
