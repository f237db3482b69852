/*
 * Holds the JSON "users" array as a SettingsList of UserModel entries, empty when built without
 * arguments.
 */
package tv.superawesome.pj.sdk.user.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.settings.SettingsList

data class UserWrapperModel(
    @SerializedName("users")    override val settings: List<UserModel> = arrayListOf()
): SettingsList {
    // a copy with all values kept
    override fun clone(): SettingsList = copy()
}
