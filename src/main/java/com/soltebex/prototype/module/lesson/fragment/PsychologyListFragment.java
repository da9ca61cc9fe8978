/*
 * List screen of tests built on BaseListFragment. loadNew issues the request with the base class's
 * list callback and registers the returned call. convertData passes the response through
 * unchanged. getAdapter wraps the inherited mData list in a PsychologyAdapter, so rows reflect
 * whatever the base class puts in that list.
 */
package com.soltebex.prototype.module.lesson.fragment;

import androidx.fragment.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.manager.TestManager;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.lesson.adapter.PsychologyAdapter;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ListResponseCallback;

import java.util.List;

public class PsychologyListFragment extends BaseListFragment<TestBean, List<TestBean>> {

    public static Fragment newInstance(int category) {
        return new PsychologyListFragment();
    }

    @Override
    protected void loadNew(ListResponseCallback<List<TestBean>> mListCallback) {
        // The handle from getTestList goes to addCallList, and the same callback receives the
        // result.
        TxCall call = TestManager.getTestList(mListCallback);
        addCallList(call);

    }

    @Override
    protected List<TestBean> convertData(List<TestBean> data) {
        // The response already has the row type, so it is returned as is.
        return data;
    }

    @Override
    protected BaseQuickAdapter<TestBean, BaseViewHolder> getAdapter() {
        return new PsychologyAdapter(mData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
