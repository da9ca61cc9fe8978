/*
 * Connects the six view fields of MyMienActivity and its onViewClicked handler to a view tree. The
 * constructor looks up each required id and fails if one is missing. It sets debouncing click
 * listeners on the delete icon and the root_image container, and both route to onViewClicked,
 * which switches on the view id. The two clicked views are kept in fields so unbind can remove
 * their listeners. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MyMienActivity_ViewBinding implements Unbinder {
    private MyMienActivity target;

    private View deleteView;
    private View rootImageView;

    public MyMienActivity_ViewBinding(MyMienActivity target, View source) {
        this.target = target;

        target.mienTitle = Utils.findRequiredViewAsType(source, R.id.mien_title, "field 'mienTitle'", TextView.class);
        target.mienTime = Utils.findRequiredViewAsType(source, R.id.mien_time, "field 'mienTime'", TextView.class);
        target.mienIntro = Utils.findRequiredViewAsType(source, R.id.mien_intro, "field 'mienIntro'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        // The delete view is looked up once and serves both as the ivDelete field and as a click
        // source.
        View deleteField = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(deleteField, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        deleteView = deleteField;
        deleteField.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // root_image has no field in the activity and is bound only for its click.
        View rootImage = Utils.findRequiredView(source, R.id.root_image, "method 'onViewClicked'");
        rootImageView = rootImage;
        // Debouncing keeps a rapid repeat tap from running onViewClicked twice.
        rootImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyMienActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mienTitle = null;
        target.mienTime = null;
        target.mienIntro = null;
        target.ivImg = null;
        target.ivVideo = null;
        target.ivDelete = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        rootImageView.setOnClickListener(null);
        rootImageView = null;
    }
}
