/*
 * Empty abstract base that makes list items both `Serializable` and `MultiItemEntity` for a
 * multi-type adapter.
 */
package sybeto.huozhu.plugin_driver.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class MyMultiItem implements Serializable, MultiItemEntity {
}
