/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served here): marks an item
 * of a multi-type list. The module calls none of its members.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
}
