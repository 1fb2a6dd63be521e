/*
 * Holds the endpoint URLs for the driver and carrier features. Each is built once, when the class
 * initializes, by appending a path to `Api.BaseUrl`. Changing the base later therefore does not
 * update these public, non-final fields.
 */
package sybeto.huozhu.plugin_driver.utils;

import sybeto.huozhu.core.net.Api;

public class ApiUtils {
    public static String collectDriverList = Api.BaseUrl + "collectDriverList";//司机列表
    public static String add_collectDriverList=Api.BaseUrl+"collectDriver";
    public static String del_collectDriverList=Api.BaseUrl+"collectDriverDel";
    public static String myCarrierList=Api.BaseUrl+"myCarrierList";
    public static String addMyCarrier=Api.BaseUrl+"addMyCarrierNew";
    public static String deleteMyCarrier=Api.BaseUrl+"deleteMyCarrier";
    public static String searchCarrier=Api.BaseUrl+"searchCarrier";
    public static String checkCollectDriver = Api.BaseUrl + "checkCollectDriver";
    public static String batchImportCollectDriver = Api.BaseUrl + "batchImportCollectDriver";
}
