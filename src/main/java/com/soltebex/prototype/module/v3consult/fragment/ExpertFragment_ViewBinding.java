/*
 * Connects ExpertFragment's view fields to the inflated layout and sends clicks on the two filter
 * bars and the clear icon to the fragment. The constructor finds each required view by id and
 * casts it; if a view is missing or has the wrong type, it fails with the given field description.
 * unbind reverses this and can run only once per binding.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ExpertFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the bindings have already been cleared.
     */
    private ExpertFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are set to null.
     */
    private View rlHospitalView;
    private View rlOtherView;
    private View ivSearchClearView;

    public ExpertFragment_ViewBinding(final ExpertFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlHospital, "field 'rlHospital' and method 'onPopWindowClick'");
        target.rlHospital = Utils.castView(view, R.id.rlHospital, "field 'rlHospital'", RelativeLayout.class);
        rlHospitalView = view;
        // Both filter bars call onPopWindowClick, which tells them apart by view id.
        // DebouncingOnClickListener ignores a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPopWindowClick(p0);
            }
        });
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
        target.ivArrowHospital = Utils.findRequiredViewAsType(source, R.id.ivArrowHospital, "field 'ivArrowHospital'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlOther, "field 'rlOther' and method 'onPopWindowClick'");
        target.rlOther = Utils.castView(view, R.id.rlOther, "field 'rlOther'", RelativeLayout.class);
        rlOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPopWindowClick(p0);
            }
        });
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
        target.ivArrowOther = Utils.findRequiredViewAsType(source, R.id.ivArrowOther, "field 'ivArrowOther'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivSearchClear, "field 'ivSearchClear' and method 'onClearClick'");
        target.ivSearchClear = Utils.castView(view, R.id.ivSearchClear, "field 'ivSearchClear'", ImageView.class);
        ivSearchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick(p0);
            }
        });
        target.pbSearchLoading = Utils.findRequiredViewAsType(source, R.id.pbSearchLoading, "field 'pbSearchLoading'", ProgressBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExpertFragment target = this.target;
        // A second call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHospital = null;
        target.tvHospital = null;
        target.ivArrowHospital = null;
        target.rlOther = null;
        target.tvOther = null;
        target.ivArrowOther = null;
        target.edtSearch = null;
        target.ivSearchClear = null;
        target.pbSearchLoading = null;
        target.rvList = null;
        target.srl = null;

        // Removing the listeners stops these views from keeping a reference to the fragment
        // through the anonymous click handlers.
        rlHospitalView.setOnClickListener(null);
        rlHospitalView = null;
        rlOtherView.setOnClickListener(null);
        rlOtherView = null;
        ivSearchClearView.setOnClickListener(null);
        ivSearchClearView = null;
    }
}
