/*
 * Builds the request for one user's alerts: BaseRequest receives the environment and token, and
 * the path embeds userId.
 */
package tv.superawesome.pj.sdk.alerts.requests

import tv.superawesome.pj.sdk.common.request.BaseRequest
import tv.superawesome.samobilebase.network.NetworkEnvironment

internal class AlertsRequest(
    environment: NetworkEnvironment,
    token: String,
    userId: String
) : BaseRequest(environment, token) {
    /**
     * Fetches the alerts of the signed-in user.
     */
    override val path: String = "/users/${userId}/alerts"
}
