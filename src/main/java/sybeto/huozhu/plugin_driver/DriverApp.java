/*
 * Application class for this plugin; it adds nothing to BaseApplication.
 */
package sybeto.huozhu.plugin_driver;

import sybeto.huozhu.core.BaseApplication;

public class DriverApp extends BaseApplication{
}
