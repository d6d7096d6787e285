package com.torvalix.app.models

/** Event posted on the event bus when a native display ad asks to open its click-out URL. */
data class NativoClickUrl(val url: String)
