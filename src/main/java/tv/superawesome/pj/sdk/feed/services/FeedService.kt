/*
 * Fetches feed items by id and gives each item the details of the user who posted it.
 * fetchFeedItems builds a lookup request and sends it through the executor. It parses the JSON
 * reply into a FeedItemWrapperModel, and feedItemsHandler fills in each item's posting user before
 * calling back. Private mappers and handlers do the same parsing and callback work for single-item
 * and post-envelope replies. Every failure goes through the inherited parseError.
 */
package tv.superawesome.pj.sdk.feed.services

import tv.superawesome.api.profile.ProfileList
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.feed.lookup.FeedItemsLookupRequest
import tv.superawesome.pj.sdk.feed.model.FeedItemModel
import tv.superawesome.pj.sdk.feed.model.FeedItemWrapperModel
import tv.superawesome.pj.sdk.feed.model.IndividualFeedItemModel
import tv.superawesome.pj.sdk.feed.model.PostToFeedModel
import tv.superawesome.samobilebase.common.future.Future
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkRequest

/**
 * The environment and client are the only state, and the client and executor getters read them
 * again on each access.
 */
class FeedService(
    private var environment: NetworkEnvironment,
    private var network: NetworkClient
) : BaseService() {

    override val client: NetworkEnvironment get() {
        return environment
    }

    override val executor: NetworkClient get() {
        return network
    }

    /**
     * The callback is called with exactly one non-null argument: the enriched list on success, or
     * the parsed error on failure.
     */
    fun fetchFeedItems(
        feedItemIds: List<String?>,
        token: String?,
        callback: (ProfileList?, Throwable?) -> Unit
    ) {
        val request = FeedItemsLookupRequest(client, token, feedItemIds)
        send(request).onComplete(feedItemsHandler(callback))
    }

    /**
     * Returns a closure so the caller's callback is captured until the future completes.
     */
    private fun feedItemsHandler(callback: (ProfileList?, Throwable?) -> Unit): (Result<FeedItemWrapperModel>) -> Unit = { result ->

        when (result) {
            is Result.Success -> {
                val value = result.value
                // Attach each item's posting user from the returned user details
                val feedItems = value.profiles.map { feedItem ->
                    feedItem.copy(
                        postingUser = value.usersDetails[feedItem.postingUserId]
                    )
                }
                // copy replaces only the profile list, so usersDetails and the other wrapper
                // fields are kept.
                callback(value.copy(profiles = feedItems), null)
            }

            is Result.Failure -> {
                callback(null, parseError(result.error))
            }
        }
    }

    /**
     * Parsing runs inside flatMap, so a network Failure passes through unchanged and a parse
     * failure also becomes a Failure, and both reach the handler's Failure branch.
     */
    private fun send(request: NetworkRequest): Future<Result<FeedItemWrapperModel>> = executor.send(request).map { result ->
        result.flatMap { json ->
            ResponseParser(FeedItemWrapperModel::class.java).execute(json)
        }
    }

    /**
     * Maps a raw JSON result to a single-item result; only Success text is parsed, and a Failure
     * is kept as it is.
     */
    private object ParseStringResultMapper : (Result<String>) -> Result<IndividualFeedItemModel> {

        private object ParseFeedItemJson : (String) -> Result<IndividualFeedItemModel> {
            override fun invoke(json: String): Result<IndividualFeedItemModel> = ResponseParser(IndividualFeedItemModel::class.java).execute(json)
        }

        override fun invoke(result: Result<String>): Result<IndividualFeedItemModel> = result.flatMap(ParseFeedItemJson)
    }

    /**
     * Works like ParseStringResultMapper, but parses into the post-envelope model.
     */
    private object ParseFeedItemEnvelopeResultMapper : (Result<String>) -> Result<PostToFeedModel> {

        private object ParseFeedItemEnvelopeJson : (String) -> Result<PostToFeedModel> {
            override fun invoke(json: String): Result<PostToFeedModel> = ResponseParser(PostToFeedModel::class.java).execute(json)
        }

        override fun invoke(result: Result<String>): Result<PostToFeedModel> = result.flatMap(ParseFeedItemEnvelopeJson)
    }

    /**
     * Holds the service only to reach parseError for failures.
     */
    private class FeedItemHandler(
        private val service: FeedService,
        private val callback: (FeedItemModel?, Throwable?) -> Unit
    ) : (Result<IndividualFeedItemModel>) -> Unit {

        override fun invoke(result: Result<IndividualFeedItemModel>) {
            when (result) {
                is Result.Success -> {
                    // Destructures the item and the user map, and either may be null.
                    val (feedItem, usersDetails) = result.value
                    // A null item gives a null model with no error. If postingUserId is "u1" and
                    // the map has no "u1" key, postingUser becomes null.
                    val model = feedItem?.copy(
                        postingUser = usersDetails?.get(feedItem.postingUserId)
                    )
                    callback(model, null)
                }

                is Result.Failure -> {
                    callback(null, service.parseError(result.error))
                }
            }
        }
    }

    /**
     * Passes on the envelope's item without user enrichment, and its failures go through
     * parseError.
     */
    private class FeedItemEnvelopeHandler(
        private val service: FeedService,
        private val callback: (FeedItemModel?, Throwable?) -> Unit
    ) : (Result<PostToFeedModel>) -> Unit {

        override fun invoke(result: Result<PostToFeedModel>) {
            when (result) {
                is Result.Success -> {
                    // Takes only the first component and drops the rest of the envelope.
                    val (feedItem) = result.value
                    callback(feedItem, null)
                }

                is Result.Failure -> {
                    callback(null, service.parseError(result.error))
                }
            }
        }
    }
}
