package tv.superawesome.pj.sdk.session.services

import tv.superawesome.api.comment.model.CommentModel
import tv.superawesome.pj.sdk.common.base.BaseService
import tv.superawesome.pj.sdk.common.models.LoggedUserModel
import tv.superawesome.samobilebase.common.result.Result
import tv.superawesome.samobilebase.network.NetworkEnvironment
import tv.superawesome.samobilebase.parser.ResponseParser

class SessionService: BaseService() {

    /**
     * Must be assigned before getClient runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var environment: NetworkEnvironment

    override val client: NetworkEnvironment get() {
        return environment
    }

    // parses a response body into the logged user model
    private fun parseUserResult(s: String): Result<CommentModel> {
        // A new parser is built on each call, so no parser state carries over between responses.
        return ResponseParser(LoggedUserModel::class.java).execute(s)
    }

    // parses a response body into a plain id string
    private fun parseIDResult(s: String): Result<String> {
        return ResponseParser(String::class.java).execute(s)
    }
}
