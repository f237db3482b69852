/*
 * Serializable holder for a daily challenge, with a description, two feed posts and a user, all
 * nullable and null by default.
 */
package com.jalromex.popjam.new_structure.model.dto

import com.jalromex.popjam.server.contact_book.JCUser
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost

import java.io.Serializable

class DailyChallengeDTO : Serializable {
    var description: String? = null
    var feedItem: FeedPost? = null
    var hallOfFameFeedItem: FeedPost? = null
    var user: JCUser? = null
}
