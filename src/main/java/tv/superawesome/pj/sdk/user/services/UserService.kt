/*
 * Fetches users from the user endpoints and reports each outcome to a callback as a value and
 * error pair. Each public method builds a request from the stored environment and a caller token,
 * then sends it through the executor. The response body is parsed into UserModel or
 * UserWrapperModel. The Success or Failure result then becomes one callback call, with the value
 * on success or the parsed error on failure and the other side null. Username-to-id lookup reuses
 * the batch username lookup and picks a single id from the returned list.
 */
package tv.superawesome.pj.sdk.user.services

import tv.superawesome.api.settings.User
import tv.superawesome.api.settings.SettingsList
import tv.superawesome.api.settings.request.SettingsRequestCallbacks
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.user.network.GetUserRequest
import tv.superawesome.pj.sdk.user.network.LookUpUsersByUsernameRequest
import tv.superawesome.pj.sdk.user.network.LookUpUsersRequest
import tv.superawesome.pj.sdk.user.model.UserModel
import tv.superawesome.pj.sdk.user.model.UserWrapperModel
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.network.NetworkRequest

internal class UserService(
    override val client: NetworkEnvironment,
    override val executor: NetworkClient
) : BaseService(), SettingsRequestCallbacks {
    /**
     * The parsed UserModel is handed over as the User itself. On failure the callback gets a null
     * user.
     */
    fun fetchUserById(userId: String, token: String?, callback: (User?, Throwable?) -> Unit) {
        sendUserRequest(GetUserRequest(client, token, userId)).onComplete(toUserResultHandler(callback))
    }

    /**
     * Wraps the name in a one-item list for the batch username lookup. If the lookup succeeds but
     * no entry has that name, the callback gets null for both the id and the error.
     */
    override fun lookUpUserId(userName: String, token: String?, callback: (userId: String?, error: Throwable?) -> Unit) {
        lookUpUsersByUsername(listOf(userName), token, toUsernameLookupCallback(userName, callback))
    }

    /**
     * Both batch lookups share sendUsersRequest and toUsersResultHandler. Only the request type,
     * path and params key differ.
     */
    fun lookUpUsers(userIds: List<String?>, token: String?, callback: (SettingsList?, Throwable?) -> Unit) {
        sendUsersRequest(LookUpUsersRequest(client, token, userIds)).onComplete(toUsersResultHandler(callback))
    }

    fun lookUpUsersByUsername(userNames: List<String>, token: String?, callback: (SettingsList?, Throwable?) -> Unit) {
        sendUsersRequest(LookUpUsersByUsernameRequest(client, token, userNames)).onComplete(toUsersResultHandler(callback))
    }

    private fun toUserResultHandler(callback: (User?, Throwable?) -> Unit): ((Result<UserModel>)) -> Unit = {
        when (it) {
            is Result.Success -> callback(it.value, null)
            is Result.Failure -> callback(null, parseError(it.error))
        }
    }

    private fun toUsersResultHandler(callback: (SettingsList?, Throwable?) -> Unit): ((Result<UserWrapperModel>)) -> Unit = {
        when (it) {
            is Result.Success -> callback(it.value, null)
            is Result.Failure -> callback(null, parseError(it.error))
        }
    }

    /**
     * A transport failure passes through flatMap unchanged. A successful response is parsed into
     * UserModel, and any parse failure becomes the Failure that the handler receives.
     */
    private fun sendUserRequest(request: NetworkRequest) =
        executor.send(request).map { result ->
            result.flatMap { ResponseParser(UserModel::class.java).execute(it) }
        }

    private fun sendUsersRequest(request: NetworkRequest) =
        executor.send(request).map { result ->
            result.flatMap { ResponseParser(UserWrapperModel::class.java).execute(it) }
        }

    // Passes on the key of the first looked-up entry whose name matches, if that key is a String.
    private fun toUsernameLookupCallback(userName: String, callback: (userId: String?, error: Throwable?) -> Unit) = { settings: SettingsList?, error: Throwable? ->
        val userId = settings?.settings
            ?.filter { it.name == userName }
            ?.firstOrNull()
            ?.sortKey as? String

        callback(userId, error)
    }
}
