/*
 * Serializable holder of a latitude, a longitude, an address and a city name.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class LocationBus implements Serializable {

    public double lat;//纬度
    public double lng;//经度
    public String address;
    public String city;// 城市简称

    @Override
    public String toString() {
        // Prints numbers unquoted and strings in single quotes, so lat 31.2 with no city gives
        // lat=31.2 and city='null'.
        return "LocationBus{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
