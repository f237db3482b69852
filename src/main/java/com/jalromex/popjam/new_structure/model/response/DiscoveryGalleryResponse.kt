/*
 * Gson-mapped body of the discovery gallery endpoint, holding the sections object and a
 * string-keyed user map; both remain null when the JSON omits them, so callers must null-check
 * both getters.
 */
package com.jalromex.popjam.new_structure.model.response

import com.google.gson.annotations.SerializedName
import com.jalromex.popjam.server.contact_book.JCUser

import java.util.HashMap

class DiscoveryGalleryResponse {

    @SerializedName("sections")
    private var sections: SectionsResponse? = null

    @SerializedName("usersDetails")
    private var usersDetails: HashMap<String, JCUser>? = null

    fun getSections(): SectionsResponse? {
        return sections
    }

    fun getUsersDetails(): HashMap<String, JCUser>? {
        return usersDetails
    }
}
