/*
 * Fills AppointActivity's twelve view fields from a root view and routes clicks on the time field
 * and the submit button to onViewClicked through debouncing listeners. The two clickable views are
 * kept so unbind can detach their listeners. unbind nulls every field and throws if it is called a
 * second time.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class AppointActivity_ViewBinding implements Unbinder {
    private AppointActivity target;

    /**
     * These references exist only so unbind can remove the click listeners it set.
     */
    private View viewToAppoint;
    private View viewAppointTime;

    public AppointActivity_ViewBinding(final AppointActivity target, View source) {
        this.target = target;

        // Reused for both clickable views; each is fetched with findRequiredView, so the listener
        // goes onto the same instance that is stored.
        View view;
        target.ivAppointAvatar = Utils.findRequiredViewAsType(source, R.id.iv_appoint_avatar,
                "field 'ivAppointAvatar'", ImageView.class);
        target.tvAppointDoctorName = Utils.findRequiredViewAsType(source,
                R.id.tv_appoint_doctor_name, "field 'tvAppointDoctorName'", TextView.class);
        target.tvAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_appoint_title,
                "field 'tvAppointTitle'", TextView.class);
        target.tvAppointHospital = Utils.findRequiredViewAsType(source, R.id.tv_appoint_hospital,
                "field 'tvAppointHospital'", TextView.class);
        target.tvAppointDept = Utils.findRequiredViewAsType(source, R.id.tv_appoint_dept,
                "field 'tvAppointDept'", TextView.class);
        target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appoint_date,
                "field 'tvAppointDate'", TextView.class);
        target.tvAppointFee =
                Utils.findRequiredViewAsType(source, R.id.tv_appoint_fee, "field 'tvAppointFee'",
                        TextView.class);
        // tv_appoint_time is both a field and a click target: it is looked up once, cast to
        // TextView for the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime' and " +
                "method 'onViewClicked'");
        target.tvAppointTime = Utils.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'",
                TextView.class);
        viewAppointTime = view;
        // A debouncing listener, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAppointName =
                Utils.findRequiredViewAsType(source, R.id.tv_appoint_name, "field 'tvAppointName'",
                        TextView.class);
        target.tvAppointCardNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_appoint_card_number, "field 'tvAppointCardNumber'", TextView.class);
        target.tvAppointPhone = Utils.findRequiredViewAsType(source, R.id.tv_appoint_phone,
                "field 'tvAppointPhone'", TextView.class);
        target.tvAppointType =
                Utils.findRequiredViewAsType(source, R.id.tv_appoint_type, "field 'tvAppointType'",
                        TextView.class);
        // The submit button has no field on the activity, only the click binding.
        view = Utils.findRequiredView(source, R.id.btn_to_appoint, "method 'onViewClicked'");
        viewToAppoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppointActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind throw instead of running twice.
        this.target = null;

        target.ivAppointAvatar = null;
        target.tvAppointDoctorName = null;
        target.tvAppointTitle = null;
        target.tvAppointHospital = null;
        target.tvAppointDept = null;
        target.tvAppointDate = null;
        target.tvAppointFee = null;
        target.tvAppointTime = null;
        target.tvAppointName = null;
        target.tvAppointCardNumber = null;
        target.tvAppointPhone = null;
        target.tvAppointType = null;

        // The anonymous listeners capture target, so they are removed to stop the views from
        // keeping the activity reachable.
        viewAppointTime.setOnClickListener(null);
        viewAppointTime = null;
        viewToAppoint.setOnClickListener(null);
        viewToAppoint = null;
    }
}
