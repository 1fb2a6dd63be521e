package sybeto.huozhu.core;

/**
 * A screen's presenter. The module's screens keep their logic themselves and return null for it.
 */
public interface BasePresenter {
}
