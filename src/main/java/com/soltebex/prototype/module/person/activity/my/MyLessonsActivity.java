/*
 * Lists the signed-in user's lessons through the request, parse and adapter hooks of
 * BaseTitleListActivity. startRequest fetches the lessons with the stored token and user id.
 * parseData casts the result to MyLessonBean items, and MyLessonAdapter displays them. Tapping
 * a row opens the detail screen for that lesson's course id.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.MyLessonBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.net.service.LessonService;
import com.soltebex.prototype.feature.mine.adapter.MyLessonAdapter;
import com.soltebex.prototype.module.lesson.activity.LessonDetailActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.util.ToastUtils;

import java.util.List;

public class MyLessonsActivity extends BaseTitleListActivity {

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyLessonsActivity.class));
    }

    @Override
    protected String getTitle2() {
        return "我的课程";
    }

    @Override
    protected List parseData(Object data) {
        // Unchecked cast: the response data is expected to already be a list of MyLessonBean.
        List<MyLessonBean> items = (List<MyLessonBean>) data;
        // The returned list is ignored, so an override of processLessons can only affect the
        // result by changing the items in place.
        processLessons(items);
        return items;
    }

    /**
     * Hook for subclasses, and the default returns its input unchanged.
     */
    protected List<MyLessonBean> processLessons(List<MyLessonBean> data) {
        return data;
    }

    @Override
    protected BaseQuickAdapter<MyLessonBean, BaseViewHolder> createAdapter() {
        return new MyLessonAdapter(items);
    }

    @Override
    protected void startRequest(ApiCallback apiError) {
        // With no user, no request is made and the login screen opens instead, so the list stays
        // empty.
        if (UserManager.getUser() != null) {
            addCallList(LessonService.getMyLessons(UserManager.getConfig().getToken(),
                    UserManager.getUser().getId_(), apiError));
        } else {
            ToastUtils.show("当前未登录，请先登录账号");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyLessonBean lesson = (MyLessonBean) adapter.getData().get(position);
        // The course id is turned into a string by concatenating it with an empty string before it
        // is passed on.
        LessonDetailActivity.start(this, lesson.getCourseId() + "");
    }
}
