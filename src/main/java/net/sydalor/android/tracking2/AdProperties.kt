/*
 * Holds optional ad metadata with value equality over all five fields; construction throws
 * IllegalArgumentException when the duration is negative.
 */
package net.sydalor.android.tracking2

class AdProperties(
    val title: String?,
    val durationInSeconds: Int?,
    val isMuted: Boolean?,
    val campaignId: String?,
    val creativeId: String?,
) {
    init {
        // A null duration counts as 0, so it passes.
        require((durationInSeconds ?: 0) >= 0) { "Duration should not be negative" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so null or any other type is unequal.
        if (javaClass != other?.javaClass) return false

        other as AdProperties

        if (title != other.title) return false
        if (durationInSeconds != other.durationInSeconds) return false
        if (isMuted != other.isMuted) return false
        if (campaignId != other.campaignId) return false
        if (creativeId != other.creativeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // Null fields hash as 0; with only duration 5 set, the steps give 5, 155, 4805, 148955.
        result = 31 * result + (durationInSeconds ?: 0)
        result = 31 * result + (isMuted?.hashCode() ?: 0)
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (creativeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdProperties(title=$title, durationInSeconds=$durationInSeconds, isMuted=$isMuted, " +
            "campaignId=$campaignId, creativeId=$creativeId)"
}
