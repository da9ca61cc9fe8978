/*
 * Stand-in for AndroidPdfViewer's ScrollHandle (see PDFView): the handle that shows the page
 * while scrolling. The stand-in view has none.
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
