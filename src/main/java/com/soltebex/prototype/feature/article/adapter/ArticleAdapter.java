/*
 * Article rows with cover picture, title, time and author, the same rows as the article lists
 * (ArticleImgAdapter). Used for the column articles on the home page and an expert's articles.
 */
package com.soltebex.prototype.feature.article.adapter;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.module.article.adapter.ArticleImgAdapter;

import java.util.List;

public class ArticleAdapter extends ArticleImgAdapter {

    public ArticleAdapter(List<Article> data) {
        super(data);
    }
}
