/*
 * Replacement for SmartRefreshLayout 1.x's RefreshLayout (not served here): the one call that the
 * module's listeners make on it. SmartRefreshLayout of this folder implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setNoMoreData(boolean noMoreData);
}
