/*
 * Serializable holder for one carousel element: every field is a nullable var that stays null
 * until set, so readers must null-check whichever fields they use.
 */
package com.jalromex.popjam.new_structure.model.dto

import com.jalromex.jellychat.StickerInfo
import com.jalromex.popjam.server.contact_book.JCUser
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost

import java.io.Serializable

class CarouselDTO : Serializable {

    var type: String? = null
    var feedItem: FeedPost? = null
    var tag: String? = null
    var stickerPack: StickerInfo? = null
    var bannerSrc: String? = null
    var description: String? = null
    var user: JCUser? = null
    var dailyChallenge: DailyChallengeDTO? = null
    var previousWinner: DailyChallengeDTO? = null
}
