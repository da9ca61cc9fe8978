/*
 * Binds Article items into one fixed news row with an image: it loads the cover image, formats the
 * creation date and fills the title, time and author texts.
 */
package com.soltebex.prototype.module.article.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.baselibrary.utils.TimeUtil;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public ArticleListAdapter(List<Article> data) {
        super(R.layout.news_item_news_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        AsyncImageView image=helper.getView(R.id.ivNews);
        // ic_launcher is passed as the fallback image resource for the cover URL.
        image.setAvatar(item.getDgUrl(),R.mipmap.ic_launcher);
        String time= TimeUtil.formatYMD(item.getCreateTime());
        String s=item.getPublisher();
        // A null or empty publisher falls back to the fixed platform label, so the author line is
        // never blank.
        if (TextUtils.isEmpty(s)){
            s="心理云平台";
        }
        helper
                .setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvTime,time)
                .setText(R.id.tvPublicer,String.format("作者：%s",s));

    }
}
