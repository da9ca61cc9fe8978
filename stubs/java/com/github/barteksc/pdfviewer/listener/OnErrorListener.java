/*
 * Stand-in for AndroidPdfViewer's OnErrorListener (see PDFView): told when a document cannot be
 * opened.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
