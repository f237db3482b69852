/*
 * Four request phases; only the error phase carries data, its Throwable.
 */
package tv.superawesome.pj.ui.common.state

sealed class RequestResult {
    class Pending : RequestResult()
    class Loading : RequestResult()
    class Success : RequestResult()
    class ErrorResult(val error: Throwable) : RequestResult()
}
