/*
 * Lists the current user's courseware, shows a total count and opens a detail screen on tap.
 * initView builds the list and its adapter. initData fetches the courseware for the current user's
 * id, then either fills the adapter or shows an error view whose retry calls initData again. An
 * ArticlePublishedEvent received on the main thread reruns the same fetch.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CoursewareBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.http.service.ArticleService;
import com.soltebex.prototype.common.event.article.ArticlePublishedEvent;
import com.soltebex.prototype.feature.lesson.adapter.CoursewareAdapter;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.utils.TxStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLessonActivity extends BaseActivity {

    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CoursewareAdapter courseAdapter;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyLessonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The callbacks use courseAdapter and tvSum, so they depend on initView having created the
        // adapter and on the views being bound before a response arrives.
        addCallList(ArticleService.getMyCoursewares(UserManager.getCurrentUser().getId_(),
                new HttpCallback<HttpResult<List<CoursewareBean>>>(this, false) {
                    @Override
                    public void onSuccess(HttpResult<List<CoursewareBean>> result) {
                        // The count is the size of the returned list; for example, three items put
                        // 3 into the total text.
                        tvSum.setText(String.format("课件总数：%s篇", result.getData().size()));
                        courseAdapter.setNewData(result.getData());
                    }

                    @Override
                    public void onError(TxException e) {
                        // 4500: 暂无数据
                        if (e.getResultCode() == 4500) {
                            tvSum.setText(String.format("课件总数：%s篇", 0));
                        }
                        // The error view's retry action is initData itself, so a retry re-runs the
                        // whole request.
                        courseAdapter.setEmptyView(ErrorViewHelper.createErrorView(MyLessonActivity.this, rv, e, MyLessonActivity.this::initData));
                    }
                }));
    }

    @Override
    public int getViewByXml() {
        return R.layout.lesson_activity_my;
    }

    @Override
    public void initView() {

        setEventBusEnabled();
        initHook();

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_text_color));
        TxStatusBarUtil.setStatusBarDarkMode(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled later by setNewData in initData.
        courseAdapter = new CoursewareAdapter(R.layout.item_list_article_publish, new ArrayList<>());
        courseAdapter.setOnItemClickListener((adapter, view, position) ->{
            CoursewareBean bean = (CoursewareBean) adapter.getItem(position);
            // The id_ value is turned into a String by concatenation before being passed to the
            // detail screen.
            LessonDetailActivity.start(MyLessonActivity.this, bean.getId_() + "");
        });

        rv.setAdapter(courseAdapter);
    }

    @OnClick({R.id.title_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_publish:
                // Opens the upload screen; this list is refreshed afterwards through
                // publishArticleSuccess, not through an activity result.
                startAnimActivity(UploadLessonActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Reruns the whole fetch on the main thread, and a success replaces the adapter's data rather
     * than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishArticleSuccess(ArticlePublishedEvent event){
        initData();
    }

    protected void initHook() {

    }

}
