/*
 * Shows the patients returned by ExpertApi.getTxPatients in a list that cannot be pulled to
 * refresh, in one of two modes set by the boolean extra "key_1", which defaults to true. getTitle2
 * reads that extra and picks the title. initView builds the adapter over the patients field, and
 * then initData issues the request. On success the adapter's data is replaced; on failure an error
 * empty view is shown, and its retry runs initData again. Taps open QuestionListActivity for the
 * patient's sick id, but only in the "mine" mode.
 */
package com.soltebex.prototype.module.patient.activity;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.patient.adapter.PatientAdapter;
import com.soltebex.prototype.module.questioin.activity.QuestionListActivity;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import java.util.ArrayList;
import java.util.List;

public class MyPatientActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<TxPatient> patients = new ArrayList<>();
    private PatientAdapter patientAdapter;
    /**
     * Assigned only in getTitle2, so click handling depends on that method having run; until then
     * the value is false and every tap is ignored.
     */
    private boolean isMine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    protected String getTitle2() {
        // Besides choosing the title, this stores the mode that onItemClick checks; a missing
        // extra counts as "mine".
        isMine = getIntent().getBooleanExtra("key_1", true);
        return isMine ? "我的患者" : "添加好友";
    }

    @Override
    public void initView() {
        // Pull-to-refresh stays off, so the list changes only through initData and the retry on
        // the error view.
        srl.setEnabled(false);
        rv.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL,
                2, ContextCompat.getColor(this, R.color.background)));
        // The adapter starts on the empty patients list, so the list is empty until the request
        // answers.
        patientAdapter = new PatientAdapter(R.layout.item_list_patient, patients);
        patientAdapter.setOnItemClickListener(this);
        rv.setAdapter(patientAdapter);
    }

    @Override
    public void initData() {
        // The call object is handed to addCallList along with the other calls this activity has
        // started.
        addCallList(ExpertApi.getTxPatients(new HttpCallback2<HttpResult<List<TxPatient>>>(this, false) {
            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                // This replaces the adapter's list with the server's list, so later taps read the
                // server's items.
                patientAdapter.setNewData(result.getData());
            }

            @Override
            public void onError(TxException e) {
                // The retry calls initData again, which issues a fresh request each time it is
                // tapped.
                patientAdapter.setEmptyView(EmptyViewHelper.createErrorView(MyPatientActivity.this, rv, e, () -> {
                    initData();
                }));
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isMine) {
            return;
        }
        // The item comes from the adapter's current data, which after a successful load is the
        // list the server returned.
        TxPatient item = (TxPatient) adapter.getData().get(position);
        // A missing item or a sick id of 0 has no question list to open, so the tap does nothing.
        if (item == null || item.getSickId() == 0) {
            return;
        }
        QuestionListActivity.startWithType(this, item.getSickId());
    }
}
