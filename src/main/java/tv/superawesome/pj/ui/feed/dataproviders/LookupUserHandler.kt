/*
 * Forwards a user lookup result and error to the provider's lookupUserHandler.
 */
package tv.superawesome.pj.ui.feed.dataproviders

private class LookupUserHandler(private val provider: AbstractFeedDataProvider) : (String?, Throwable?) -> Unit {
    override fun invoke(userId: String?, e: Throwable?) {
        provider.lookupUserHandler(userId, e)
    }
}
