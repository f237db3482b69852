/*
 * Gson-mapped body of the carousel endpoint; the elements and usersDetails keys fill two private
 * fields that start as empty collections, and only elements is exposed.
 */
package com.jalromex.popjam.new_structure.model.response

import com.google.gson.annotations.SerializedName
import com.jalromex.popjam.new_structure.model.dto.CarouselDTO
import com.jalromex.popjam.server.contact_book.JCUser

import java.util.ArrayList
import java.util.HashMap

class CarouselResponse {

    @SerializedName("elements")
    private var elements: List<CarouselDTO> = ArrayList()

    @SerializedName("usersDetails")
    private var usersDetails: HashMap<String, JCUser> = HashMap()

    fun getElements(): List<CarouselDTO> = elements
}
