/*
 * Supplies the base service with its network environment and request client through overrides that
 * read two lateinit fields, so both must be assigned before either getter runs.
 */
package tv.superawesome.pj.sdk.stats.services

import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.samobilebase.network.NetworkClient
import tv.superawesome.samobilebase.network.NetworkEnvironment

class StatsService: BaseService() {

    lateinit var environment: NetworkEnvironment
    lateinit var requestSender: NetworkClient

    override val client: NetworkEnvironment get() {
        return environment
    }

    override val executor: NetworkClient get() {
        return requestSender
    }
}
