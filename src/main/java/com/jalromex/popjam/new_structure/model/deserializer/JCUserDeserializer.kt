/*
 * Gson deserializer that parses the JSON object into a User through User.parseJson and returns it
 * wrapped in a JCUser; deserialize forwards to deserializeUser, and the type and context arguments
 * go unused.
 */
package com.jalromex.popjam.new_structure.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalromex.jellychat.User
import com.jalromex.popjam.server.contact_book.JCUser

import java.lang.reflect.Type

class JCUserDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): JCUser {
        return deserializeUser(json, type, context)
    }

    fun deserializeUser(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): JCUser {
        // A null element yields a null object passed on to parseJson; a non-object element makes
        // asJsonObject throw.
        val jsonObject: JsonObject? = json?.asJsonObject
        val user = User()
        user.parseJson(jsonObject)

        return JCUser(user)
    }
}
