package com.obveno.shayarikidiaryhindi.ui;

/** The name the image download uses for MediaScanListener. */
public class DownloadScanListener extends MediaScanListener {

    public DownloadScanListener(ImageViewActivity.ImageDownloadTask imageDownloadTask) {
        super(imageDownloadTask);
    }
}
