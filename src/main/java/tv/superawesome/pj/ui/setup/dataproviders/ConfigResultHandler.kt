package tv.superawesome.pj.ui.setup.dataproviders

import tv.superawesome.protobufs.config.models.IConfigModel

// Forwards the result of a config request to the provider.
internal class ConfigResultHandler(
    private val provider: ServerConfigProvider) : (IConfigModel?, Throwable?) -> Unit {
    /**
     * Passes both values on unchanged; the provider decides success or failure.
     */
    override fun invoke(config: IConfigModel?, e: Throwable?) {
        this.provider.getConfigHandler(config, e)
    }
}
