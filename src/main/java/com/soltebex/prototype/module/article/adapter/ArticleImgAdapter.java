/*
 * Binds each Article to a fixed image row that shows a thumbnail from getDgUrl, the title, the
 * formatted time and an author line. convert delegates to bindItem for every row.
 */
package com.soltebex.prototype.module.article.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.txutils.util.DateUtils;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class ArticleImgAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public ArticleImgAdapter(List<Article> data) {
        super(R.layout.news_item_news_img, data);
    }

    protected void bindItem(BaseViewHolder holder, Article item) {
        AsyncImageView ivNews = holder.getView(R.id.ivNews);
        // The launcher icon resource is passed alongside the URL to setAvatar.
        ivNews.setAvatar(item.getDgUrl(), R.mipmap.ic_launcher);
        String time = DateUtils.formatTime(item.getCreateTime());
        String publisher = item.getPublisher();
        // An empty or null publisher is replaced by the same fixed label used on the detail
        // screen, so the author line always has a name.
        if (TextUtils.isEmpty(publisher)) {
            publisher = "示例机构";
        }
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, time)
                .setText(R.id.tvPublicer, String.format("作者：%s", publisher));
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        bindItem(helper, item);
    }
}
