/*
 * Completion callback passed to MediaScannerConnection.scanFile after ImageDownloadTask saves a
 * file on versions before Android 10.
 */
package com.obveno.shayarikidiaryhindi.quotesview;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

        public ScanCompleteListener(ActivityQuotesDetails.ImageDownloadTask task) {
        }

@Override
        public void onScanCompleted(String path, Uri uri) {
        }
}
