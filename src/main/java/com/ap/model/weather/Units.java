/*
 * Holds the unit names for temperature, distance, speed, pressure and precision as plain strings,
 * with a setter and getter for each.
 */
package com.ap.model.weather;

/**
 * Stores the unit system.
 * The values indicate more specific information
 * such as the units of temperature or distance.
 */
public class Units {

    /**
     * No setter checks its input: any string, including null, is stored as given, and every field
     * is null until set.
     */
    private String temperatureUnits;

    private String distanceUnits;

    private String speedUnits;

    private String pressureUnits;

    private String precisionUnits;

    /**
     * Constructor.
     */
    public Units() {
    }

    public void setTemperatureUnits(String temperatureUnits) {
        this.temperatureUnits = temperatureUnits;
    }
    
    public String getTemperatureUnits() {
        return this.temperatureUnits;
    }

    public void setDistanceUnits(String distanceUnits) {
        this.distanceUnits = distanceUnits;
    }
    
    public String getDistanceUnits() {
        return this.distanceUnits;
    }

    public void setSpeedUnits(String speedUnits) {
        this.speedUnits = speedUnits;
    }
    
    public String getSpeedUnits() {
        return this.speedUnits;
    }

    public void setPressureUnits(String pressureUnits) {
        this.pressureUnits = pressureUnits;
    }
    
    public String getPressureUnits() {
        return this.pressureUnits;
    }

    public void setPrecisionUnits(String precisionUnits) {
        this.precisionUnits = precisionUnits;
    }

    public String getPrecisionUnits() {
        return this.precisionUnits;
    }

}
