/*
 * Loads article types, article lists and single articles through ArticleManager, then passes each
 * response's data to the matching view method or the request's TxException to showError. Every
 * request's TxCall is registered with BaseContract, so one cancelTxCall stops all pending requests
 * together, for instance when the view goes away.
 */
package com.soltebex.prototype.module.mvp.article;

import com.soltebex.prototype.api.manager.ArticleManager;
import com.soltebex.prototype.api.model.ArtType;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.common.util.BaseContract;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class ArticlePresenter extends BaseContract implements ArticleContract.IPresenter {
    private ArticleContract.IView iView;

    public ArticlePresenter(ArticleContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void getArticle(String type) {
        TxCall txCall = ArticleManager.getArticleList(type, new ResponseCallback<HttpResult<List<Article>>>() {
            @Override
            public void onSuccess(HttpResult<List<Article>> result) {
                // The payload goes to the view exactly as received, so the view has to handle an
                // empty or missing list itself.
                iView.showArticleList(result.getData());
            }

            @Override
            public void onError(TxException e) {
                iView.showError(e);
            }
        });
        // The call must be registered here, or cancelTxCall could not reach it and it would keep
        // running after a cancel.
        super.addTxCall(txCall);
    }

    @Override
    public void getArticleDetail(String docId) {
        TxCall txCall = ArticleManager.getArticleDetail(docId, new ResponseCallback<HttpResult<Article>>() {
            @Override
            public void onSuccess(HttpResult<Article> result) {
                iView.showArticleDetail(result.getData());
            }

            @Override
            public void onError(TxException e) {
                iView.showError(e);
            }
        });
        super.addTxCall(txCall);
    }

    @Override
    public void getNewsType() {
        TxCall txCall = ArticleManager.getNewsType(new ResponseCallback<HttpResult<List<ArtType>>>() {
            @Override
            public void onSuccess(HttpResult<List<ArtType>> result) {
                iView.showArticleType(result.getData());
            }

            @Override
            public void onError(TxException e) {
                iView.showError(e);
            }
        });
        super.addTxCall(txCall);
    }

    /**
     * cancelAllCalls from BaseContract covers every call added through addTxCall, whichever of the
     * three requests started it.
     */
    @Override
    public void cancelTxCall() {
        cancelAllCalls();
    }
}
