package com.jalromex.popjam.new_structure.di.component

import com.jalromex.popjam.new_structure.di.module.NetworkModule
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel
import com.jalromex.popjam.new_structure.viewmodel.PostViewModel
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel

/**
 * Component that injects dependencies into the view models.
 * It is created through [Builder], which takes the [NetworkModule].
 */
interface ViewModelComponent {

    /**
     * One overload per view model. BaseViewModel smart-casts itself to pick the matching overload,
     * so each new view model needs its own entry here.
     */
    fun inject(postListViewModel: PostListViewModel)

    fun inject(postViewModel: PostViewModel)

    fun inject(feedViewModel: FeedViewModel)

    fun inject(relatedVideosViewModel: RelatedVideosViewModel)

    interface Builder {
        // The module must be set before build.
        fun setModule(module: NetworkModule): Builder
        fun build(): ViewModelComponent
    }

}
