package com.ap.model.weather;

/**
 * The forecast of one day: its date (ms), its day code, and the day and night conditions.
 */
public class Forecast {

    private String url;
    private long date;
    private String day;
    private FutureConditions dayTime;
    private FutureConditions nightTime;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setDayTime(FutureConditions dayTime) {
        this.dayTime = dayTime;
    }

    public FutureConditions getDayTime() {
        return dayTime;
    }

    public void setNightTime(FutureConditions nightTime) {
        this.nightTime = nightTime;
    }

    public FutureConditions getNightTime() {
        return nightTime;
    }

    /** Forecasts are equal when they are for the same date. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Forecast && ((Forecast) o).date == date;
    }

    @Override
    public int hashCode() {
        return (int) (date ^ (date >>> 32));
    }
}
