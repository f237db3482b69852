/*
 * Fetches a user's alerts, parses the response into an AlertWrapper and turns each alert's raw
 * JSON into a typed event chosen by the alert's name. It then fills in the posting users and the
 * referenced feed items through the user and feed services before calling back. Data moves along
 * one chain: the request, ParseAlertWrapper, AttachOwnUser (which runs resolveAlertModels) and
 * UserLookupHandler. networkClient, userService and feedService are lateinit, so they must be
 * assigned before fetchAlerts runs. The callback gets either the finished wrapper with a null
 * error, or null with the error from parseError.
 */
package tv.superawesome.pj.sdk.alerts.services

import tv.superawesome.pj.sdk.alerts.events.Alert
import tv.superawesome.pj.sdk.alerts.events.AlertWrapper
import tv.superawesome.pj.sdk.alerts.requests.AlertsRequest
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.CloseToNewLevel
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.NoEvent
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.ReachedNewLevel
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.Shake
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserFollowedYou
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserLikedYourComment
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserLikedYourPost
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserMadeYouTopHomie
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserMentionedYouInComment
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserMentionedYouInPost
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserRepliedToYourPost
import tv.superawesome.pj.sdk.alerts.events.AlertEvents.UserSharedYourPost
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.feed.services.FeedService
import tv.superawesome.pj.sdk.user.services.UserService
import tv.superawesome.api.feed.FeedItemTypes
import tv.superawesome.api.common.Owned
import tv.superawesome.api.common.Referenced
import tv.superawesome.api.profile.ProfileList
import tv.superawesome.api.settings.SettingsList
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.parser.ResponseParser

/**
 * Service that resolves the user's alerts
 */
internal class AlertsService : BaseService() {

    /**
     * Must be set before any request, because client reads it and AlertsRequest is built from
     * client.
     */
    lateinit var networkClient: NetworkEnvironment

    override val client: NetworkEnvironment
        get() = networkClient

    /**
     * Each service instance creates its own NetworkClient, and executor exposes it.
     */
    private var networkProvider = NetworkClient()

    override val executor: tv.superawesome.samobilebase.network.NetworkClient
        get() = networkProvider

    /**
     * Other services
     */
    lateinit var userService : UserService
    /**
     * Both are only used once a fetch has succeeded, inside UserLookupHandler, but they must be
     * set by then or reading them throws.
     */
    lateinit var feedService : FeedService

    /**
     * Fetches the user's alerts: parsed, typed by name, then given their posting users and feed
     * items.
     */
    fun fetchAlerts(userId: String, token: String, callback: (AlertWrapper?, Throwable?) -> Unit) {
        // Each stage takes the Result of the stage before it. The terminal onComplete is where
        // success and failure are split.
        executor.send(AlertsRequest(client, token, userId))
            .map { ParseAlertWrapper()(it) }
            .map { AttachOwnUser(this, userId)(it) }
            .onComplete { UserLookupHandler(this, userId, token, callback)(it) }
    }

    private class ParseAlertWrapper {
        operator fun invoke(result: Result<String>): Result<AlertWrapper> {
            // flatMap lets a parse failure replace a successful response, while a failed request
            // passes through as it is.
            return result.flatMap(ParseAlertJson())
        }

        private class ParseAlertJson : (String) -> Result<AlertWrapper> {
            override operator fun invoke(json: String): Result<AlertWrapper> {
                return ResponseParser(
                    AlertWrapper::class.java
                ).execute(json)
            }
        }
    }

    /**
     * For example, an alert named "userRejammedYourPost" is parsed as UserSharedYourPost, and a
     * name missing from the table is parsed as NoEvent. Each alert is replaced by a copy whose
     * type holds the parsed event.
     */
    private fun resolveAlertModels(alertWrapper: AlertWrapper, ownUserId: String): AlertWrapper {
        val alertModels = alertWrapper.items
            .map { alert ->
                val className: Class<*> = when (alert.name) {
                    "userFollowedYou" -> UserFollowedYou::class.java
                    "userRejammedYourPost" -> UserSharedYourPost::class.java
                    "userLikedYourPost" -> UserLikedYourPost::class.java
                    "userRepliedToYourPost" -> UserRepliedToYourPost::class.java
                    "closeToNewLevel" -> CloseToNewLevel::class.java
                    "reachedNewLevel" -> ReachedNewLevel::class.java
                    "userMadeYouTopHomie" -> UserMadeYouTopHomie::class.java
                    "userMentionedYouInComment" -> UserMentionedYouInComment::class.java
                    "userMentionedYouInPost" -> UserMentionedYouInPost::class.java
                    "userLikedYourPostComment" -> UserLikedYourComment::class.java
                    "shake" -> Shake::class.java
                    else -> NoEvent::class.java
                }

                // The alert's jsonData is turned back into a string so the same ResponseParser can
                // parse it into the class chosen above.
                val result = ResponseParser(className).execute(alert.jsonData.toString())
                // Alerts whose data can't be parsed are kept unchanged
                if (result is Result.Success) {
                    val item = when (val eventModel = result.value) {
                        is ReachedNewLevel -> {
                            // Level alerts get the current user's id as postingUserId, unlike
                            // other events, which keep whatever their JSON holds.
                            eventModel.copy(postingUserId = ownUserId)
                        }
                        is CloseToNewLevel -> {
                            eventModel.copy(postingUserId = ownUserId)
                        }
                        else -> eventModel
                    }

                    // This cast throws ClassCastException if a parsed event class does not
                    // implement FeedItemTypes.
                    alert.copy(type = item as FeedItemTypes)
                } else {
                    alert
                }
            }

        return alertWrapper.copy(items = alertModels)
    }

    private class AttachOwnUser(
        private val service: AlertsService,
        private val ownUserId: String
    ) {
        operator fun invoke(result: Result<AlertWrapper>): Result<AlertWrapper> {
            return result.map { service.resolveAlertModels(it, ownUserId) }
        }
    }

    private class UserLookupHandler(
        private val service: AlertsService,
        private val userId: String,
        private val token: String,
        private val callback: (AlertWrapper?, Throwable?) -> Unit
    ) {

        operator fun invoke(result: Result<AlertWrapper>) {
            when (result) {
                is Result.Success -> {
                    val alertWrapper = result.value
                    // The current user's id is always appended, even when it already appears as a
                    // posting id. The list may also contain a null if some Owned alert has no
                    // postingUserId.
                    val userIds = service.collectPostingUserIds(alertWrapper.items) + listOf(userId)
                    val feedItemIds = service.collectFeedItemIds(alertWrapper.items)

                    // The feed fetch is nested inside the user lookup, so the callback runs only
                    // after both finish. The error arguments of both are ignored, and a null
                    // result leaves the matching fields null.
                    service.userService.lookUpUsers(userIds, token) { users, _ ->
                        service.feedService.fetchFeedItems(feedItemIds, token) { feedItems, _ ->
                            val attachSettings = service.buildSettingsItemAttacher(users)
                            // Both attachers change the alert types in place and return the same
                            // Alert objects, so afterProfiles holds both kinds of data.
                            val afterSettings = attachSettings(alertWrapper.items)
                            val attachProfiles = service.buildProfileItemAttacher(feedItems)
                            val afterProfiles = attachProfiles(afterSettings)

                            val updatedWrapper = alertWrapper.copy(items = afterProfiles)
                            callback.invoke(updatedWrapper, null)
                        }
                    }
                }
                is Result.Failure -> {
                    // Failures from either the request or the parsing step arrive here, and they
                    // are passed through BaseService.parseError before reaching the caller.
                    val parsedError = service.parseError(result.error)
                    callback.invoke(null, parsedError)
                }
            }
        }
    }

    /**
     * distinct keeps each id once, including at most one null.
     */
    private fun collectPostingUserIds(alerts: List<Alert>): List<String?> =
        alerts.filter { it.type is Owned }
            .map { (it.type as? Owned)?.postingUserId }
            .distinct()

    private fun collectFeedItemIds(alerts: List<Alert>): List<String?> =
        alerts.filter { it.type is Referenced }
            .map { (it.type as? Referenced)?.feedItemId }
            .distinct()

    /**
     * An alert whose type is Referenced gets the first profile whose sortKey equals its
     * feedItemId. If nothing matches, or the list is null, feedItem is set to null and any earlier
     * value is overwritten.
     */
    private fun buildProfileItemAttacher(profileList: ProfileList?): (List<Alert>) -> List<Alert> {
        return { originalAlerts ->
            originalAlerts.map { alert ->
                val type = alert.type
                if (type is Referenced) {
                    val feedItem = profileList?.profiles
                        ?.filter { it.sortKey == type.feedItemId }
                        ?.firstOrNull()
                    type.feedItem = feedItem
                }

                alert
            }
        }
    }

    /**
     * Works the same way as the profile attacher, but matches each Owned type's postingUserId
     * against the sortKey of the settings entries and writes the result into postingUser.
     */
    private fun buildSettingsItemAttacher(settingsList: SettingsList?): (List<Alert>) -> List<Alert> {
        return { originalAlerts ->
            originalAlerts.map { alert ->
                val type = alert.type
                if (type is Owned) {
                    val user = settingsList?.settings
                        ?.filter { it.sortKey == type.postingUserId }
                        ?.firstOrNull()
                    type.postingUser = user
                }

                alert
            }
        }
    }
}
