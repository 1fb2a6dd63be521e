/*
 * Replacement for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served here): a pull down
 * and a pull up at the end of the list.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
