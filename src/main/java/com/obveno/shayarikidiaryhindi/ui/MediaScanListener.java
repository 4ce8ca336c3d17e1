/*
 * Receives the media scanner's scan-completed callback; it is built from an image download task
 * but keeps no state.
 */
package com.obveno.shayarikidiaryhindi.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public MediaScanListener(ImageViewActivity.ImageDownloadTask imageDownloadTask) {
  }

  @Override
  public void onScanCompleted(String s, Uri uri) {

  }
}
