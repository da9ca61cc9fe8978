/*
 * Fills the activity's title, publisher and web view fields from the inflated layout, throwing if
 * any id is missing or has the wrong view type, and nulls those same fields on unbind.
 */
package com.soltebex.prototype.module.association.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class EthicsPublicityDetailActivity_ViewBinding implements Unbinder {
    private EthicsPublicityDetailActivity target;

    public EthicsPublicityDetailActivity_ViewBinding(EthicsPublicityDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is reset; a second unbind
        // throws instead of doing nothing.
        EthicsPublicityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPublisher = null;
        target.webContent = null;
    }
}
