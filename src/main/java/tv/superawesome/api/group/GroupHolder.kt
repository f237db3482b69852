/*
 * Declares a holder that exposes exactly one non-null group list.
 */
package tv.superawesome.api.group

interface GroupHolder{
    val group: GroupList
}
