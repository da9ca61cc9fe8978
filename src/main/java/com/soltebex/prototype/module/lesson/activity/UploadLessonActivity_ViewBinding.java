/*
 * Binds the activity's five views by id and sends taps on the type, date and document views to
 * onViewClicked through debouncing listeners. It keeps those three views so that unbind can detach
 * their listeners. The constructor must run before the activity touches any bound field, and
 * unbind clears everything and may run only once.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class UploadLessonActivity_ViewBinding implements Unbinder {
  private UploadLessonActivity target;

  private View etTypeView;
  private View etDateView;
  private View openPdfView;

  public UploadLessonActivity_ViewBinding(final UploadLessonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, using the given description in the
    // message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
    target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", TextView.class);
    etTypeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onViewClicked'");
    target.et_date = Utils.castView(view, R.id.et_date, "field 'et_date'", TextView.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openPDF, "field 'openPDF' and method 'onViewClicked'");
    target.openPDF = Utils.castView(view, R.id.openPDF, "field 'openPDF'", ImageView.class);
    openPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadLessonActivity target = this.target;
    // The first call clears target, so a second unbind fails here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etType = null;
    target.et_date = null;
    target.openPDF = null;
    target.fileName = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    etTypeView.setOnClickListener(null);
    etTypeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    openPdfView.setOnClickListener(null);
    openPdfView = null;
  }
}
