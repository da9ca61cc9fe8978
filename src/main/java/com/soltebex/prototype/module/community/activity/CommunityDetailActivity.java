/*
 * Shows one community post by id, with its images, liker avatars, like and comment counts and
 * replies, and lets the user post a comment on it. launch puts the id in the intent extra "key_1",
 * initView reads it back into communityId, and initData fetches the detail with that id and hands
 * the result to showDetail, which fills every bound view. sendComment checks the input, posts it
 * with the same id and, on success, calls initData again so the page is rebuilt with the new reply
 * list. initData therefore relies on communityId having been set by initView.
 */
package com.soltebex.prototype.module.community.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.CommunityApi;
import com.soltebex.prototype.api.model.result.CommunityDetailResult;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.community.adapter.CommunityReplyAdapter;
import com.soltebex.prototype.view.ApproveListLayout;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends BaseTitleActivity {
    /**
     * Post id taken from the launching intent; used both to load the detail and to send comments.
     */
    private String communityId;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ngvImages)
    NineGridView ngvImages;

    @BindView(R.id.approveList)
    ApproveListLayout approveList;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;

    @BindView(R.id.edtComment)
    CleanableEditText edtComment;
    @BindView(R.id.tvComment)
    TextView tvComment;

    public static void launch(Context context, String communityId) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        // This key must match the one read in initView, otherwise communityId stays null.
        intent.putExtra("key_1", communityId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "社区详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    public void initView() {
        communityId = getIntent().getStringExtra("key_1");
        // With nested scrolling off, the reply list moves with the enclosing scroll container
        // instead of scrolling on its own.
        rvComment.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // The call is registered through addCall; only the success path renders anything, through
        // showDetail.
        addCall(CommunityApi.getCommunityDetail(communityId, new HttpCallback2<CommunityDetailResult<CommunityDetailResult.DetailBean>>() {
            @Override
            public void onSuccess(CommunityDetailResult<CommunityDetailResult.DetailBean> result) {
                showDetail(result);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Expects result.getData() to be non-null; the reply list from result.getReply() goes to the
     * adapter as it is.
     */
    private void showDetail(CommunityDetailResult<CommunityDetailResult.DetailBean> result) {
        CommunityDetailResult.DetailBean data = result.getData();
        tvTitle.setText(data.getTitle());
        tvDate.setText(data.getCreateTime());
        tvContent.setText(data.getContent());

        // purls is a comma-separated list of image URLs, and each URL serves as both thumbnail and
        // full-size image; e.g. "a.jpg,b.jpg" gives two ImageInfo entries. When it is null or
        // empty, no grid adapter is set here.
        String purls = data.getPurls();
        if (!TextUtils.isEmpty(purls)) {
            List<ImageInfo> imageInfo = new ArrayList<>();
            String[] split = purls.split(",");
            for (String url : split) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            ngvImages.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
        }

        // Avatars of users who liked the post; the layout is hidden when this list is null or
        // empty, and loadAvatars is still called with the empty list in that case.
        List<CommunityDetailResult.LikeBean> like = result.getLike();
        List<String> imgUrls = new ArrayList<>();
        if (like != null && like.size() > 0) {
            for (int i = 0; i < like.size(); i++) {
                imgUrls.add(like.get(i).getHeadUrl());
            }
            approveList.setVisibility(View.VISIBLE);
            approveList.loadAvatars(imgUrls);
        } else {
            approveList.setVisibility(View.GONE);
            approveList.loadAvatars(imgUrls);
        }

        tvLikeCount.setText("已有" + data.getLikeCount() + "人点赞");
        tvCommentCount.setText("共" + data.getCommentCount() + "条评论");
        List<CommunityDetailResult.ReplyBean> reply = result.getReply();
        // A new adapter and layout manager are made on every call, so the reload after a comment
        // replaces the whole reply list.
        CommunityReplyAdapter adapter = new CommunityReplyAdapter(reply);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
    }

    /**
     * One handler for three views: a tap on the scroll area hides the keyboard, a tap on the
     * comment bar does nothing and so leaves the keyboard open, and the send text calls
     * sendComment.
     */
    @OnClick({R.id.scrollContainer, R.id.llCommentContent, R.id.tvComment})
    public void onCommentClick(View view) {
        switch (view.getId()) {
            case R.id.scrollContainer:
                hideSoftInput();
                break;
            case R.id.llCommentContent:
                break;
            case R.id.tvComment:
                sendComment();
                break;
        }
    }

    /**
     * Checks the trimmed text before sending: empty text gets one message, and a length under 3 or
     * over 1000 characters gets another; e.g. "ab" is rejected and "abc" is sent.
     */
    private void sendComment() {
        String content = edtComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        if (content.length() < 3 || content.length() > 1000) {
            ToastUtils.show("评论内容应为3-1000个字");
            return;
        }
        // The send button stays disabled until the request ends either way, so repeated taps
        // cannot post the same comment twice.
        tvComment.setEnabled(false);
        // The input is cleared only on success, so the text is kept if the send fails.
        hideSoftInput();
        // Only the id and the text are filled in; the two null arguments are passed to
        // updateCommunity as they are.
        addCall(CommunityApi.updateCommunity(communityId, content, null, null, new HttpCallback2<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ToastUtils.show("评论发送成功");
                edtComment.setText("");
                // Reloads the detail so the new reply and the new comment count appear.
                initData();
                tvComment.setEnabled(true);
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("评论发送失败");
                tvComment.setEnabled(true);
            }
        }));
    }
}
