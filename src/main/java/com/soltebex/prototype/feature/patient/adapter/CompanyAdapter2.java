/*
 * Company list of the patient filter dialog: rows in the caller's layout, filled by the caller's
 * converter (which highlights the chosen company); a tap reports the row's position.
 */
package com.soltebex.prototype.feature.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.module.patient.model.CompanyBean;
import com.soltebex.prototype.ui.label.holder.CompanyViewHolder;

import java.util.List;

public class CompanyAdapter2 extends RecyclerView.Adapter<CompanyViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<CompanyBean> companies;
    private CompanyItemClickListener itemClickListener;
    private CompanyViewConverter converter;

    public CompanyAdapter2(Context context, int layoutId, List<CompanyBean> companies) {
        this.context = context;
        this.layoutId = layoutId;
        this.companies = companies;
    }

    public void setOnItemClickListener(CompanyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setConverter(CompanyViewConverter converter) {
        this.converter = converter;
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final CompanyViewHolder holder, int position) {
        if (converter != null) {
            converter.convert(holder, companies.get(position), position);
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
        return companies == null ? 0 : companies.size();
    }

    public interface CompanyItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface CompanyViewConverter {
        <T> void convert(CompanyViewHolder holder, T item, int position);
    }
}
