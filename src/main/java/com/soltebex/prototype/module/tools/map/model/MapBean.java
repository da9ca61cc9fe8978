/*
 * Serializable holder for one place, with a getter and setter for each of its five fields. The
 * no-argument constructor leaves everything unset, so the strings stay null and the coordinates
 * stay 0.0 until setters run. Nothing here computes or checks values.
 */
package com.soltebex.prototype.module.tools.map.model;

import java.io.Serializable;

/**
 * A place found near the user: hospital or shop name, address, position and distance in metres.
 */
public class MapBean implements Serializable {
    private String hospital_name;
    private String hospital_area;
    private double latitude;
    private double longitude;
    /**
     * The distance is kept as the text a caller sets, not as a number. No parsing or unit
     * conversion happens here.
     */
    private String distacne;

    public MapBean() {
    }

    /**
     * Only the address and coordinates are set here, so the name and distance stay null until
     * their setters are called.
     */
    public MapBean(String hospital_area, double latitude, double longitude) {
        this.hospital_area = hospital_area;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public void setHospital_area(String hospital_area) {
        this.hospital_area = hospital_area;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDistacne() {
        return distacne;
    }

    public void setDistacne(String distacne) {
        this.distacne = distacne;
    }
}
