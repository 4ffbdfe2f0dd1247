/*
 * Plain mutable holder for two double coordinates and a city name.
 */
package com.telvonia.locallife.utils.Location;

public class LocationBean {

    public double LocationX;
    public double LocationY;
    public String cityName;//城市
}
