package sybeto.huozhu.plugin_driver.model;

import java.util.List;

/**
 * The data of myCarrierList and searchCarrier: a list of carriers.
 */
public class PushDriverModelWrap {
    List<PushDriverModel> list;

    public List<PushDriverModel> getList() {
        return list;
    }
}
