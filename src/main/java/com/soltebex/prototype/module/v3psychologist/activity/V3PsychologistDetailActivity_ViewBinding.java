/*
 * Connects the detail activity's video player, WebView, title and publisher fields to views looked
 * up by id in the supplied root view, and clears those fields when unbound.
 */
package com.soltebex.prototype.module.v3psychologist.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.expert.view.SampleCoverVideo;

public class V3PsychologistDetailActivity_ViewBinding implements Unbinder {
    private V3PsychologistDetailActivity target;

    public V3PsychologistDetailActivity_ViewBinding(V3PsychologistDetailActivity target,
                                                    View source) {
        this.target = target;

        // Each lookup must find a view of the stated type, so renaming an id or changing a view
        // class in the layout fails here at bind time.
        target.spVideo = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'spVideo'", SampleCoverVideo.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    }

    @Override
    public void unbind() {
        V3PsychologistDetailActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spVideo = null;
        target.webContent = null;
        target.tvTitle = null;
        target.tvPublisher = null;
    }
}
