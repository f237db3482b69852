/*
 * Declares a read-only list of profiles that can be cloned.
 */
package tv.superawesome.api.profile

interface ProfileList{
    val profiles: List<Profile>
    fun clone(): Any
}
