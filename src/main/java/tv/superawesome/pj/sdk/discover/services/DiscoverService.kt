package tv.superawesome.pj.sdk.discover.services

import tv.superawesome.api.settings.User
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.discover.gallery.GallerySectionsModel
import tv.superawesome.pj.sdk.discover.gallery.GalleryWrapperModel
import tv.superawesome.pj.sdk.feed.model.FeedItemModel
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.parser.ResponseParser

/**
 * This config represents a service to be used
 * when making network request configurations
 * from the PJ Discovery GET call.
 */
internal class DiscoverService : BaseService() {
    override val client: NetworkEnvironment get() = requestClient

    override val executor: NetworkClient get() = networkHandler

    fun makeRequest(link: String, data: String, callback: (Any?, Throwable?) -> Unit) {
        executor
            .makeDefaultGet(link)
            .map(discoverResultMapper())
            .onComplete(
                discoverResultCallback(
                    service = this,
                    callback = callback
                )
            )
    }

    /**
     * This method is responsable to mapping the responses of the discovery calls
     * into a gallery wrapper model.
     */
    private fun discoverResultMapper(): (Result<String>) -> Result<GalleryWrapperModel> {
        // A new parser is made for each response, and only the JSON text of the result is parsed
        // into GalleryWrapperModel.
        return { result ->
            result.flatMap { json ->
                ResponseParser(GalleryWrapperModel::class.java).execute(json)
            }
        }
    }

    /**
     * Hands the parsed gallery, with the posting users attached
     * to its feed items, to the callback.
     * Will map any exceptions and pass them up.
     */
    private fun discoverResultCallback(
        service: DiscoverService,
        callback: (Any?, Throwable?) -> Unit
    ): (Result<GalleryWrapperModel>) -> Unit {
        // The callback gets either a value or an error, never both. A result that is neither
        // Success nor Failure never reaches the callback.
        return { wrapper ->
            if (wrapper is Result.Success) {
                val model = wrapper.value
                val users = model.usersDetails
                val sections = model.sections
                // Named arguments put each rebuilt list in its own field even though the order
                // differs from the constructor.
                val sortedSections = GallerySectionsModel(
                    videos = service.attachUserDetails(sections.videos, users),
                    games = service.attachUserDetails(sections.games, users),
                    mixed = service.attachUserDetails(sections.mixed, users)
                )
                // The user map is passed on as parsed. Only the sections are replaced by the
                // rebuilt ones.
                val sortedWrapper = GalleryWrapperModel(
                    usersDetails = users,
                    sections = sortedSections
                )
                callback(sortedWrapper, null)
            } else if (wrapper is Result.Failure) {
                callback(null, service.parseError(wrapper.error))
            }
        }
    }

    /**
     * This is responsable for attaching the posting user
     * to a copy of each feed item of a section.
     */
    private fun attachUserDetails(
        feedItems: List<FeedItemModel>,
        users: Map<String, User>
    ): List<FeedItemModel> {
        // postingUser is set on the object returned by copy(), not on the item taken from the
        // list.
        return feedItems.map { feedItem ->
            feedItem.copy().apply {
                // An id with no entry in users leaves postingUser null.
                postingUser = users[postingUserId]
            }
        }
    }

    /**
     * The underlying request executor/handler
     */
    lateinit var networkHandler: NetworkClient

    /**
     * The underlying request client
     */
    lateinit var requestClient: NetworkEnvironment

}
