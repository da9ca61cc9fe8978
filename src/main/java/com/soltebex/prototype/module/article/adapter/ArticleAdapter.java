/*
 * Binds each Article to a row showing its title and formatted creation time, using a layout
 * resource chosen by the caller. convert, the library's per-row hook, delegates to bindItem, which
 * a subclass can override.
 */
package com.soltebex.prototype.module.article.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {


    public ArticleAdapter(int layoutResId, List<Article> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, Article item) {

        // The view ids must exist in whatever layout is passed to the constructor.
        holder
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        bindItem(helper, item);
    }
}
