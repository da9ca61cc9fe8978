/*
 * Shows one medicine's fields as a list of label and value rows. start packs a Medicine and a
 * screen title into the intent, and initData reads the Medicine back. startRequest then turns it
 * into rows without any network call, using ReflectUtils' field map and two parallel arrays of
 * field names and labels.
 */
package com.soltebex.prototype.module.tools.medicineprice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.tools.util.ReflectUtils;
import com.soltebex.prototype.module.tools.medicineprice.adapter.TitleDetailsAdapter;
import com.soltebex.prototype.module.tools.medicineprice.model.Medicine;
import com.soltebex.prototype.module.tools.medicineprice.model.TitleDetails;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description :药品价格查询详情
 */

public class MedicalPriceDetailActivity extends BaseTitleListActivity<TitleDetails, List<TitleDetails>> {
    private Medicine medicine;

    /**
     * The extra keys "medicine" and "cpm" must match the ones read back in initData and getTitle2.
     */
    public static void start(Context context, Medicine medicine, String title) {
        Intent intent = new Intent(context, MedicalPriceDetailActivity.class);
        intent.putExtra("medicine", medicine);
        intent.putExtra("cpm", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // If the extra is missing, this stays null, and startRequest then reports empty instead of
        // building rows.
        medicine = (Medicine) getIntent().getSerializableExtra("medicine");
        super.initData();
    }

    @Override
    protected String getTitle2() {
        return getIntent().getStringExtra("cpm");
    }

    @Override
    protected BaseQuickAdapter<TitleDetails, BaseViewHolder> createAdapter() {
        return new TitleDetailsAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    protected void startRequest(ApiCallback<List<TitleDetails>> callback) {
        if (null != medicine) {

            //获取所有字段名和值
            Map<String, String> filefield = ReflectUtils.toFieldMap(medicine);
            //按默认类定义的字段获取，应该与实体类字段名一一对应
            String[] fields = new String[]{"zwtym", "cpm", "ywtym", "cpmbm", "spm", "cfy_desc",
                    "gg", "bzjx_desc", "bzcz_desc", "zglsj", "zbj", "zblsj", "yppzwh", "scs_desc"};
            String[] titles = new String[]{"中文通用名", "产品名称", "英文通用名", "产品名编码", "商品名", "是否处方药",
                    "规格", "标注剂型", "包装材质", "最高零售价", "中标价格", "中标零售价", "药品批准文号", "生产企业"};
            List<TitleDetails> items = new ArrayList<>();
            // An empty field map yields no rows at all. A name the map lacks still yields a row,
            // with null as its value from get.
            for (int i = 0; filefield.size() > 0 && i < fields.length; i++) {
                items.add(new TitleDetails(titles[i], filefield.get(fields[i])));
            }
            // Rows are added straight to the list instead of going through callback, replacing
            // those of an earlier load.
            this.items.clear();
            this.items.addAll(items);
            this.listAdapter.notifyDataSetChanged();
        } else {
            callback.onEmpty();
            callback.onFinish();
        }
        // Runs on both paths, so the refresh indicator stops whether rows were built or not.
        setRefreshing(false);
    }

    @Override
    protected List<TitleDetails> parseData(List<TitleDetails> data) {
        return data;
    }
}
