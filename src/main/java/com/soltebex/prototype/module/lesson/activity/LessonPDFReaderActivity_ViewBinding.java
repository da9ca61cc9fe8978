/*
 * Looks up the PDF viewer and its progress bar under the source view and stores them on a
 * LessonPDFReaderActivity. It fails at once if either view is missing or of the wrong type, and
 * unbind clears both and rejects a second call.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.soltebex.prototype.R;

public class LessonPDFReaderActivity_ViewBinding implements Unbinder {
  private LessonPDFReaderActivity target;

  public LessonPDFReaderActivity_ViewBinding(LessonPDFReaderActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LessonPDFReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.pdfView = null;
    target.loadingView = null;
  }
}
