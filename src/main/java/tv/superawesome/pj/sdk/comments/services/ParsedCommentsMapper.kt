/*
 * Turns a Result holding a raw response string into a parsed comments Result. The string goes
 * through the given parser's execute by flatMap, so the parser's own Result is returned.
 */
package tv.superawesome.pj.sdk.comments.services

import tv.superawesome.api.comment.model.CommentWrapperModel
import tv.superawesome.samobilebase.parser.ResponseParser
import tv.superawesome.samobilebase.common.result.Result

private class ParsedCommentsMapper(
    private val parse: ResponseParser<CommentWrapperModel>
): (Result<String>) -> Result<CommentWrapperModel> {
    override fun invoke(it: Result<String>): Result<CommentWrapperModel> =
        it.flatMap(parse::execute)
}
