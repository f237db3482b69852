/*
 * Gson deserializer that builds a StickerInfo by creating an empty instance and filling it with
 * StickerInfo.parseJson; deserialize forwards to deserializeSticker, and the type and context
 * arguments go unused.
 */
package com.jalromex.popjam.new_structure.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalromex.jellychat.StickerInfo

import java.lang.reflect.Type

class StickerInfoDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): StickerInfo {
        return deserializeSticker(json, type, context)
    }

    fun deserializeSticker(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): StickerInfo {
        // A null element yields a null object passed on to parseJson; a non-object element makes
        // asJsonObject throw.
        val jsonObject: JsonObject? = json?.asJsonObject
        val stickerInfo = StickerInfo()
        stickerInfo.parseJson(jsonObject)

        return stickerInfo
    }
}
