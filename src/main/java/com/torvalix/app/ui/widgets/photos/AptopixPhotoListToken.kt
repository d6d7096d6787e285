/*
 * Gives Gson the full List<AptopixPhoto> type, which erasure would otherwise lose.
 */
package com.torvalix.app.ui.widgets.photos

import com.google.gson.reflect.TypeToken

class AptopixPhotoListToken : TypeToken<List<AptopixPhoto>>()
