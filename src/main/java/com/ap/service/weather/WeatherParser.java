/*
 * Turns a weather XML feed into a WeatherTransport holding a LocalWeather and, when one is found,
 * the radar Media. It reads by recursive descent over one XmlPullParser. Each reader is entered on
 * its element's start tag and loops over child start tags with nextTag. It fills a model object
 * from the children it knows, skips unknown subtrees and returns on that element's end tag, so the
 * caller's loop can carry on from there. Integer fields go through Integer.parseInt, and a
 * top-level failure element discards the local weather.
 */
package com.ap.service.weather;

import android.content.Context;

import com.ap.model.Media;
import com.ap.model.weather.CurrentConditions;
import com.ap.model.weather.Forecast;
import com.ap.model.weather.FutureConditions;
import com.ap.model.weather.LocalWeather;
import com.ap.model.weather.Units;
import com.ap.model.weather.WeatherTransport;
import com.ap.service.Parsers;
import com.ap.utils.Dates;

import java.io.IOException;
import java.io.InputStream;

import mnn.Android.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WeatherParser {

	/**
	 * Element and attribute names, compared case-sensitively against getName. Several are hidden
	 * by same-named locals in the methods below, which is why some uses are qualified with
	 * WeatherParser.
	 */
	private static final String adc_database_real = "adc_database";
	private static final String failure = "failure";
	private static final String units = "units";

	private static final String temp = "temp";
	private static final String dist = "dist";
	private static final String speed = "speed";
	private static final String pres = "pres";
	private static final String prec = "prec";

	private static final String local = "local";

	private static final String city = "city";
	private static final String state = "state";
	private static final String watchwarnareas = "watchwarnareas";

	private static final String zone = "zone";
	private static final String county = "county";
	private static final String isactive = "isactive";
	private static final String url = "url";

	private static final String currentconditions = "currentconditions";

	private static final String observationtime = "observationtime";
	private static final String temperature = "temperature";
	private static final String realfeel = "realfeel";
	private static final String weathertext = "weathertext";
	private static final String weathericon = "weathericon";
	private static final String windgusts = "windgusts";
	private static final String windspeed = "windspeed";
	private static final String winddirection = "winddirection";
	private static final String cloudcover = "cloudcover";

	private static final String images = "images";

	private static final String imgurl = "imgurl";
	private static final String radar = "radar";

	private static final String forecast = "forecast";

	private static final String day = "day";
	private static final String number = "number";
	private static final String obsdate = "obsdate";
	private static final String daycode = "daycode";

	private static final String daytime = "daytime";
	private static final String txtshort = "txtshort";
	private static final String txtlong = "txtlong";
	private static final String hightemperature = "hightemperature";
	private static final String lowtemperature = "lowtemperature";
	private static final String realfeelhigh = "realfeelhigh";
	private static final String realfeellow = "realfeellow";
	private static final String nighttime = "nighttime";

	/**
	 * Namespace checked by every require call, so the root and each element passed to require must
	 * carry it; attributes are read with a null namespace instead.
	 */
	private static final String ns = "http://www.accuweather.com";

	public static WeatherTransport parse(Context context, InputStream in) throws XmlPullParserException, IOException {
		// nextTag moves past the prolog and any whitespace to the root start tag; the private
		// overload then validates that tag before reading.
		XmlPullParser parser = Parsers.getParser(in);
		parser.nextTag();
		return parse(context, parser);
	}

	private static WeatherTransport parse(Context context, XmlPullParser parser) throws XmlPullParserException, IOException {
		// The root must be the adc_database element in the namespace above; otherwise require
		// throws before anything is read.
		parser.require(XmlPullParser.START_TAG, ns, adc_database_real);
		WeatherTransport weatherTransport = parseAdcDb(context, parser);
		if (weatherTransport != null) {
			// parseAdcDb never returns null, so this check always runs; after a failure element
			// the remaining children are skipped, so the parser still ends on the root end tag.
			parser.require(XmlPullParser.END_TAG, ns, adc_database_real);
		}
		return weatherTransport;
	}

	/**
	 * Sends each top-level child to its reader. Every reader must leave the parser on that child's
	 * end tag, so the next nextTag lands on a sibling or on the root end tag, which ends the loop.
	 * Units, local, watchwarnareas, currentconditions and forecast fill the same LocalWeather, and
	 * images also yields the radar Media kept on the transport. A repeated child is read again and
	 * overwrites the earlier values.
	 */
	private static WeatherTransport parseAdcDb(Context context, XmlPullParser parser) throws XmlPullParserException, IOException {
		WeatherTransport weatherTransport = new WeatherTransport();
		LocalWeather localWeather = new LocalWeather();

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (units.equals(name)) {
				localWeather.setUnits(parseUnits(parser));
			} else if (local.equals(name)) {
				parseLocal(parser, localWeather);
			} else if (watchwarnareas.equals(name)) {
				parseWatchWarnAreas(parser, localWeather);
			} else if (currentconditions.equals(name)) {
				localWeather.setCurrentConditions(parseCurrentConditions(parser));
			} else if (images.equals(name)) {
				weatherTransport.setRadarMedia(parseRadarImages(context, parser, localWeather));
			} else if (forecast.equals(name)) {
				parseForecast(parser, localWeather);
			} else {
				// Unknown children are skipped first and the name is checked only afterwards. The
				// parser then sits on the skipped element's end tag, which carries the same name,
				// so a failure element is still recognised.
				Parsers.skipSubTree(parser);
				if (failure.equals(parser.getName())) {
					// Once failure is seen, LocalWeather becomes null even if earlier children
					// filled it, while any radar media already set on the transport is kept.
					localWeather = null;
					while (parser.nextTag() == XmlPullParser.START_TAG) {
						Parsers.skipSubTree(parser);
					}
					break;
				}
			}

		}

		weatherTransport.setLocalWeather(localWeather);
		return weatherTransport;
	}

	/**
	 * Reads up to five unit strings as raw text; a child that is absent leaves its setter
	 * uncalled.
	 */
	private static Units parseUnits(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, units);
		Units units = new Units();

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (temp.equals(name)) {
				// The parser is on the element's closing tag after nextText, and nextTag skips any
				// whitespace to the next tag. The same pattern repeats in every text field below.
				String temp = parser.nextText();
				units.setTemperatureUnits(temp);
			} else if (dist.equals(name)) {
				String dist = parser.nextText();
				units.setDistanceUnits(dist);
			} else if (speed.equals(name)) {
				String speed = parser.nextText();
				units.setSpeedUnits(speed);
			} else if (pres.equals(name)) {
				String pres = parser.nextText();
				units.setPressureUnits(pres);
			} else if (prec.equals(name)) {
				String prec = parser.nextText();
				units.setPrecisionUnits(prec);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		// From its declaration on, the local Units named units hides the tag-name constant, so
		// this check reaches the constant through the class.
		parser.require(XmlPullParser.END_TAG, ns, WeatherParser.units);
		return units;
	}

	/**
	 * Only city and state are kept, as plain text; the download task later joins them as "City,
	 * State" for the tab header.
	 */
	private static void parseLocal(XmlPullParser parser, LocalWeather localWeather) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, local);

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (city.equals(name)) {
				String city = parser.nextText();
				localWeather.setCity(city);
			} else if (state.equals(name)) {
				String state = parser.nextText();
				localWeather.setState(state);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, ns, local);
	}

	private static void parseWatchWarnAreas(XmlPullParser parser, LocalWeather localWeather) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, watchwarnareas);

		// zone and county are attributes of the start tag, so they must be read before nextTag
		// moves off it, and a missing one is stored as null. Each local is already in scope in its
		// own initialiser, so the constants are reached through the class.
		String zone = parser.getAttributeValue(null, WeatherParser.zone);
		localWeather.setZone(zone);

		String county = parser.getAttributeValue(null, WeatherParser.county);
		localWeather.setCounty(county);

		// isactive must be present and a decimal integer for parseInt. Only 1 counts as active, so
		// "0" and "2" both give false.
		String isActiveText = parser.getAttributeValue(null, WeatherParser.isactive);
		int isActiveNumber = Integer.parseInt(isActiveText);
		boolean isActive = (isActiveNumber == 1);
		localWeather.setWarningActive(isActive);

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (WeatherParser.url.equals(name)) {
				String watchWarnAreasUrl = parser.nextText();
				localWeather.setWatchWarnAreasUrl(watchWarnAreasUrl);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, ns, watchwarnareas);
	}

	/**
	 * url gives the radar page link, and each radar child is searched for an image of the wanted
	 * size. A radar child with no matching image leaves the stored radar image URL as it was but
	 * resets the returned Media to null, so the result reflects only the last radar child.
	 */
	private static Media parseRadarImages(Context context, XmlPullParser parser, LocalWeather localWeather) throws XmlPullParserException,
			IOException {
		Media radarImage = null;
		parser.require(XmlPullParser.START_TAG, ns, images);

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (url.equals(name)) {
				String url = parser.nextText();
				localWeather.setRadarUrl(url);
			} else if (radar.equals(name)) {
				radarImage = parseRadarImages(context, parser);
				if (radarImage != null) {
					localWeather.setRadarImageUrl(radarImage.getUrl());
				}
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, ns, images);
		return radarImage;
	}

	/**
	 * Keeps the last imgurl whose text contains the dimensions string resource, so with several
	 * matches the later one wins; returns null when none match. The size filter is a plain
	 * substring test, set by the resource rather than here.
	 */
	private static Media parseRadarImages(Context context, XmlPullParser parser) throws XmlPullParserException, IOException {
		Media radarImage = null;
		parser.require(XmlPullParser.START_TAG, ns, radar);

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (imgurl.equals(name)) {
				String url = parser.nextText();
				if (url.contains(context.getString(R.string.accu_weather_radar_image_dimensions))) {
					radarImage = new Media(url);
				}
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, ns, radar);
		return radarImage;
	}

	/**
	 * observationtime goes through Dates.parseObservationTime, winddirection and cloudcover stay
	 * as text, and the other numeric fields go through parseInt. The icon number and the direction
	 * text later choose the bitmaps in the download task.
	 */
	private static CurrentConditions parseCurrentConditions(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, currentconditions);
		CurrentConditions currentConditions = new CurrentConditions();

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (url.equals(name)) {
				String url = parser.nextText();
				currentConditions.setUrl(url);
			} else if (observationtime.equals(name)) {
				String observationTime = parser.nextText();
				currentConditions.setObservationTime(Dates.parseObservationTime(observationTime));
			} else if (temperature.equals(name)) {
				String temperature = parser.nextText();
				// Text such as "72" parses to 72. An empty or decimal value such as "72.5" throws
				// NumberFormatException, which is unchecked and ends the whole parse; the same
				// holds for every parseInt in this class.
				int value = Integer.parseInt(temperature);
				currentConditions.setTemperature(value);
			} else if (realfeel.equals(name)) {
				String realFeel = parser.nextText();
				int value = Integer.parseInt(realFeel);
				currentConditions.setFeelTemperature(value);
			} else if (weathertext.equals(name)) {
				String weatherText = parser.nextText();
				currentConditions.setWeatherText(weatherText);
			} else if (weathericon.equals(name)) {
				String weatherIcon = parser.nextText();
				int value = Integer.parseInt(weatherIcon);
				currentConditions.setIcon(value);
			} else if (windgusts.equals(name)) {
				String windGust = parser.nextText();
				int value = Integer.parseInt(windGust);
				currentConditions.setWindGust(value);
			} else if (windspeed.equals(name)) {
				String windSpeed = parser.nextText();
				int value = Integer.parseInt(windSpeed);
				currentConditions.setWindSpeed(value);
			} else if (winddirection.equals(name)) {
				String windDirection = parser.nextText();
				currentConditions.setWindDirection(windDirection);
			} else if (cloudcover.equals(name)) {
				String cloudCover = parser.nextText();
				currentConditions.setCloudCover(cloudCover);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, ns, currentconditions);
		return currentConditions;
	}

	private static void parseForecast(XmlPullParser parser, LocalWeather localWeather) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, forecast);
		// Five fixed slots indexed by each day's number attribute; days that never appear stay
		// null.
		Forecast[] forecast = new Forecast[5];

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (url.equals(name)) {
				String url = parser.nextText();
				localWeather.setForecastUrl(url);
			} else if (day.equals(name)) {
				// number here is still the attribute-name constant, because the local int of the
				// same name is declared only on the next line. The attribute must be read while
				// the parser is still on the day's start tag.
				String numberText = parser.getAttributeValue(null, number);
				final int number = Integer.parseInt(numberText);

				Forecast dayForecast = parseFutureConditions(parser);
				// Day numbers are 1-based: number="1" fills slot 0 and number="5" fills slot 4. A
				// repeated number overwrites the earlier day, and a value outside 1 to 5 throws
				// ArrayIndexOutOfBoundsException.
				forecast[number - 1] = dayForecast;
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		// The array is stored even when some or all slots are empty, replacing any earlier
		// forecast.
		localWeather.setForecast(forecast);

		parser.require(XmlPullParser.END_TAG, ns, WeatherParser.forecast);
	}

	/**
	 * Builds one day from its children. daytime and nighttime each become a FutureConditions, and
	 * url is the link a tap on that day's icon opens in the download task.
	 */
	private static Forecast parseFutureConditions(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, day);
		Forecast forecast = new Forecast();

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (url.equals(name)) {
				String url = parser.nextText();
				forecast.setUrl(url);
			} else if (obsdate.equals(name)) {
				String observationTime = parser.nextText();
				forecast.setDate(Dates.parseObservationDate(observationTime));
			} else if (daycode.equals(name)) {
				String dayCode = parser.nextText();
				forecast.setDay(dayCode);
			} else if (daytime.equals(name)) {
				FutureConditions dayTime = parseFutureTimeConditions(parser);
				forecast.setDayTime(dayTime);
			} else if (WeatherParser.nighttime.equals(name)) {
				FutureConditions nightTime = parseFutureTimeConditions(parser);
				forecast.setNightTime(nightTime);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, ns, day);
		return forecast;
	}

	/**
	 * Unlike the other readers, it checks no tag names. It reads the children of whichever element
	 * it is called on and returns on that element's end tag, where the caller's require then
	 * checks the name. Fields missing from the element leave their setters uncalled.
	 */
	private static FutureConditions parseFutureTimeConditions(XmlPullParser parser) throws XmlPullParserException, IOException {
		FutureConditions futureConditions = new FutureConditions();

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (txtshort.equals(name)) {
				String shortWeatherDescription = parser.nextText();
				futureConditions.setShortDescription(shortWeatherDescription);
			} else if (txtlong.equals(name)) {
				String longWeatherDescription = parser.nextText();
				futureConditions.setLongDescription(longWeatherDescription);
			} else if (weathericon.equals(name)) {
				String weatherIcon = parser.nextText();
				int value = Integer.parseInt(weatherIcon);
				futureConditions.setIcon(value);
			} else if (hightemperature.equals(name)) {
				String highTemperature = parser.nextText();
				int value = Integer.parseInt(highTemperature);
				futureConditions.setHighTemperature(value);
			} else if (lowtemperature.equals(name)) {
				String lowTemperature = parser.nextText();
				int value = Integer.parseInt(lowTemperature);
				futureConditions.setLowTemperature(value);
			} else if (realfeelhigh.equals(name)) {
				String highFeelTemperature = parser.nextText();
				int value = Integer.parseInt(highFeelTemperature);
				futureConditions.setFeelHighTemperature(value);
			} else if (realfeellow.equals(name)) {
				String lowFeelTemperature = parser.nextText();
				int value = Integer.parseInt(lowFeelTemperature);
				futureConditions.setFeelLowTemperature(value);
			} else if (windspeed.equals(name)) {
				String windSpeed = parser.nextText();
				int value = Integer.parseInt(windSpeed);
				futureConditions.setWindSpeed(value);
			} else if (winddirection.equals(name)) {
				String windDirection = parser.nextText();
				futureConditions.setWindDirection(windDirection);
			} else if (windgusts.equals(name)) {
				String windGust = parser.nextText();
				int value = Integer.parseInt(windGust);
				futureConditions.setWindGust(value);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		return futureConditions;
	}
}
