package tv.superawesome.pj.sdk.comments.services

import tv.superawesome.pj.sdk.comments.model.CommentWrapper
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.common.result.Result

private class ParsedCommentsMapper(
    private val parse: ResponseParser<CommentWrapper>
): (result: Result<String>) -> Result<CommentWrapper> {
    /**
     * A Failure passes through unparsed; only a successful body reaches the parser.
     */
    override fun invoke(it: Result<String>): Result<CommentWrapper> =
        it.flatMap(parse::execute)
}
