/*
 * Binds MyMienListActivity's RecyclerView field and wires four add buttons to its onViewClicked
 * through debouncing click listeners. Each button view is kept in its own field so unbind can
 * detach its listener. A missing view makes construction throw, and a repeated unbind throws
 * IllegalStateException.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MyMienListActivity_ViewBinding implements Unbinder {
    private MyMienListActivity target;
    /**
     * Only listeners are attached to these four views; no activity field points at them, so these
     * references are what unbind uses.
     */
    private View openCameraView;
    private View openGalleryView;
    private View openVideoView;
    private View openTextView;

    public MyMienListActivity_ViewBinding(MyMienListActivity target, View source) {
        this.target = target;

        // rvList is the only field this binding assigns.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // The description string only appears in the exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.openCamera, "method 'onViewClicked'");
        openCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.openGallery, "method 'onViewClicked'");
        openGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.openVideo, "method 'onViewClicked'");
        openVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.openText, "method 'onViewClicked'");
        openTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        MyMienListActivity target = this.target;
        // The target is cleared before the other fields, so any later call fails on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        // Detaching each listener drops its reference to the activity.
        openCameraView.setOnClickListener(null);
        openCameraView = null;
        openGalleryView.setOnClickListener(null);
        openGalleryView = null;
        openVideoView.setOnClickListener(null);
        openVideoView = null;
        openTextView.setOnClickListener(null);
        openTextView = null;
    }


}
