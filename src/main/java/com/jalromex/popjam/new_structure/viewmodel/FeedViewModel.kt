/*
 * Holds one feed post in observable LiveData so bound views update whenever setFeed replaces it on
 * the main thread.
 */
package com.jalromex.popjam.new_structure.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.jalromex.popjam.new_structure.base.BaseViewModel
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost

class FeedViewModel : BaseViewModel() {

    fun setFeed(feed: FeedPost) {
        this.feed.value = feed
    }

    val feed = MutableLiveData<FeedPost>()
}
