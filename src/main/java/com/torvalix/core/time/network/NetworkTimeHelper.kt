package com.torvalix.core.time.network

import androidx.annotation.Keep

/*-------------*
  Network time
-------------*/
/** A time server host name. */
@Keep
private const val TIME_SERVER = "time.nist.gov"
