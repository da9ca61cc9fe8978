/*
 * Binds MyMienAddActivity's view fields to views found in the inflated layout. root_image clicks
 * go through a debouncing listener to onViewClicked, and unbind reverses all of it.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MyMienAddActivity_ViewBinding implements Unbinder {
    private MyMienAddActivity target;
    /**
     * Kept so unbind can remove the click listener from root_image.
     */
    private View view;

    public MyMienAddActivity_ViewBinding(MyMienAddActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks root_image. The description string only
        // appears in that error message.
        view = Utils.findRequiredView(source, R.id.root_image, "field 'rootImage' and method 'onViewClicked'");
        target.rootImage = Utils.castView(view, R.id.root_image, "field 'rootImage'", RelativeLayout.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining fields need no listeners, so they are only looked up and cast.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.deleteTrash = Utils.findRequiredViewAsType(source, R.id.delete_trash, "field 'deleteTrash'", LinearLayout.class);
        target.mienTitle = Utils.findRequiredViewAsType(source, R.id.mien_title, "field 'mienTitle'", EditText.class);
        target.mienIntro = Utils.findRequiredViewAsType(source, R.id.mien_intro, "field 'mienIntro'", EditText.class);
    }



    @Override
    public void unbind() {
        MyMienAddActivity target = this.target;
        // A second unbind call fails with this exception instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rootImage = null;
        target.ivImg = null;
        target.ivVideo = null;
        target.deleteTrash = null;
        target.mienTitle = null;
        target.mienIntro = null;
        // Detaching the listener drops its reference to the activity.
        view.setOnClickListener(null);
        view = null;
    }
}
