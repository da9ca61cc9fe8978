/*
 * Backs a ListView with a list of strings, one text row per entry. A row is inflated only when the
 * list has none to reuse; its ViewHolder is then read back from the view's tag, which the holder's
 * constructor sets.
 */
package com.soltebex.prototype.module.questionnaire.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltebex.prototype.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireChoiceAdapter extends BaseAdapter {

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, so rows read the caller's
     * list itself.
     */
    private List<String> items = new ArrayList<>();

    public QuestionnaireChoiceAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are stable only while the list order does not change.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_dialog_choose_group, null);
            // the holder stores itself as the view's tag
            new ViewHolder(view);
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The reused row gets its text reset here each time, so it never shows the previous
        // entry's text.
        viewHolder.nameView.setText(items.get(position));
        return view;
    }

    /**
     * Caches the looked-up TextView so findViewById runs once per inflated row rather than once
     * per bind.
     */
    static class ViewHolder {
        TextView nameView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_item_dialog_groupname);
            view.setTag(this);
        }
    }
}
