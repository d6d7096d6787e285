package mnn.Android.api.data

data class ReportersResponse(
	val reporters: List<Reporter>? = null,
	val reporterImages: ArrayList<String?> = ArrayList()
) : BaseResponse() {
	/**
	 * Validates that we have at least one reporter with valid medium key
	 */
	fun hasValidReporters(): Boolean {
		// True only if some reporter has a non-blank key; null or empty lists give false.
		return reporters?.any { !it.mediumKey.isNullOrBlank() } == true
	}
}
