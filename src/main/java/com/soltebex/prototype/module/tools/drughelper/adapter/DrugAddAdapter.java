/*
 * Binds editable tools_item_drug_add rows to DrugHelperItemBean entries and writes what the user
 * types straight back into the bean that row shows, so the data list holds the edited values. Each
 * bind first clears the row's old watchers, then sets the text, then attaches new watchers. The
 * new watchers are stored as view tags keyed by each view's own id, which is where the next bind
 * of the reused row finds them.
 */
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
        EditText edtName = holder.getView(R.id.edtName);
        EditText edtContent = holder.getView(R.id.edtContent);
        // Watchers from earlier binds are removed before the text is set, so a reused row only
        // writes into the bean it currently shows.
        removeWatcher(edtName, R.id.edtName);
        removeWatcher(edtContent, R.id.edtContent);
        // Text is set before the new watchers are attached, so filling the fields does not write
        // anything back into the bean.
        holder.setText(R.id.edtName, bean.getDrugName())
              .setText(R.id.edtContent, bean.getDrugNumber());

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The value is stored trimmed: typing " Aspirin " leaves the spaces visible in the
                // field but saves "Aspirin".
                bean.setDrugName(s.toString().trim());
            }
        };
        edtName.addTextChangedListener(nameWatcher);
        // The tag key is the view id, the same key removeWatcher reads, so each field keeps its
        // own watcher slot.
        edtName.setTag(R.id.edtName, nameWatcher);

        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                bean.setDrugNumber(s.toString().trim());
            }
        };
        edtContent.addTextChangedListener(contentWatcher);
        edtContent.setTag(R.id.edtContent, contentWatcher);
    }

    /**
     * On a row's first bind the tag is unset, so getTag gives null and nothing is removed.
     */
    private static void removeWatcher(EditText edt, int key) {
        Object old = edt.getTag(key);
        if (old instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) old);
        }
    }
}
