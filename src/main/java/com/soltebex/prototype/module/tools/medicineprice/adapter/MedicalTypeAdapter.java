/*
 * Backs the category list. Each group is one key of the map, and its single child is a grid of
 * that key's MedicalType names. Group names are copied from the key set once, in the constructor,
 * so they keep the LinkedHashMap's insertion order. getChildView fills the grid and tags it with
 * the group's list. onItemClick is shared by all grids and reads that tag to open
 * MedicalPriceResultActivity for the tapped type.
 */
package com.soltebex.prototype.module.tools.medicineprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.medicineprice.activity.MedicalPriceResultActivity;
import com.soltebex.prototype.module.tools.medicineprice.model.MedicalType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description : 药物分类适配器
 */

public class MedicalTypeAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {
    private LayoutInflater inflater;
    private List<String> groupNames;
    private Context context;
    private LinkedHashMap<String, List<MedicalType>> groupChildrenMap;
    /**
     * Holds the list from the most recently built child view. Each grid also keeps its own group's
     * list as its tag, and onItemClick reads it from there.
     */
    private List<MedicalType> currentChildren;

    /**
     * Keys added to the map after construction get no group, since groupNames is a copy taken
     * here.
     */
    public MedicalTypeAdapter(Context context, LinkedHashMap<String, List<MedicalType>> map) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.groupChildrenMap = map;
        Set<String> groups = map.keySet();
        groupNames = new ArrayList<>();
        groupNames.addAll(groups);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    /**
     * Each group has exactly one child, the whole grid, so childPosition is 0 in the child
     * callbacks.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    /**
     * Returns the group's full list rather than a single element, matching the single grid child.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupChildrenMap.get(groupNames.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tools_medicine_type_group, parent, false);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.xiaoguo);
            holder.titleView = (TextView) convertView.findViewById(R.id.medicine_type_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The arrow is set on every call, because a recycled row may still show the other state.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.tools_arrow_under);
        } else {
            holder.arrowView.setImageResource(R.drawable.tools_arrow_right);
        }
        holder.titleView.setText(groupNames.get(groupPosition));
        return convertView;
    }

    /**
     * One holder type serves both row kinds. Group rows fill arrowView and titleView, and child
     * rows fill only gridView.
     */
    class ViewHolder {
        ImageView arrowView;
        TextView titleView;
        GridView gridView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tools_medicine_type_child, parent, false);
            holder.gridView = (GridView) convertView.findViewById(R.id.medicine_type_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new SimpleAdapter is built on each call, with one map per type holding its name under
        // "text", which the from and to arrays bind to simple_list_center. For example, a group of
        // three types yields three maps and a three-cell grid.
        List<Map<String, String>> data = new ArrayList<>();
        currentChildren = groupChildrenMap.get(groupNames.get(groupPosition));
        for (int i = 0; i < currentChildren.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("text", currentChildren.get(i).getName());
            data.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.tools_simple_list_center,
                new String[]{"text"}, new int[]{R.id.simple_list_center});
        holder.gridView.setAdapter(adapter);
        // This tag ties a click back to this group's list. A recycled view gets both its adapter
        // and its tag replaced here.
        holder.gridView.setTag(currentChildren);
        // This adapter receives every grid click and maps the position to a type in the grid's
        // own list.
        holder.gridView.setOnItemClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the tagged list directly, because the grid's cells were built from that
        // list in the same order.
        @SuppressWarnings("unchecked")
        List<MedicalType> children = (List<MedicalType>) parent.getTag();
        MedicalPriceResultActivity.startByType(context, children.get(position));
    }
}
