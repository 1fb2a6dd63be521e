package sybeto.huozhu.plugin_driver.model;

/**
 * Posted when drivers were added: index is the home tab (kind - 1) whose lists reload.
 */
public class DriverListRefEvent {
    private int index;

    public DriverListRefEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
