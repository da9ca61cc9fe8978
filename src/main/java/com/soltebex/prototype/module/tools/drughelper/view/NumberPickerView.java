/*
 * Wheel picker of the drug reminder time. Its values are the entries of the string array given as
 * android:entries in the layout (每天; 00-23; 00-59); getContentByCurrValue returns the entry
 * currently chosen.
 */
package com.soltebex.prototype.module.tools.drughelper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private String[] values;

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int entries = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0);
        if (entries != 0) {
            setValues(context.getResources().getStringArray(entries));
        }
    }

    private void setValues(String[] newValues) {
        values = newValues;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(values.length > 2);
    }

    public String getContentByCurrValue() {
        if (values == null || values.length == 0) {
            return String.valueOf(getValue());
        }
        return values[getValue() - getMinValue()];
    }
}
