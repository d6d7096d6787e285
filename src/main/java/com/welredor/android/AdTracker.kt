/*
 * Collects optional ad properties through a chained builder and turns them into an
 * AdPropertiesData with build. Setters that are never called leave their field null.
 */
package com.welredor.android

import androidx.annotation.Keep
import net.sydalor.android.welredor.AdPropertiesData

@Keep
class AdTracker {
    @Keep
    class AdProperties {
        @Keep
        class Builder {
            private var title: String? = null
            private var durationInSeconds: Int? = null
            private var isMuted: Boolean? = null
            private var campaignId: String? = null
            private var creativeId: String? = null

            fun setTitle(title: String?) = apply { this.title = title }

            fun setDurationInSeconds(durationInSeconds: Int?): Builder {

                // The range check treats a null duration as 0 but stores the null unchanged. A
                // value of -5 throws before anything is assigned, so the builder keeps its earlier
                // duration.
                val duration = durationInSeconds ?: 0
                if (duration < 0) {
                    throw IllegalArgumentException("Duration should not be negative")
                }

                return apply {
                    this.durationInSeconds = durationInSeconds
                }
            }

            fun setIsMuted(isMuted: Boolean?) = apply { this.isMuted = isMuted }

            fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }

            fun setCreativeId(creativeId: String?) = apply { this.creativeId = creativeId }

            /**
             * This can be called more than once; each call creates a new AdPropertiesData from the
             * fields as they are at that moment.
             */
            fun build() = AdPropertiesData(
                title = title,
                durationInSeconds = durationInSeconds,
                isMuted = isMuted,
                campaignId = campaignId,
                creativeId = creativeId
            )
        }
    }
}
