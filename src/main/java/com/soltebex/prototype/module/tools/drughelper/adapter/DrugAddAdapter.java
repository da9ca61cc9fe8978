package com.soltebex.prototype.module.tools.drughelper.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.common.db.DrugHelperItemBean;

import java.util.List;

/**
 * 添加药物Adapter
 */
public class DrugAddAdapter extends BaseQuickAdapter<DrugHelperItemBean, BaseViewHolder> {
    public DrugAddAdapter(List<DrugHelperItemBean> data) {
        super(R.layout.tools_item_drug_add, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugHelperItemBean drugHelper) {
        bindItem(holder, drugHelper);
    }

    protected void bindItem(final BaseViewHolder holder, final DrugHelperItemBean bean) {
        holder.setText(R.id.edtName, bean.getDrugName())
              .setText(R.id.edtContent, bean.getDrugNumber());

        EditText edtName = holder.getView(R.id.edtName);
        // A new watcher is added on every bind, and recycled views keep their old watchers. A
        // reused row can therefore write into beans from earlier binds, and the setText calls
        // above also fire those older watchers.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The value is stored trimmed, while the field still shows the raw text.
                bean.setDrugName(s.toString().trim());
            }
        });

        EditText edtContent = holder.getView(R.id.edtContent);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                bean.setDrugNumber(s.toString().trim());
            }
        });
    }
}
