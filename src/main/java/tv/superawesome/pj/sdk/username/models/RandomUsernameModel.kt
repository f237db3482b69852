package tv.superawesome.pj.sdk.username.models

import com.google.gson.annotations.SerializedName

import tv.superawesome.api.session.RandomUsername

/**
 * A free username made by the server; the presenter reads it as username.
 */
data class RandomUsernameModel(
    @SerializedName("username") override val username: String = ""
) : RandomUsername
