/*
 * Gson deserializer that turns a JSON tag object into a SearchResultModel filled by its parseJson;
 * deserialize forwards to deserializeTag, ignoring type and context.
 */
package com.jalromex.popjam.new_structure.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel

import java.lang.reflect.Type

class TagsDeserializer : JsonDeserializer<Any> {

    /**
     * Declared as returning Any, yet the value is always the SearchResultModel built by
     * deserializeTag.
     */
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any {
        return deserializeTag(json, type, context)
    }

    fun deserializeTag(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SearchResultModel {
        // A null element passes a null object to parseJson; a non-object element makes
        // asJsonObject throw.
        val jsonObject: JsonObject? = json?.asJsonObject
        val searchResultModel = SearchResultModel()
        searchResultModel.parseJson(jsonObject)

        return searchResultModel
    }
}
