/*
 * Lists radio tracks fetched from the server and opens the player at the tapped track, passing
 * along the whole list. The title from the extras becomes the screen title, with a fixed fallback
 * when it is empty. The type extra is stored but not sent with the request. The adapter shares
 * fmList, so onSuccess refills the list in place and then notifies the adapter.
 */
package com.soltebex.prototype.module.fm.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.FmApi;
import com.soltebex.prototype.api.model.FmBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.fm.adapter.FmListAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public class FmListActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private FmListAdapter adapter;
    private ArrayList<FmBean> fmList = new ArrayList<>();
    private int type;
    private String title;

    public static void start(Context context, int position, String title) {
        Intent intent = new Intent(context, FmListActivity.class);
        intent.putExtra("key_1", position);
        intent.putExtra("key_2", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_activity_fm_list;
    }

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("key_1", 0);
        title = getIntent().getStringExtra("key_2");

        adapter = new FmListAdapter(fmList);
        adapter.setOnItemClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        addCall(FmApi.getFmList(new ApiCallback<List<FmBean>>() {
            @Override
            public void onError(TxException txException) {

            }

            @Override
            public void onSuccess(List<FmBean> fms) {
                // Replaces the entries rather than appending to them, so a second load does not
                // duplicate them; an error leaves the list as it was.
                fmList.clear();
                fmList.addAll(fms);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {

            }
        }));
    }

    @Override
    protected String getTitle2() {
        // Falls back to the fixed title when the extra is missing or empty.
        return TextUtils.isEmpty(title) ? "心理电台" : title;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes both the adapter data and fmList, because they are the same list; the
        // player gets the full list and starts at that index.
        FmDetailActivity.start(this, position, fmList);
    }


}
