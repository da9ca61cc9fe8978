/*
 * Shows a paged list of public questions, six per page, with voice playback for spoken replies.
 * executeRequest loads page 1, onResult copies the server's current and total page into the paging
 * fields, and scrolling near the end calls loadNextPage, which appends later pages straight into
 * the adapter. Tapping an item opens its detail screen. Tapping the voice area of a spoken reply
 * plays its audio while an animation runs.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PublicQuestion;
import com.soltebex.prototype.ui.question.adapter.PublicQuestionAdapter;
import com.soltebex.prototype.module.login.base.BaseLoginListTitleActivity;
import com.soltebex.prototype.http.service.ArticleService;
import com.soltebex.prototype.toolUtils.LoadMoreScrollListener;
import com.soltebex.prototype.toolUtils.VoiceAnimationHelper;
import com.soltebex.prototype.toolUtils.VoicePlayUtils;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class ExpertConsultActivity extends BaseLoginListTitleActivity<PublicQuestion, Object> {
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ExpertConsultActivity.class));
    }

    /**
     * 每页的数据个数
     */
    private int pageSize = 6;
    /**
     * 分页当前页
     */
    private int currentIndex = 1;
    /**
     * 总页数
     */
    private int pageCount = 0;

    public int getmCurrentIndex() {
        return currentIndex;
    }

    public int getmPageCount() {
        return pageCount;
    }

    @Override
    public void initView() {
        super.initView();
        // The listener's currentPage and totalPage arguments are not used. The activity's own
        // currentIndex and pageCount decide whether another page loads.
        rv.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            protected void onLoadMore(int currentPage, int totalPage) {
                loadNextPage(true);
            }
        });
        // 点击单个item语音播放调用接口
        adapter.setOnItemChildClickListener(((baseQuickAdapter, view, position) -> {
            PublicQuestion content = (PublicQuestion) baseQuickAdapter.getItem(position);
            // Only replies flagged 1 as speech play audio, and child clicks on any other item are
            // ignored.
            if (content.getResponseIsSpeech() != 1) {
                return;
            }
            // 正在播放时不处理新的点击
            if (VoicePlayUtils.isPlaying()) {
                return;
            }
            // Clicks on other child views of the item do nothing.
            if (view.getId() == R.id.rc_voice_root) {
                final VoiceAnimationHelper voicePlayer = VoiceAnimationHelper.getInstance();
                voicePlayer.setImageView((ImageView) view.findViewById(R.id.rc_voice));
                if (voicePlayer != null) {
                    voicePlayer.startAnimation();
                    // The completion callback stops the animation, so the icon animates only while
                    // the clip plays.
                    VoicePlayUtils.play(this,
                            content.getResponse(),
                            mediaPlayer -> voicePlayer.stopAnimation());
                }
            }

        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuestionDetailActivity.start(this, items.get(position).getQuestionId() + "");
    }

    private boolean nextPage;

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<PublicQuestion, BaseViewHolder> createAdapter() {
        return new PublicQuestionAdapter(items);
    }

    @Override
    protected List convertData(Object response) {
        List<PublicQuestion> list = (List<PublicQuestion>) response;
        // The value processData returns is dropped and the original list is returned, so an
        // override takes effect only by changing the list in place.
        processData(list);
        return list;
    }

    protected List<PublicQuestion> processData(List<PublicQuestion> list) {
        return list;
    }

    public void setmCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setmPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    protected String getTitle2() {
        return "更多咨询";
    }

    @Override
    protected void executeRequest(ApiCallback error) {
        adapter.setEnableLoadMore(true);
        // A refresh resets the index to page 1 before the request, so paging restarts from the
        // top.
        this.currentIndex = 1;
        addCallList(ArticleService.getPublicQuestions(currentIndex, pageSize, error));
    }

    private void loadNextPage(boolean isFromAdapter) {
        // 先将当前页加1，再判断是否还有下一页
        currentIndex += 1;
        // For example, with pageCount 3 after the first load, later scrolls request pages 2 and 3.
        // The next scroll raises currentIndex to 4, fails this check and sends nothing, and
        // currentIndex stays 4 until a refresh.
        if (!hasMorePages(currentIndex, pageCount)) {
            return;
        }
        addCallList(ArticleService.getPublicQuestions(currentIndex, pageSize, new HttpCallback<HttpResult<List<PublicQuestion>>>() {
            @Override
            public void onSuccess(HttpResult<List<PublicQuestion>> result) {
                // Load-more on the adapter is turned off after each appended page, and further
                // pages still come through the scroll listener.
                adapter.setEnableLoadMore(false);
                adapter.addData(result.getData());
            }

            @Override
            public void onError(TxException exception) {
                // 加载失败时回退页码，下次滚动时重新请求该页
                currentIndex -= 1;
            }
        }));
    }

    @Override
    protected void onResult(HttpResult result) {
        super.onResult(result);
        // Server values override the local counters. pageCount stays 0 until the first result
        // arrives, so no next page loads before then.
        currentIndex = result.getCurrentPage();
        pageCount = result.getTotalPage();
    }

    /**
     * 判断是否更多的页
     *
     * @param pageIndex 页数
     * @param total     总共有多少页
     * @return 是否还有该页
     */
    private boolean hasMorePages(int pageIndex, int total) {
        // A page equal to the total still counts as available, for example page 3 of 3.
        if (pageIndex <= total) {
            return true;
        } else {
            return false;
        }
    }
}
