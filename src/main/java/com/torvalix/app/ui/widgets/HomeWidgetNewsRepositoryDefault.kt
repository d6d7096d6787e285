/*
 * Captures List<HomeWidgetNews> as a Gson TypeToken, so lists deserialize despite generic type
 * erasure.
 */
package com.torvalix.app.ui.widgets

import com.google.gson.reflect.TypeToken

class HomeWidgetNewsListType : TypeToken<List<HomeWidgetNews>>()
