/*
 * Gson deserializer that builds a FeedPost by creating an empty instance and letting
 * FeedPost.parseJson fill it from the element's object form; deserialize just forwards to
 * deserializePost, and the type and context arguments go unused.
 */
package com.jalromex.popjam.new_structure.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost

import java.lang.reflect.Type

class FeedPostDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): FeedPost {
        return deserializePost(json, type, context)
    }

    fun deserializePost(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): FeedPost {
        // A null element gives a null object, which is still handed to parseJson; a non-object
        // element makes asJsonObject throw.
        val jsonObject: JsonObject? = json?.asJsonObject
        val feedPost = FeedPost()
        feedPost.parseJson(jsonObject)

        return feedPost
    }
}
