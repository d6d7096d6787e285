/*
 * Saves downloaded local weather into SQLite and rebuilds it on request. store writes one local
 * weather row under a new millisecond-timestamp id. It then writes current conditions, units, and
 * forecast days keyed from that id, plus one day row and one night row of future conditions for
 * each forecast day. loadLocalWeather takes the newest local weather row inside a freshness window
 * and reassembles the object, returning null unless the current conditions, units, forecast and
 * every day's two halves are all found. Every method shares one lazily built WeatherHelper, and
 * each database access first re-runs its table's CREATE IF NOT EXISTS statement, so tables appear
 * on first use. destroy empties every table, and destroyOld removes records downloaded more than
 * six hours ago.
 */
package com.ap.service.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.ap.model.weather.CurrentConditions;
import com.ap.model.weather.Forecast;
import com.ap.model.weather.FutureConditions;
import com.ap.model.weather.LocalWeather;
import com.ap.model.weather.Units;
import com.ap.service.Logger;
import com.ap.utils.App;
import com.ap.utils.Numbers;

/**
 * Every member is static, so callers pass a Context into each call instead of holding a store
 * object.
 */
public class WeatherStore extends AbstractStore {

  private static final Logger logger = new Logger(WeatherStore.class);

  /**
   * One helper serves all five tables. The first getInstance call creates it with that call's
   * table arguments, and every later call reuses it.
   */
  private static WeatherHelper instance;

  private static final String LOCAL_WEATHER_TABLE_NAME = "local_weather";
  private static final String FORECAST_TABLE_NAME = "forecast";
  private static final String CURRENT_CONDITIONS_TABLE_NAME = "current_conditions";
  private static final String UNITS_TABLE_NAME = "units";
  private static final String FUTURE_CONDITIONS_TABLE_NAME = "future_conditions";

  /**
   * These suffixes are appended to a forecast conditions id to key the two future-conditions rows
   * of one forecast day. For local weather id "1000" and forecast date 5, the rows are
   * "1000-5-day" and "1000-5-night".
   */
  private static final String DAY_FUTURE_CONDITIONS_KEY = "-day";
  private static final String NIGHT_FUTURE_CONDITIONS_KEY = "-night";

  /**
   * The id holds the text of the store-time milliseconds. dateDownloaded is the column the
   * freshness and age windows filter on. warningActive holds the text form of a boolean.
   * loadLocalWeather reads columns by position, so the column order here must stay in step with
   * its getString indices.
   */
  private static final String LOCAL_WEATHER_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " +
    LOCAL_WEATHER_TABLE_NAME + " (" +
    "id TEXT PRIMARY KEY, " +
    "city TEXT, " +
    "state TEXT, " +
    "watchWarnAreasUrl TEXT, " +
    "zone TEXT, " +
    "county TEXT, " +
    "warningActive TEXT, " +
    "forecastUrl TEXT, " +
    "radarUrl TEXT, " +
    "radarImageUrl TEXT, " +
    "dateDownloaded REAL, " +
    "postalCode TEXT" +
    ")";

  /**
   * Placeholders 1 to 12 follow the column list, and store binds them by these indices.
   */
  private static final String LOCAL_WEATHER_INSERT = "INSERT INTO " +
    LOCAL_WEATHER_TABLE_NAME + " (" +
    "id, " +
    "city, " +
    "state, " +
    "watchWarnAreasUrl, " +
    "zone, " +
    "county, " +
    "warningActive, " +
    "forecastUrl, " +
    "radarUrl, " +
    "radarImageUrl, " +
    "dateDownloaded, " +
    "postalCode" +
    ") VALUES (" +
    "?, " + // id
    "?, " + // city
    "?, " + // state
    "?, " + // watchWarnAreasUrl
    "?, " + // zone
    "?, " + // county
    "?, " + // warningActive
    "?, " + // forecastUrl
    "?, " + // radarUrl
    "?, " + // radarImageUrl
    "?, " + // dateDownloaded
    "?" + // postalCode
    ")";

  /**
   * Removes the single local weather row for one id. destroyOld uses it for each expired record.
   */
  private static final String LOCAL_WEATHER_DELETE = "DELETE FROM " +
    LOCAL_WEATHER_TABLE_NAME + " WHERE id = ?";

  private static final String LOCAL_WEATHER_TABLE_DROP = "DROP TABLE IF EXISTS " + LOCAL_WEATHER_TABLE_NAME;

  /**
   * Forecast rows get their own autoincrement id and point back to their record through
   * localWeatherId, so one record can own several rows. loadForecast reads url, date and day at
   * positions 2, 3 and 4.
   */
  private static final String FORECAST_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " +
    FORECAST_TABLE_NAME + " (" +
    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
    "localWeatherId TEXT, " +
    "url TEXT, " +
    "date REAL, " +
    "day TEXT" +
    ")";

  /**
   * The autoincrement id is left out, so SQLite assigns it on insert.
   */
  private static final String FORECAST_INSERT = "INSERT INTO " +
    FORECAST_TABLE_NAME + " (" +
    "localWeatherId, " +
    "url, " +
    "date, " +
    "day" +
    ") VALUES (" +
    "?, " + // localWeatherId
    "?, " + // url
    "?, " + // date
    "?" + // day
    ")";

  /**
   * Deletes every forecast day of one record in one statement, because the match is on
   * localWeatherId rather than the row id.
   */
  private static final String FORECAST_DELETE = "DELETE FROM " +
    FORECAST_TABLE_NAME + " WHERE localWeatherId = ?";

  private static final String FORECAST_TABLE_DROP = "DROP TABLE IF EXISTS " + FORECAST_TABLE_NAME;

  /**
   * The id equals the owning local weather id, which gives one row per record.
   * loadCurrentConditions reads positions 1 to 10 in this order.
   */
  private static final String CURRENT_CONDITIONS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " +
    CURRENT_CONDITIONS_TABLE_NAME + " (" +
    "id TEXT PRIMARY KEY, " +
    "url TEXT, " +
    "icon INTEGER, " +
    "windSpeed INTEGER, " +
    "windDirection TEXT, " +
    "windGust INTEGER, " +
    "observationTime REAL, " +
    "temperature INTEGER, " +
    "feelTemperature INTEGER, " +
    "weatherText TEXT, " +
    "cloudCover TEXT" +
    ")";

  private static final String CURRENT_CONDITIONS_INSERT = "INSERT INTO " +
    CURRENT_CONDITIONS_TABLE_NAME + " (" +
    "id, " +
    "url, " +
    "icon, " +
    "windSpeed, " +
    "windDirection, " +
    "windGust, " +
    "observationTime, " +
    "temperature, " +
    "feelTemperature, " +
    "weatherText, " +
    "cloudCover" +
    ") VALUES (" +
    "?, " + // id
    "?, " + // url
    "?, " + // icon
    "?, " + // windSpeed
    "?, " + // windDirection
    "?, " + // windGust
    "?, " + // observationTime
    "?, " + // temperature
    "?, " + // feelTemperature
    "?, " + // weatherText
    "?" + // cloudCover
    ")";

  private static final String CURRENT_CONDITIONS_DELETE = "DELETE FROM " +
    CURRENT_CONDITIONS_TABLE_NAME + " WHERE id = ?";

  private static final String CURRENT_CONDITIONS_TABLE_DROP = "DROP TABLE IF EXISTS " +
    CURRENT_CONDITIONS_TABLE_NAME;

  /**
   * Keyed by the local weather id like current conditions. loadUnits reads the five unit columns
   * at positions 1 to 5.
   */
  private static final String UNITS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " +
    UNITS_TABLE_NAME + " (" +
    "id TEXT PRIMARY KEY, " +
    "temperatureUnits TEXT, " +
    "distanceUnits TEXT, " +
    "speedUnits TEXT, " +
    "pressureUnits TEXT, " +
    "precisionUnits TEXT" +
    ")";

  private static final String UNITS_INSERT = "INSERT INTO " +
    UNITS_TABLE_NAME + " (" +
    "id, " +
    "temperatureUnits, " +
    "distanceUnits, " +
    "speedUnits, " +
    "pressureUnits, " +
    "precisionUnits" +
    ") VALUES (" +
    "?, " + // id
    "?, " + // temperatureUnits
    "?, " + // distanceUnits
    "?, " + // speedUnits
    "?, " + // pressureUnits
    "?" + // precisionUnits
    ")";

  private static final String UNITS_DELETE = "DELETE FROM " +
    UNITS_TABLE_NAME + " WHERE id = ?";

  private static final String UNITS_TABLE_DROP = "DROP TABLE IF EXISTS " +
    UNITS_TABLE_NAME;

  /**
   * The id has the form local weather id, a dash, the forecast date, then the day or night suffix.
   * Nothing else ties these rows to their forecast day.
   */
  private static final String FUTURE_CONDITIONS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " +
    FUTURE_CONDITIONS_TABLE_NAME + " (" +
    "id TEXT PRIMARY KEY, " +
    "shortDescription TEXT, " +
    "longDescription TEXT, " +
    "highTemperature INTEGER, " +
    "lowTemperature INTEGER, " +
    "feelHighTemperature INTEGER, " +
    "feelLowTemperature INTEGER, " +
    "url TEXT, " +
    "icon INTEGER, " +
    "windSpeed INTEGER, " +
    "windDirection TEXT, " +
    "windGust INTEGER" +
    ")";

  private static final String FUTURE_CONDITIONS_INSERT = "INSERT INTO " +
    FUTURE_CONDITIONS_TABLE_NAME + " (" +
    "id, " +
    "shortDescription, " +
    "longDescription, " +
    "highTemperature, " +
    "lowTemperature, " +
    "feelHighTemperature, " +
    "feelLowTemperature, " +
    "url, " +
    "icon, " +
    "windSpeed, " +
    "windDirection, " +
    "windGust" +
    ") VALUES (" +
    "?, " + // id
    "?, " + // shortDescription
    "?, " + // longDescription
    "?, " + // highTemperature
    "?, " + // lowTemperature
    "?, " + // feelHighTemperature
    "?, " + // feelLowTemperature
    "?, " + // url
    "?, " + // icon
    "?, " + // windSpeed
    "?, " + // windDirection
    "?" + // windGust
    ")";

  /**
   * The comparison uses LIKE so that destroyFutureConditions can pass a prefix pattern ending in %
   * and remove both halves of every day of one record.
   */
  private static final String FUTURE_CONDITIONS_DELETE = "DELETE FROM " +
    FUTURE_CONDITIONS_TABLE_NAME + " WHERE id LIKE ?";

  private static final String FUTURE_CONDITIONS_TABLE_DROP = "DROP TABLE IF EXISTS " +
    FUTURE_CONDITIONS_TABLE_NAME;

  /**
   * Synchronized, so two threads making the first call still build only one helper. The arguments
   * matter only on that first call. The table name becomes the database name handed to
   * SQLiteOpenHelper, and the create and drop statements become the ones its onCreate and
   * onUpgrade run.
   */
  private synchronized static WeatherHelper getInstance(Context context, String tableName, String tableCreate, String tableDrop) {
    if (instance == null) {
      instance = new WeatherHelper(context, tableName, tableCreate, tableDrop);
    }
    return instance;
  }

  private static SQLiteDatabase dbInstance(Context context, String tableName, String tableCreate, String tableDrop) {
    WeatherHelper weatherHelper = getInstance(context, tableName, tableCreate, tableDrop);
    // getWritableDatabase opens or creates the database file, running the helper's onCreate or
    // onUpgrade when needed.
    SQLiteDatabase db = weatherHelper.getWritableDatabase();
    // onCreate only runs the create statement the helper was built with, so this per-call create
    // is what brings the other tables into existence. IF NOT EXISTS makes it a no-op once the
    // table is there.
    db.execSQL(tableCreate);
    return db;
  }

  /**
   * Writes the parent row first, then the child rows under the same id. Nothing is returned, and a
   * later load finds the record through dateDownloaded.
   */
  public static void store(Context context, LocalWeather localWeather, String postalCode) {
    SQLiteDatabase db = dbInstance(context, LOCAL_WEATHER_TABLE_NAME, LOCAL_WEATHER_TABLE_CREATE, LOCAL_WEATHER_TABLE_DROP);
    SQLiteStatement localWeatherStatement = db.compileStatement(LOCAL_WEATHER_INSERT);

    // The current time in milliseconds as text, for example "1000". It becomes the primary key
    // here and the link key of every child row.
    String id = String.valueOf(System.currentTimeMillis());

    // SQLiteStatement.bindString throws IllegalArgumentException on a null value, so every getter
    // bound this way must return non-null text or the store fails at that line.
    localWeatherStatement.bindString(1, id);
    localWeatherStatement.bindString(2, localWeather.getCity());
    localWeatherStatement.bindString(3, localWeather.getState());
    localWeatherStatement.bindString(4, localWeather.getWatchWarnAreasUrl());
    localWeatherStatement.bindString(5, localWeather.getZone());
    localWeatherStatement.bindString(6, localWeather.getCounty());
    // Stored as the text "true" or "false". loadLocalWeather turns it back into a boolean through
    // Numbers.safeParseBoolean.
    localWeatherStatement.bindString(7, String.valueOf(localWeather.isWarningActive()));
    localWeatherStatement.bindString(8, localWeather.getForecastUrl());
    localWeatherStatement.bindString(9, localWeather.getRadarUrl());
    localWeatherStatement.bindString(10, localWeather.getRadarImageUrl());
    // This is a second clock read, so dateDownloaded can be a few milliseconds later than the id.
    // The load and cleanup windows compare against this value, not the id.
    localWeatherStatement.bindLong(11, System.currentTimeMillis());
    localWeatherStatement.bindString(12, postalCode);

    executeInsert(localWeatherStatement);

    localWeatherStatement.close();

    // The children are written only after the parent insert and statement close. Each child
    // receives the same id, which is how the load methods find them.
    storeCurrentConditions(context, id, localWeather.getCurrentConditions());
    storeForecast(context, id, localWeather.getForecast());
    storeUnits(context, id, localWeather.getUnits());
  }

  /**
   * Inserts the single current conditions row keyed by the local weather id. Numeric fields are
   * bound as doubles into INTEGER columns and read back later with getInt. observationTime is
   * bound as a long.
   */
  private static void storeCurrentConditions(Context context, String id, CurrentConditions currentConditions) {
    SQLiteDatabase db = dbInstance(context, CURRENT_CONDITIONS_TABLE_NAME, CURRENT_CONDITIONS_TABLE_CREATE, CURRENT_CONDITIONS_TABLE_DROP);
    SQLiteStatement currentConditionsStatement = db.compileStatement(CURRENT_CONDITIONS_INSERT);

    currentConditionsStatement.bindString(1, id);
    currentConditionsStatement.bindString(2, currentConditions.getUrl());
    currentConditionsStatement.bindDouble(3, currentConditions.getIcon());
    currentConditionsStatement.bindDouble(4, currentConditions.getWindSpeed());
    currentConditionsStatement.bindString(5, currentConditions.getWindDirection());
    currentConditionsStatement.bindDouble(6, currentConditions.getWindGust());
    currentConditionsStatement.bindLong(7, currentConditions.getObservationTime());
    currentConditionsStatement.bindDouble(8, currentConditions.getTemperature());
    currentConditionsStatement.bindDouble(9, currentConditions.getFeelTemperature());
    currentConditionsStatement.bindString(10, currentConditions.getWeatherText());
    currentConditionsStatement.bindString(11, currentConditions.getCloudCover());

    executeInsert(currentConditionsStatement);

    currentConditionsStatement.close();
  }

  /**
   * For each day, inserts one forecast row and then that day's daytime and nighttime conditions.
   * An empty array stores no days, and a later load then finds no forecast and returns null for
   * the whole record. A null array throws NullPointerException at the loop.
   */
  private static void storeForecast(Context context, String id, Forecast[] forecast) {
    for (Forecast forecastDay : forecast) {
      // The database handle is fetched again on every day. That call also re-runs the forecast
      // table's create statement each time.
      SQLiteDatabase db = dbInstance(context, FORECAST_TABLE_NAME, FORECAST_TABLE_CREATE, FORECAST_TABLE_DROP);
      SQLiteStatement forecastStatement = db.compileStatement(FORECAST_INSERT);

      forecastStatement.bindString(1, id);
      forecastStatement.bindString(2, forecastDay.getUrl());
      forecastStatement.bindLong(3, forecastDay.getDate());
      forecastStatement.bindString(4, forecastDay.getDay());

      executeInsert(forecastStatement);

      forecastStatement.close();

      FutureConditions dayFutureConditions = forecastDay.getDayTime();
      // Both halves share this base id and differ only by the suffix added in
      // storeFutureConditions.
      String forecastConditionsId = generateForecastConditionsId(context, id, forecastDay.getDate());
      storeFutureConditions(context, forecastConditionsId, dayFutureConditions, DAY_FUTURE_CONDITIONS_KEY);
      FutureConditions nightFutureConditions = forecastDay.getNightTime();
      storeFutureConditions(context, forecastConditionsId, nightFutureConditions, NIGHT_FUTURE_CONDITIONS_KEY);
    }
  }

  /**
   * Joins the local weather id and forecast date with a dash, so id "1000" and date 5 give
   * "1000-5". loadForecast rebuilds the same value from the stored date to find the conditions
   * again.
   */
  private static String generateForecastConditionsId(Context context, String id, long date) {
    return id + "-" + String.valueOf(date);
  }

  private static void storeFutureConditions(Context context, String id, FutureConditions futureConditions, String futureConditionsKey) {
    SQLiteDatabase db = dbInstance(context, FUTURE_CONDITIONS_TABLE_NAME, FUTURE_CONDITIONS_TABLE_CREATE, FUTURE_CONDITIONS_TABLE_DROP);
    SQLiteStatement futureConditionsStatement = db.compileStatement(FUTURE_CONDITIONS_INSERT);

    // The final key appends the suffix, so the daytime row of the example is "1000-5-day".
    futureConditionsStatement.bindString(1, id + futureConditionsKey);
    futureConditionsStatement.bindString(2, futureConditions.getShortDescription());
    futureConditionsStatement.bindString(3, futureConditions.getLongDescription());
    futureConditionsStatement.bindDouble(4, futureConditions.getHighTemperature());
    futureConditionsStatement.bindDouble(5, futureConditions.getLowTemperature());
    futureConditionsStatement.bindDouble(6, futureConditions.getFeelHighTemperature());
    futureConditionsStatement.bindDouble(7, futureConditions.getFeelLowTemperature());
    // Only this field is null-checked. Because bindString rejects null, a missing url is stored as
    // SQL NULL, and loadFutureConditions then gets null back from getString.
    if (futureConditions.getUrl() == null) {
      futureConditionsStatement.bindNull(8);
    } else {
      futureConditionsStatement.bindString(8, futureConditions.getUrl());
    }
    futureConditionsStatement.bindDouble(9, futureConditions.getIcon());
    futureConditionsStatement.bindDouble(10, futureConditions.getWindSpeed());
    futureConditionsStatement.bindString(11, futureConditions.getWindDirection());
    futureConditionsStatement.bindDouble(12, futureConditions.getWindGust());

    executeInsert(futureConditionsStatement);

    futureConditionsStatement.close();
  }

  /**
   * Inserts one units row keyed by the local weather id. All five values go through bindString, so
   * none of them may be null.
   */
  private static void storeUnits(Context context, String id, Units units) {
    SQLiteDatabase db = dbInstance(context, UNITS_TABLE_NAME, UNITS_TABLE_CREATE, UNITS_TABLE_DROP);
    SQLiteStatement unitsStatement = db.compileStatement(UNITS_INSERT);

    unitsStatement.bindString(1, id);
    unitsStatement.bindString(2, units.getTemperatureUnits());
    unitsStatement.bindString(3, units.getDistanceUnits());
    unitsStatement.bindString(4, units.getSpeedUnits());
    unitsStatement.bindString(5, units.getPressureUnits());
    unitsStatement.bindString(6, units.getPrecisionUnits());

    executeInsert(unitsStatement);

    unitsStatement.close();
  }

  /**
   * Accepts records downloaded in the last seven hours: 7 × 3,600,000 gives 25,200,000 ms before
   * now.
   */
  public static LocalWeather loadLocalWeatherForWidget(Context context) {
    // 1000 × 60 × 60 = 3,600,000, which fits in an int before it widens to long.
    long oneHour = 1000 * 60 * 60;
    String lastHour = String.valueOf(System.currentTimeMillis() - (7 * oneHour));
    return loadLocalWeather(context, lastHour);
  }

  /**
   * Same lookup with a one-hour window: anything downloaded within the last 3,600,000 ms
   * qualifies.
   */
  public static LocalWeather loadLocalWeather(Context context) {
    long oneHour = 1000 * 60 * 60;
    String lastHour = String.valueOf(System.currentTimeMillis() - oneHour);
    return loadLocalWeather(context, lastHour);
  }

  /**
   * lastValidDate is a millisecond time as text, and only rows downloaded at or after it qualify.
   * Returns null when no row qualifies or when any child part is missing.
   */
  public static LocalWeather loadLocalWeather(Context context, String lastValidDate) {
    LocalWeather localWeather = null;

    SQLiteDatabase db = dbInstance(context, LOCAL_WEATHER_TABLE_NAME, LOCAL_WEATHER_TABLE_CREATE, LOCAL_WEATHER_TABLE_DROP);
    String columns[] = null;
    // The argument is bound as text, and SQLite applies the REAL column's numeric affinity to it
    // in this comparison. The result is a numeric test of milliseconds.
    String selection = "dateDownloaded >= ?";
    String selectionArgs[] = {lastValidDate};
    String groupBy = null;
    String having = null;
    // Newest first. Only the first row is read, so the most recent download wins when several fall
    // inside the window.
    String orderBy = "dateDownloaded DESC";

    Cursor cursor = db.query(LOCAL_WEATHER_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy);

    String localWeatherId = null;

    // columns is null, so all columns come back in table order. Position 0 is the id, and
    // positions 1 to 9 follow the create statement.
    if (cursorToFirst(cursor)) {
      localWeather = new LocalWeather();
      localWeatherId = cursor.getString(0);
      localWeather.setCity(cursor.getString(1));
      localWeather.setState(cursor.getString(2));
      localWeather.setWatchWarnAreasUrl(cursor.getString(3));
      localWeather.setZone(cursor.getString(4));
      localWeather.setCounty(cursor.getString(5));
      localWeather.setWarningActive(Numbers.safeParseBoolean(cursor.getString(6)));
      localWeather.setForecastUrl(cursor.getString(7));
      localWeather.setRadarUrl(cursor.getString(8));
      localWeather.setRadarImageUrl(cursor.getString(9));
    }

    // The cursor is closed before the child lookups, each of which opens its own cursor.
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    // Both values are set together inside the block above, so this pair is non-null exactly when a
    // row was found.
    if ((localWeatherId != null) && (localWeather != null)) {
      CurrentConditions currentConditions = loadCurrentConditions(context, localWeatherId);
      Forecast forecast[] = loadForecast(context, localWeatherId);
      Units units = loadUnits(context, localWeatherId);

      // All or nothing: if any child part is absent, the partly filled parent is discarded and the
      // caller gets null.
      if ((currentConditions != null) && (forecast != null) && (units != null)) {
        localWeather.setCurrentConditions(currentConditions);
        localWeather.setForecast(forecast);
        localWeather.setUnits(units);
      } else {
        localWeather = null;
      }
    }

    return localWeather;
  }

  /**
   * Returns the ids of records downloaded more than six hours ago, newest first, at most 50 of
   * them. Returns null when there are none. destroyOld calls this once, so more than 50 old
   * records take several calls to clear.
   */
  private static String[] loadOldLocalWeatherIds(Context context) {
    String localWeatherIds[] = null;

    SQLiteDatabase db = dbInstance(context, LOCAL_WEATHER_TABLE_NAME, LOCAL_WEATHER_TABLE_CREATE, LOCAL_WEATHER_TABLE_DROP);
    String columns[] = null;
    // 1000 × 60 × 60 × 6 = 21,600,000 ms, which is still within int range before the subtraction
    // from the long clock value.
    String sixHoursAgo = String.valueOf(System.currentTimeMillis() - (1000 * 60 * 60 * 6));
    String selection = "dateDownloaded < ?";
    String selectionArgs[] = {sixHoursAgo};
    String groupBy = null;
    String having = null;
    String orderBy = "dateDownloaded DESC";
    String limit = "50";

    Cursor cursor = db.query(LOCAL_WEATHER_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

    if (cursorToFirst(cursor)) {
      // The array is sized from the cursor count. The do-while then copies column 0 of each row,
      // beginning with the row cursorToFirst already moved to.
      localWeatherIds = new String[cursor.getCount()];
      int position = 0;
      do {
        localWeatherIds[position] = cursor.getString(0);
        position++;
      } while (cursor.moveToNext());
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    return localWeatherIds;
  }

  /**
   * Looks up the row whose id is the local weather id. Returns null if there is none, which makes
   * loadLocalWeather return null.
   */
  private static CurrentConditions loadCurrentConditions(Context context, String localWeatherId) {
    CurrentConditions currentConditions = null;

    SQLiteDatabase db = dbInstance(context, CURRENT_CONDITIONS_TABLE_NAME, CURRENT_CONDITIONS_TABLE_CREATE, CURRENT_CONDITIONS_TABLE_DROP);
    String columns[] = null;
    String selection = "id = ?";
    String selectionArgs[] = {localWeatherId};
    String groupBy = null;
    String having = null;
    String orderBy = null;
    String limit = null;

    Cursor cursor = db.query(CURRENT_CONDITIONS_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

    if (cursorToFirst(cursor)) {
      currentConditions = new CurrentConditions();
      // Position 0 is the id, which the object does not carry, so reading starts at position 1.
      currentConditions.setUrl(cursor.getString(1));
      currentConditions.setIcon(cursor.getInt(2));
      currentConditions.setWindSpeed(cursor.getInt(3));
      currentConditions.setWindDirection(cursor.getString(4));
      currentConditions.setWindGust(cursor.getInt(5));
      currentConditions.setObservationTime(cursor.getLong(6));
      currentConditions.setTemperature(cursor.getInt(7));
      currentConditions.setFeelTemperature(cursor.getInt(8));
      currentConditions.setWeatherText(cursor.getString(9));
      currentConditions.setCloudCover(cursor.getString(10));
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    return currentConditions;
  }

  /**
   * Builds one Forecast per forecast row of the record, in whatever order the query returns, since
   * no orderBy is given. Returns null when there are no rows or when any day lacks its daytime or
   * nighttime conditions.
   */
  private static Forecast[] loadForecast(Context context, String localWeatherId) {
    Forecast forecast[] = null;

    SQLiteDatabase db = dbInstance(context, FORECAST_TABLE_NAME, FORECAST_TABLE_CREATE, FORECAST_TABLE_DROP);
    String columns[] = null;
    String selection = "localWeatherId = ?";
    String selectionArgs[] = {localWeatherId};
    String groupBy = null;
    String having = null;
    String orderBy = null;
    String limit = null;

    Cursor cursor = db.query(FORECAST_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

    if (cursorToFirst(cursor)) {
      forecast = new Forecast[cursor.getCount()];

      // Runs exactly getCount times and advances after each row, so the last moveToNext steps past
      // the end without reading.
      for (int i = 0; i < forecast.length; i++) {
        Forecast forecastDay = new Forecast();
        // Positions 0 and 1 are the row's own id and localWeatherId, so the day's fields start at
        // 2.
        forecastDay.setUrl(cursor.getString(2));
        forecastDay.setDate(cursor.getLong(3));
        forecastDay.setDay(cursor.getString(4));

        forecast[i] = forecastDay;

        cursor.moveToNext();
      }
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    // The future conditions are loaded in a second pass, after the forecast cursor is closed, so
    // only one cursor is open at a time.
    if (forecast != null) {
      for (int i = 0; i < forecast.length; i++) {
        Forecast forecastDay = forecast[i];
        if (forecastDay != null) {
          // Rebuilds the key that storeForecast used. This depends on the date coming back
          // unchanged through the REAL column and getLong. For example, id "1000" and date 5 give
          // "1000-5".
          String forecastConditionsId = generateForecastConditionsId(context, localWeatherId, forecastDay.getDate());
          FutureConditions dayFutureConditions = loadFutureConditions(context, forecastConditionsId, DAY_FUTURE_CONDITIONS_KEY);
          if (dayFutureConditions == null) {
            // A single missing half discards the whole forecast array. loadLocalWeather then
            // rejects the entire record.
            return null;
          }
          forecastDay.setDayTime(dayFutureConditions);
          FutureConditions nightFutureConditions = loadFutureConditions(context, forecastConditionsId, NIGHT_FUTURE_CONDITIONS_KEY);
          if (nightFutureConditions == null) {
            return null;
          }
          forecastDay.setNightTime(nightFutureConditions);
        }
      }
    }

    return forecast;
  }

  /**
   * Despite the parameter name, callers pass the forecast conditions id, such as "1000-5". The row
   * looked up is that id plus the suffix, such as "1000-5-night".
   */
  private static FutureConditions loadFutureConditions(Context context, String localWeatherId, String futureConditionsKey) {
    FutureConditions futureConditions = null;

    SQLiteDatabase db = dbInstance(context, FUTURE_CONDITIONS_TABLE_NAME, FUTURE_CONDITIONS_TABLE_CREATE, FUTURE_CONDITIONS_TABLE_DROP);
    String columns[] = null;
    String selection = "id = ?";
    String selectionArgs[] = {localWeatherId + futureConditionsKey};
    String groupBy = null;
    String having = null;
    String orderBy = null;
    String limit = null;

    Cursor cursor = db.query(FUTURE_CONDITIONS_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

    if (cursorToFirst(cursor)) {
      futureConditions = new FutureConditions();
      futureConditions.setShortDescription(cursor.getString(1));
      futureConditions.setLongDescription(cursor.getString(2));
      futureConditions.setHighTemperature(cursor.getInt(3));
      futureConditions.setLowTemperature(cursor.getInt(4));
      futureConditions.setFeelHighTemperature(cursor.getInt(5));
      futureConditions.setFeelLowTemperature(cursor.getInt(6));
      futureConditions.setUrl(cursor.getString(7));
      futureConditions.setIcon(cursor.getInt(8));
      futureConditions.setWindSpeed(cursor.getInt(9));
      futureConditions.setWindDirection(cursor.getString(10));
      futureConditions.setWindGust(cursor.getInt(11));
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    return futureConditions;
  }

  /**
   * Reads the units row keyed by the local weather id. Returns null when absent, which again makes
   * the whole load return null.
   */
  private static Units loadUnits(Context context, String localWeatherId) {
    Units units = null;

    SQLiteDatabase db = dbInstance(context, UNITS_TABLE_NAME, UNITS_TABLE_CREATE, UNITS_TABLE_DROP);
    String columns[] = null;
    String selection = "id = ?";
    String selectionArgs[] = {localWeatherId};
    String groupBy = null;
    String having = null;
    String orderBy = null;
    String limit = null;

    Cursor cursor = db.query(UNITS_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

    if (cursorToFirst(cursor)) {
      units = new Units();
      units.setTemperatureUnits(cursor.getString(1));
      units.setDistanceUnits(cursor.getString(2));
      units.setSpeedUnits(cursor.getString(3));
      units.setPressureUnits(cursor.getString(4));
      units.setPrecisionUnits(cursor.getString(5));
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    return units;
  }

  /**
   * Diagnostic only: logs the row count of each table. As a side effect, each check also creates
   * its table if it is missing.
   */
  public static void checkTables(Context context) {
    checkLocalWeatherTable(context);
    checkCurrentConditionsTable(context);
    checkForecastTable(context);
    checkFutureConditionsTable(context);
    checkUnitsTable(context);
  }

  private static void checkLocalWeatherTable(Context context) {
    SQLiteDatabase db = dbInstance(context, LOCAL_WEATHER_TABLE_NAME, LOCAL_WEATHER_TABLE_CREATE, LOCAL_WEATHER_TABLE_DROP);
    String columns[] = null;
    String selection = null;
    String selectionArgs[] = null;
    String groupBy = null;
    String having = null;
    String orderBy = null;

    Cursor cursor = db.query(LOCAL_WEATHER_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy);

    // moveToFirst is false for an empty result, which is logged as 0. Otherwise getCount gives the
    // total number of rows.
    if (cursor.moveToFirst()) {
      App.i(WeatherStore.class, "WeatherStore#checkLocalWeatherTable - Rows: " + cursor.getCount());
    } else {
      App.i(WeatherStore.class, "WeatherStore#checkLocalWeatherTable - Rows: 0");
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  /**
   * Same count logging for the current conditions table.
   */
  private static void checkCurrentConditionsTable(Context context) {
    SQLiteDatabase db = dbInstance(context, CURRENT_CONDITIONS_TABLE_NAME, CURRENT_CONDITIONS_TABLE_CREATE, CURRENT_CONDITIONS_TABLE_DROP);
    String columns[] = null;
    String selection = null;
    String selectionArgs[] = null;
    String groupBy = null;
    String having = null;
    String orderBy = null;

    Cursor cursor = db.query(CURRENT_CONDITIONS_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy);

    if (cursor.moveToFirst()) {
      App.i(WeatherStore.class, "WeatherStore#checkCurrentConditionsTable - Rows: " + cursor.getCount());
    } else {
      App.i(WeatherStore.class, "WeatherStore#checkCurrentConditionsTable - Rows: 0");
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  /**
   * Same count logging for the forecast table. There are several rows per record here, one for
   * each forecast day.
   */
  private static void checkForecastTable(Context context) {
    SQLiteDatabase db = dbInstance(context, FORECAST_TABLE_NAME, FORECAST_TABLE_CREATE, FORECAST_TABLE_DROP);
    String columns[] = null;
    String selection = null;
    String selectionArgs[] = null;
    String groupBy = null;
    String having = null;
    String orderBy = null;

    Cursor cursor = db.query(FORECAST_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy);

    if (cursor.moveToFirst()) {
      App.i(WeatherStore.class, "WeatherStore#checkForecastTable - Rows: " + cursor.getCount());
    } else {
      App.i(WeatherStore.class, "WeatherStore#checkForecastTable - Rows: 0");
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  /**
   * Same count logging for the future conditions table, which holds two rows per forecast day.
   */
  private static void checkFutureConditionsTable(Context context) {
    SQLiteDatabase db = dbInstance(context, FUTURE_CONDITIONS_TABLE_NAME, FUTURE_CONDITIONS_TABLE_CREATE, FUTURE_CONDITIONS_TABLE_DROP);
    String columns[] = null;
    String selection = null;
    String selectionArgs[] = null;
    String groupBy = null;
    String having = null;
    String orderBy = null;

    Cursor cursor = db.query(FUTURE_CONDITIONS_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy);

    if (cursor.moveToFirst()) {
      App.i(WeatherStore.class, "WeatherStore#checkFutureConditionsTable - Rows: " + cursor.getCount());
    } else {
      App.i(WeatherStore.class, "WeatherStore#checkFutureConditionsTable - Rows: 0");
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  /**
   * Same count logging for the units table.
   */
  private static void checkUnitsTable(Context context) {
    SQLiteDatabase db = dbInstance(context, UNITS_TABLE_NAME, UNITS_TABLE_CREATE, UNITS_TABLE_DROP);
    String columns[] = null;
    String selection = null;
    String selectionArgs[] = null;
    String groupBy = null;
    String having = null;
    String orderBy = null;

    Cursor cursor = db.query(UNITS_TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy);

    if (cursor.moveToFirst()) {
      App.i(WeatherStore.class, "WeatherStore#checkUnitsTable - Rows: " + cursor.getCount());
    } else {
      App.i(WeatherStore.class, "WeatherStore#checkUnitsTable - Rows: 0");
    }

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  /**
   * Removes every row from all five tables. The tables themselves stay, so later stores and loads
   * need no setup.
   */
  public static void destroy(Context context) {
    destroyLocalWeather(context);
    destroyCurrentConditions(context);
    destroyForecast(context);
    destroyFutureConditions(context);
    destroyUnits(context);
  }

  /**
   * Deletes each expired record from every table, starting with the parent row and then each child
   * table by the same id. The prefix match on future conditions reaches both halves of every
   * forecast day.
   */
  public static void destroyOld(Context context) {
    String localWeatherIds[] = loadOldLocalWeatherIds(context);

    if (localWeatherIds != null) {
      // Only logged when at least one old id was found, because loadOldLocalWeatherIds returns
      // null otherwise.
      App.i(WeatherStore.class, "WeatherStore#destroyOld - Number of Local Weather Objects to Destroy: " + localWeatherIds.length);
      for (String localWeatherId : localWeatherIds) {
        destroyLocalWeather(context, localWeatherId);
        destroyCurrentConditions(context, localWeatherId);
        destroyForecast(context, localWeatherId);
        destroyFutureConditions(context, localWeatherId);
        destroyUnits(context, localWeatherId);
      }
    }
  }

  /**
   * Deletes one parent row by exact id.
   */
  private static void destroyLocalWeather(Context context, String localWeatherId) {
    SQLiteDatabase db = dbInstance(context, LOCAL_WEATHER_TABLE_NAME, LOCAL_WEATHER_TABLE_CREATE, LOCAL_WEATHER_TABLE_DROP);
    SQLiteStatement localWeatherStatement = db.compileStatement(LOCAL_WEATHER_DELETE);

    localWeatherStatement.bindString(1, localWeatherId);

    executeDelete(localWeatherStatement);

    localWeatherStatement.close();
  }

  /**
   * SQLiteDatabase.delete with a null where clause removes all rows.
   */
  private static void destroyLocalWeather(Context context) {
    SQLiteDatabase db = dbInstance(context, LOCAL_WEATHER_TABLE_NAME, LOCAL_WEATHER_TABLE_CREATE, LOCAL_WEATHER_TABLE_DROP);
    db.delete(LOCAL_WEATHER_TABLE_NAME, null, null);
  }

  /**
   * Current conditions share the parent id, so an exact match removes that record's single row.
   */
  private static void destroyCurrentConditions(Context context, String localWeatherId) {
    SQLiteDatabase db = dbInstance(context, CURRENT_CONDITIONS_TABLE_NAME, CURRENT_CONDITIONS_TABLE_CREATE, CURRENT_CONDITIONS_TABLE_DROP);
    SQLiteStatement currentConditionsStatement = db.compileStatement(CURRENT_CONDITIONS_DELETE);

    currentConditionsStatement.bindString(1, localWeatherId);

    executeDelete(currentConditionsStatement);

    currentConditionsStatement.close();
  }

  private static void destroyCurrentConditions(Context context) {
    SQLiteDatabase db = dbInstance(context, CURRENT_CONDITIONS_TABLE_NAME, CURRENT_CONDITIONS_TABLE_CREATE, CURRENT_CONDITIONS_TABLE_DROP);
    db.delete(CURRENT_CONDITIONS_TABLE_NAME, null, null);
  }

  /**
   * Matches on localWeatherId, so all forecast days of the record go in one statement.
   */
  private static void destroyForecast(Context context, String localWeatherId) {
    SQLiteDatabase db = dbInstance(context, FORECAST_TABLE_NAME, FORECAST_TABLE_CREATE, FORECAST_TABLE_DROP);
    SQLiteStatement forecastStatement = db.compileStatement(FORECAST_DELETE);

    forecastStatement.bindString(1, localWeatherId);

    executeDelete(forecastStatement);

    forecastStatement.close();
  }

  private static void destroyForecast(Context context) {
    SQLiteDatabase db = dbInstance(context, FORECAST_TABLE_NAME, FORECAST_TABLE_CREATE, FORECAST_TABLE_DROP);
    db.delete(FORECAST_TABLE_NAME, null, null);
  }

  private static void destroyFutureConditions(Context context, String localWeatherId) {
    SQLiteDatabase db = dbInstance(context, FUTURE_CONDITIONS_TABLE_NAME, FUTURE_CONDITIONS_TABLE_CREATE, FUTURE_CONDITIONS_TABLE_DROP);
    SQLiteStatement futureConditionsStatement = db.compileStatement(FUTURE_CONDITIONS_DELETE);

    // The trailing % makes this a prefix match. "1000%" covers "1000-5-day", "1000-5-night" and
    // the rows of the record's other dates.
    futureConditionsStatement.bindString(1, localWeatherId + "%");

    executeDelete(futureConditionsStatement);

    futureConditionsStatement.close();
  }

  private static void destroyFutureConditions(Context context) {
    SQLiteDatabase db = dbInstance(context, FUTURE_CONDITIONS_TABLE_NAME, FUTURE_CONDITIONS_TABLE_CREATE, FUTURE_CONDITIONS_TABLE_DROP);
    db.delete(FUTURE_CONDITIONS_TABLE_NAME, null, null);
  }

  /**
   * Units share the parent id, so an exact match removes that record's single row.
   */
  private static void destroyUnits(Context context, String localWeatherId) {
    SQLiteDatabase db = dbInstance(context, UNITS_TABLE_NAME, UNITS_TABLE_CREATE, UNITS_TABLE_DROP);
    SQLiteStatement unitsStatement = db.compileStatement(UNITS_DELETE);

    unitsStatement.bindString(1, localWeatherId);

    executeDelete(unitsStatement);

    unitsStatement.close();
  }

  private static void destroyUnits(Context context) {
    SQLiteDatabase db = dbInstance(context, UNITS_TABLE_NAME, UNITS_TABLE_CREATE, UNITS_TABLE_DROP);
    db.delete(UNITS_TABLE_NAME, null, null);
  }

  /**
   * SQLiteOpenHelper subclass that the store keeps as its single shared instance. It holds the
   * create and drop statements of the table it was first built for.
   */
  private static class WeatherHelper extends SQLiteOpenHelper {

    /**
     * When this number is above the version stored in the database file, opening the database runs
     * onUpgrade.
     */
    private static final int DATABASE_VERSION = 4;

    private String tableCreate;
    private String tableDrop;

    public WeatherHelper(Context context, String tableName, String tableCreate, String tableDrop) {
      // The table name given here is used as the database name, and the cursor factory is null, so
      // the default cursors are used.
      super(context, tableName, null, DATABASE_VERSION);
      this.tableCreate = tableCreate;
      this.tableDrop = tableDrop;
    }

    /**
     * Runs only when the database file is first created, and only creates the table this helper
     * was built with.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { db.execSQL(tableCreate); }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // On a version change, drops the table named by the stored drop statement and recreates it.
      // The other tables are then recreated by the create statement each dbInstance call runs.
      db.execSQL(tableDrop);
      onCreate(db);
    }

  }

}
