/*
 * Builds a component for each view model instance and field-injects the instance while the base
 * constructor runs, which is before the subclass's own initializers. Only the four listed
 * subclasses get injected.
 */
package com.jalromex.popjam.new_structure.base

import android.arch.lifecycle.ViewModel

import com.jalromex.popjam.new_structure.di.component.DaggerPostComponent
import com.jalromex.popjam.new_structure.di.module.NetworkModule
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel
import com.jalromex.popjam.new_structure.viewmodel.PostViewModel
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel

abstract class BaseViewModel : ViewModel() {

    /**
     * This must stay above the init block, because initializers run in textual order and inject()
     * would otherwise meet a null component.
     */
    private val component = DaggerPostComponent.builder()
            .setModule(NetworkModule)
            .build()

    init {
        inject()
    }


    private fun inject() {
        // Each branch smart-casts this, so the matching inject overload is picked.
        if (this is PostListViewModel) {
            component.inject(this)
        } else if (this is PostViewModel){
            component.inject(this)
        } else if (this is FeedViewModel){
            component.inject(this)
        } else if (this is RelatedVideosViewModel){
            component.inject(this)
        }
    }

}
