/*
 * List of the time slots of a clinic session; tapping one reports its position and slot to the
 * selected listener and closes the popup.
 */
package com.soltebex.prototype.widget.popup.appoint;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.appoint.model.SourceBean;
import com.soltebex.prototype.ui.adapter.appoint.SourceAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The popup owns its RecyclerView and adapter; callers only give it the slots and a listener.
 */
public class SourcePickerPopup extends BasePopupWindow {

    /**
     * This listener is optional; when it is null, a tap only closes the popup.
     */
    private OnSourceSelectedListener selectedListener;

    public SourcePickerPopup(Activity activity, List<SourceBean> sources) {
        super(activity);
        setContentView(R.layout.popup_choice_grid);
        RecyclerView rv = findViewById(R.id.rv_choice);
        // Slots are listed one per row, even though the shared choice layout is used.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the same sources list the click handler reads from, so a row position
        // points at that slot.
        SourceAdapter adapter = new SourceAdapter(sources);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (selectedListener != null) {
                // The listener field is read when the tap happens, so a listener set after
                // construction is still called.
                selectedListener.onSourceSelected(position, sources.get(position));
            }
            // The popup closes after each tap, whether or not a listener is set.
            dismiss();
        });
        rv.setAdapter(adapter);
    }

    public void setOnSourceSelectedListener(OnSourceSelectedListener listener) {
        this.selectedListener = listener;
    }

    public interface OnSourceSelectedListener {
        void onSourceSelected(int position, SourceBean source);
    }
}
