/*
 * Holds one collected-driver entry whose fields are filled through setters. The `type` and
 * `length` fields store indexes into the static `carType` and `carlength` tables.
 * `getCarType(int)` and `getCarLength(int)` turn such an index into display text, and return an
 * empty string for any index outside the table, including the -1 default.
 */
package sybeto.huozhu.plugin_driver.model;

public class CollectDriverListModel {
    String driver_id;
    String name;
    /**
     * -1 marks "not set"; `getCarType(-1)` fails the `i>=0` test and yields "".
     */
    int type=-1;//index into carType
    int length=-1;//index into carlength
    int assess;
    String plate_number;
    String pic;
    /**
     * Entries are lengths in metres kept as text; index 3 makes `getCarLength(3)` return "车长6.8米".
     */
    public static String carlength[]={"4.2","5", "6.2","6.8","7.7", "8.2", "8.7",  "9.6","11.7", "12.5", "13", "15", "16","17.5"};

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static String[] getCarType() {
        return carType;
    }

    /**
     * Replaces the table shared by every instance, so the indexes stored in existing models
     * resolve against the new array.
     */
    public static void setCarType(String[] carType) {
        CollectDriverListModel.carType = carType;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    public int getAssess() {
        return assess;
    }

    public void setAssess(int assess) {
        this.assess = assess;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public String getCarType(int i){
        // Both bounds are checked, so an index from the server that is too large or negative gives
        // "" instead of an `ArrayIndexOutOfBoundsException`.
        if (i<carType.length&&i>=0){
            return carType[i];
        }else {
            return "";
        }
    }

    public String getCarLength(int i){
        // Wraps the raw table entry in the prefix and unit; out-of-range indexes return "" without
        // the prefix, so callers can test for emptiness.
        if (i<carlength.length&&i>=0){
            return "车长" + carlength[i]+"米";
        }else {
            return "";
        }
    }
    /**
     * The table is declared after the methods that read it; as a static initializer it is set when
     * the class loads, before any method can run.
     */
    public static String[] carType = {"小型面包","中型面包","小型货车","中型货车","爬梯车","高栏","平板","箱式","高低板","保温","冷藏","危险品","自卸","面包车","棉被车","小货车厢式","中货车厢式","依维柯"};
}
