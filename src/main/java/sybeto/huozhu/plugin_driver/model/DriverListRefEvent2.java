package sybeto.huozhu.plugin_driver.model;

/**
 * Posted by MainDriverActivity to its all-types list: index is the kind ("1" or "2") that reloads.
 */
public class DriverListRefEvent2 {
    private String index;

    public DriverListRefEvent2(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
