package mnn.Android.api.data.story

/**
 * Known content ID prefixes, kept as top-level vals, not const.
 */
val CONTENT_ID_PREFIX_1 = "urn:publicid:ap.org:"
val CONTENT_ID_PREFIX_2 = "afs:Content:"
