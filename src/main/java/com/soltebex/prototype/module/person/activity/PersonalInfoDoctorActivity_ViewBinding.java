/*
 * Connects a PersonalInfoDoctorActivity to its inflated layout. The constructor looks up nine
 * SettingItemView rows by ID and stores them in the activity's fields. For seven of those rows it
 * also installs click listeners, and all of them forward to the activity's single onClick(View),
 * so that method must tell the rows apart by the clicked view. The View fields here hold only the
 * clickable rows, because unbind needs them to remove those listeners. unbind is the only
 * teardown, must run at most once, and leaves every bound row field on the activity null.
 */
package com.soltebex.prototype.module.person.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalInfoDoctorActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private PersonalInfoDoctorActivity target;

    /**
     * Kept only so that unbind can clear this row's listener. sivExpertTime and sivWork get no
     * listener, so they have no matching field.
     */
    private View sivAvatarView;
    private View sivNickView;
    private View sivSexView;
    private View sivTitleView;
    private View sivHospitalView;
    private View sivExpertSpecialtyView;
    private View sivExpertInfoView;

    /**
     * source is the root searched for each ID. findRequiredView throws IllegalStateException if an
     * ID is absent, using the description string in its message, and castView throws if the view
     * is not a SettingItemView. A layout change that drops or retypes a row therefore fails here,
     * at bind time.
     */
    public PersonalInfoDoctorActivity_ViewBinding(PersonalInfoDoctorActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and then used three ways: cast into the activity field, kept for unbind,
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.sivAvatar, "field 'sivAvatar' and method 'onClick'");
        target.sivAvatar = Utils.castView(view, R.id.sivAvatar, "field 'sivAvatar'", SettingItemView.class);
        sivAvatarView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivNick, "field 'sivNick' and method 'onClick'");
        target.sivNick = Utils.castView(view, R.id.sivNick, "field 'sivNick'", SettingItemView.class);
        sivNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivSex, "field 'sivSex' and method 'onClick'");
        target.sivSex = Utils.castView(view, R.id.sivSex, "field 'sivSex'", SettingItemView.class);
        sivSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivTitle, "field 'sivTitle' and method 'onClick'");
        target.sivTitle = Utils.castView(view, R.id.sivTitle, "field 'sivTitle'", SettingItemView.class);
        sivTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivHospital, "field 'sivHospital' and method 'onClick'");
        target.sivHospital = Utils.castView(view, R.id.sivHospital, "field 'sivHospital'", SettingItemView.class);
        sivHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only, with no listener, so taps on this row never reach onClick.
        target.sivExpertTime = Utils.findRequiredViewAsType(source, R.id.sivExpertTime, "field 'sivExpertTime'", SettingItemView.class);
        view = Utils.findRequiredView(source, R.id.sivExpertSpecialty, "field 'sivExpertSpecialty' and method 'onClick'");
        target.sivExpertSpecialty = Utils.castView(view, R.id.sivExpertSpecialty, "field 'sivExpertSpecialty'", SettingItemView.class);
        sivExpertSpecialtyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivExpertInfo, "field 'sivExpertInfo' and method 'onClick'");
        target.sivExpertInfo = Utils.castView(view, R.id.sivExpertInfo, "field 'sivExpertInfo'", SettingItemView.class);
        sivExpertInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Also bound without a listener, like sivExpertTime.
        target.sivWork = Utils.findRequiredViewAsType(source, R.id.sivWork, "field 'sivWork'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second call
        // fails at the null check instead of touching the views again.
        PersonalInfoDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivAvatar = null;
        target.sivNick = null;
        target.sivSex = null;
        target.sivTitle = null;
        target.sivHospital = null;
        target.sivExpertTime = null;
        target.sivExpertSpecialty = null;
        target.sivExpertInfo = null;
        target.sivWork = null;

        // Removing each listener drops that listener's captured reference to the activity, so a
        // view that outlives the activity no longer points back to it.
        sivAvatarView.setOnClickListener(null);
        sivAvatarView = null;
        sivNickView.setOnClickListener(null);
        sivNickView = null;
        sivSexView.setOnClickListener(null);
        sivSexView = null;
        sivTitleView.setOnClickListener(null);
        sivTitleView = null;
        sivHospitalView.setOnClickListener(null);
        sivHospitalView = null;
        sivExpertSpecialtyView.setOnClickListener(null);
        sivExpertSpecialtyView = null;
        sivExpertInfoView.setOnClickListener(null);
        sivExpertInfoView = null;
    }
}
