/*
 * Applies the same creation logic as the activity-based factory but takes its context from a
 * fragment. requireContext() throws IllegalStateException when the fragment is not attached, so
 * create must run while it is.
 */
package com.jalromex.popjam.new_structure.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.persistence.room.Room

import com.jalromex.popjam.new_structure.model.database.AppDatabase
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel
import com.jalromex.popjam.ui.custom.BaseTransitionFragment

class ViewModelFactory(private val activity: BaseTransitionFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new database named posts is built on every call. Because supertypes also match and
        // PostListViewModel is tested first, requesting ViewModel::class returns a
        // PostListViewModel.
        if (modelClass.isAssignableFrom(PostListViewModel::class.java!!)) {
            val db = Room.databaseBuilder(activity.requireContext(), AppDatabase::class.java!!, "posts").build()
            return PostListViewModel(db.getPostModel()) as T
        } else if (modelClass.isAssignableFrom(RelatedVideosViewModel::class.java!!)) {
            val db = Room.databaseBuilder(activity.requireContext(), AppDatabase::class.java!!, "posts").build()
            return RelatedVideosViewModel(db.getPostModel()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
