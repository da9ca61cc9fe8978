/*
 * Shows association publicity as a paged screen. On data load it requests the list of association
 * types, builds one AssociationPublicityFragment per type, and passes the type texts as tab labels
 * to setupViewPager along with the fragments. The labels array and the fragments list are filled
 * in the same loop, so index i in one always matches index i in the other.
 */
package com.soltebex.prototype.module.association;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.api.model.AssociationTypeBean;
import com.soltebex.prototype.common.activity.BasePageActivity;
import com.soltebex.prototype.data.api.AnnouncementApi;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class AssociationPublicityActivity extends BasePageActivity {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] labels;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AssociationPublicityActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Cleared first so that a repeated initData call does not append a second set of fragments
        // after the earlier ones.
        fragments.clear();
        addCallList(AnnouncementApi.getAssociationTypes(new HttpCallback<HttpResult<List<AssociationTypeBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<AssociationTypeBean>> result) {
                // A null or empty type list leaves the pager unset, so the screen gets no pages.
                if (result.getData() != null && result.getData().size() > 0) {
                    List<AssociationTypeBean> data = result.getData();
                    // Sized to the response so that each label slot lines up with the fragment
                    // added in the same iteration.
                    labels = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        labels[i] = data.get(i).getText();
                        String requestUrl = "数据=" + labels[i];
                        fragments.add(AssociationPublicityFragment.newInstance(data.get(i).getType()));

                    }
                    setupViewPager(labels, fragments);
                }


            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }


    @Override
    protected String getTitle2() {
        return "伦理公示";
    }

}
