/*
 * A search form for service prices. initData loads the type labels from a string-array resource,
 * shows the first one, and separately parses service_type.xml into ServiceType objects. The type
 * dialog only changes the label text. On search, that label is matched by exact string against the
 * parsed ServiceType names to pick the object, and the HTML-escaped name goes with it to
 * ServicePriceResultActivity. Labels and ServiceType entries come from two separate sources, so
 * they are linked only through equal name strings.
 */
package com.soltebex.prototype.module.tools.serviceprice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.tools.util.HtmlEscaper;
import com.soltebex.prototype.module.tools.util.XmlBeanParser;
import com.soltebex.prototype.module.tools.serviceprice.model.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServicePriceActivity extends BaseTitleActivity {
    @BindView(R.id.service_name)
    EditText service_name;

    @BindView(R.id.service_type)
    TextView service_type;
    @BindView(R.id.title_note)
    RelativeLayout title_note;

    /**
     * Dialog positions index this array directly, and its element 0 is the type shown before the
     * user picks one.
     */
    private String[] typeNames;
    /**
     * Null until initData runs, so a search click before then would throw.
     */
    private List<ServiceType> serviceTypeList;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServicePriceActivity.class));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.tools_service_price);
    }

    @Override
    public void initData() {
        typeNames = getResources().getStringArray(R.array.tools_service_type);
        // Throws if the string array is empty, because element 0 is read unconditionally.
        service_type.setText(typeNames[0]);

        serviceTypeList = XmlBeanParser.parseXmlList(this,ServiceType.class,"service_type.xml");
    }

    @OnClick({R.id.title_note_clear,R.id.service_type,R.id.service_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_note_clear:
                title_note.setVisibility(View.GONE);
                break;
            case R.id.service_type:
                showServiceTypeDialog();
                break;
            case R.id.service_search:
                // Both texts are trimmed, and an empty name is still searched rather than blocked.
                String name = service_name.getText().toString().trim();
                String type = service_type.getText().toString().trim();

                // Falls back to the first type when no name matches
                int pos = 0;
                // The scan stops at the first equal name, so a duplicate name in the XML always
                // resolves to its lower index. Label position and list position need not line up:
                // a label at index 2 of typeNames that equals the entry at index 5 gives pos = 5.
                for (int i=0;i<serviceTypeList.size();i++){
                    if (type.equals(serviceTypeList.get(i).getName())){
                        pos = i;
                        break;
                    }
                }

                // get(pos) throws if the parsed XML list is empty, since pos is then still 0.
                ServicePriceResultActivity.start(this, HtmlEscaper.escapeHtml(name),serviceTypeList.get(pos));
                break;
        }
    }

    public void showServiceTypeDialog() {
        List<String> list = new ArrayList<>();
        // The list is built from typeNames in the same order, which is what lets onSelection index
        // typeNames by position.
        list.addAll(Arrays.asList(typeNames));
        new MaterialDialog.Builder(this)
                .title(R.string.tools_service_type)
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence charSequence) {
                        service_type.setText(typeNames[position]);
                    }
                })
                .build().show();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_activity_service_price;
    }
}
