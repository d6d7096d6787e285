/*
 * Holds one location's weather: place names, warning state, current conditions, forecast entries
 * and related URLs. Other code fills it through setters and reads it back through getters, and no
 * method checks or changes a value on the way.
 */
package com.ap.model.weather;

public class LocalWeather {

    private Units units;
    /**
     * The String fields start as empty strings, so their getters return "" rather than null until
     * set, while units and currentConditions stay null until assigned.
     */
    private String city = "";
    private String state = "";
    private String watchWarnAreasUrl = "";
    private String zone = "";
    private String county = "";
    /**
     * Stays false unless setWarningActive is called.
     */
    private boolean warningActive = false;
    private CurrentConditions currentConditions;
    private String forecastUrl = "";
    /**
     * Starts as five null slots. setForecast replaces the reference outright, so the array may end
     * up any length or null, and getForecast hands back that same array, so edits to it change
     * this object.
     */
    private Forecast[] forecast = new Forecast[5];
    private String radarUrl = "";
    private String radarImageUrl = "";

    public void setUnits(Units units) {
        this.units = units;
    }

    public Units getUnits() {
        return units;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setState(String state) {
        this.state = state;
    }
    
    public String getState() {
        return state;
    }

    public void setWatchWarnAreasUrl(String watchWarnAreasUrl) {
        this.watchWarnAreasUrl = watchWarnAreasUrl;
    }
    
    public String getWatchWarnAreasUrl() {
        return watchWarnAreasUrl;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
    
    public String getZone() {
        return zone;
    }

    public void setCounty(String county) {
        this.county = county;
    }
    
    public String getCounty() {
        return county;
    }

    public void setWarningActive(boolean isWarningActive) {
        this.warningActive = isWarningActive;
    }
    
    public boolean isWarningActive() {
        return warningActive;
    }

    public void setCurrentConditions(CurrentConditions currentConditions) {
        this.currentConditions = currentConditions;
    }
    
    public CurrentConditions getCurrentConditions() {
        return currentConditions;
    }

    public void setForecastUrl(String forecastUrl) {
        this.forecastUrl = forecastUrl;
    }
    
    public String getForecastUrl() {
        return forecastUrl;
    }
    
    public void setForecast(Forecast[] forecast) {
        this.forecast = forecast;
    }

    public Forecast[] getForecast() {
        return forecast;
    }
    
    public void setRadarUrl(String radarUrl) {
        this.radarUrl = radarUrl;
    }

    public String getRadarUrl() {
        return radarUrl;
    }

    public void setRadarImageUrl(String value) {
        this.radarImageUrl = value;
    }

    public String getRadarImageUrl() {
        return radarImageUrl;
    }

}
