/*
 * Shows medicine categories and a name search box as the entry screen for price lookup. initViews
 * parses the western and chinese category maps from two XML files and shows the western map in an
 * expandable list through a MedicalTypeAdapter. Switching the radio group builds a fresh adapter
 * over the other map, and the maps themselves are parsed only once. The search key hands the
 * trimmed, escaped name to MedicalPriceResultActivity, while tapping a category inside the adapter
 * opens that same screen by type.
 */
package com.soltebex.prototype.module.tools.medicineprice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.tools.util.ExpandableListUtils;
import com.soltebex.prototype.module.tools.util.HtmlEscaper;
import com.soltebex.prototype.module.tools.util.XmlBeanParser;
import com.soltebex.prototype.module.tools.medicineprice.adapter.MedicalTypeAdapter;
import com.soltebex.prototype.module.tools.medicineprice.model.MedicalType;
import com.soltebex.txutils.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description :  药品价格查询
 */

public class MedicalPriceActivity extends BaseTitleActivity implements ExpandableListView.OnGroupExpandListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {
    private EditText searchInput; //搜索输入框
    private ExpandableListView resultList; //结果显示列表
    private MedicalTypeAdapter adapter;

    private LinkedHashMap<String, List<MedicalType>> westernTypes; //西药分类
    private LinkedHashMap<String, List<MedicalType>> chineseTypes; //中药分类

    /**
     * Launches this screen from any Context and passes no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MedicalPriceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.tools_medical_price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_medical_price;
    }

    @Override
    public void initData() {

    }

    /**
     * Both maps are parsed before the first adapter is created, because that adapter wraps
     * westernTypes and onCheckedChanged later swaps in either map without parsing again.
     */
    @Override
    public void initViews() {
        //从文件读取分类数据
        westernTypes = XmlBeanParser.parseXmlMap(this, MedicalType.class, "medicine_western.xml");
        chineseTypes = XmlBeanParser.parseXmlMap(this, MedicalType.class, "medicine_chinese.xml");
        //查询药品
        searchInput = (EditText) findViewById(R.id.medicine_name);
        searchInput.setOnEditorActionListener(this); //监听键盘搜索按钮
        //分类
        RadioGroup medicineType = (RadioGroup) findViewById(R.id.medicine_type);
        medicineType.setOnCheckedChangeListener(this);
        resultList = (ExpandableListView) findViewById(R.id.medicine_content);
        resultList.setOnGroupExpandListener(this);
        // The default group indicator is removed because each group row draws its own expanded or
        // collapsed arrow.
        resultList.setGroupIndicator(null);
        adapter = new MedicalTypeAdapter(this, westernTypes);
        resultList.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new adapter is built on each switch. An id matching neither button leaves the previous
        // adapter in the field, and it is simply set again.
        if (checkedId == R.id.western) {
            adapter = new MedicalTypeAdapter(this, westernTypes);
        } else if (checkedId == R.id.chinese) {
            adapter = new MedicalTypeAdapter(this, chineseTypes);
        }
        resultList.setAdapter(adapter);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Passes the newly expanded group's position to collapseOthers together with the list.
        ExpandableListUtils.collapseOthers(resultList, groupPosition);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled, and every path returns false, so the action is
        // never reported as consumed. An input of only spaces trims to empty and gets the toast
        // instead of a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索键
            String key = searchInput.getText().toString().trim(); //输入
            if (TextUtils.isEmpty(key)) {
                ToastUtils.show("请输入药品名称");
                return false;
            }
            // The keyword goes through escapeHtml before launching, and this escaped form is what
            // the result screen later sends as its cpm parameter.
            MedicalPriceResultActivity.startByKeyword(this, HtmlEscaper.escapeHtml(key));
        }
        return false;
    }
}
