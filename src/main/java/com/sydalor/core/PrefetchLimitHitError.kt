/*
 * An Error carrying the URL of a section whose prefetch limit was reached.
 */
package com.sydalor.core

class PrefetchLimitHitError(val sectionUrl: String): Error() {
    /**
     * The limit in the text is read from the config once, when the error is built.
     */
    override val message: String = "Prefetching limit(${CoreConfigService.getConfig2().prefetchLimit}) hit for section: $sectionUrl. Request placed in queue until next ad is placed in view."
}
