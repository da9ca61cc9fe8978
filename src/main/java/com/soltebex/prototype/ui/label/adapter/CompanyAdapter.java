/*
 * List of a picker dialog (labels, departments): the rows use the layout the caller gives, and the
 * caller's converter fills each row, since it also decides which row is highlighted. A tap on a
 * row goes to the item click listener with its position.
 */
package com.soltebex.prototype.ui.label.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.ui.label.holder.CompanyViewHolder;

import java.util.List;

public class CompanyAdapter<T> extends RecyclerView.Adapter<CompanyViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<T> data;
    private LabelItemClickListener itemClickListener;
    private LabelViewConverter viewConverter;

    public CompanyAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public void setItemClickListener(LabelItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setViewConverter(LabelViewConverter converter) {
        this.viewConverter = converter;
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final CompanyViewHolder holder, int position) {
        if (viewConverter != null) {
            viewConverter.convert(holder, data.get(position), position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface LabelItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface LabelViewConverter {
        <T> void convert(CompanyViewHolder holder, T item, int position);
    }
}
