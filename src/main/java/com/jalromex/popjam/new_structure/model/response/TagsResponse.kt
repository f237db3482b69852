/*
 * Gson-mapped body of the featured tags endpoint; tags starts as an empty list and getTags returns
 * it as is.
 */
package com.jalromex.popjam.new_structure.model.response

import com.google.gson.annotations.SerializedName
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel

import java.util.ArrayList

class TagsResponse {

    @SerializedName("tags")
    private var tags: List<SearchResultModel> = ArrayList()

    fun getTags(): List<SearchResultModel> = tags
}
