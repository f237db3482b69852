/*
 * Holds one selected search result as LiveData, which setTag replaces on the main thread to notify
 * observers.
 */
package com.jalromex.popjam.new_structure.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.jalromex.popjam.new_structure.base.BaseViewModel
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel

class TagsViewModel : BaseViewModel() {

    val tag = MutableLiveData<SearchResultModel>()

    fun setTag(tag: SearchResultModel) {
        this.tag.value = tag
    }
}
