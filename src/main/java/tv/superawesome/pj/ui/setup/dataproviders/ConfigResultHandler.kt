package tv.superawesome.pj.ui.setup.dataproviders

import tv.superawesome.pj.ui.config.models.MediaMarker

// Forwards the result of a config request to the provider.
internal class ConfigResultHandler(
    private val provider: ServerConfigProvider) : (MediaMarker?, Throwable?) -> Unit {
    /**
     * Passes both values on unchanged; the provider decides success or failure.
     */
    override fun invoke(config: MediaMarker?, e: Throwable?) {
        this.provider.getConfigHandler(config, e)
    }
}
