package sybeto.huozhu.plugin_driver.model;

import java.util.List;

/**
 * The data of collectDriverList: one page of drivers.
 */
public class MyDriverModel {
    List<CollectDriverListModel> list;

    public List<CollectDriverListModel> getList() {
        return list;
    }
}
