package com.soltebex.prototype.baselibrary.base.contract;

/**
 * @Description 分页接口
 */

public interface Pageable {

    //获取每页最大数量
    int getPageCount();

    //刷新
    void refresh();

    //加载更多
    void onLoadMore();
}
