/*
 * Plain holder filled by Gson from the response data; field names keep the server's snake_case
 * keys because Gson matches field names to JSON keys as written.
 */
package sybeto.huozhu.plugin_driver.model;

/**
 * A carrier, as myCarrierList and searchCarrier give it.
 */
public class PushDriverModel {
    String carrier_id;
    String enterprise_name;
    String name;
    String mobile;
    String carrier_type;

    public String getCarrier_id() {
        return carrier_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCarrier_type() {
        return carrier_type;
    }
}
