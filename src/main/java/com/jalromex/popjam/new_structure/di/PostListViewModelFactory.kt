/*
 * Creates the two view models that need Room post storage. Each call builds a new database named
 * posts on the activity's application context, so the database does not hold the activity. Any
 * other class throws IllegalArgumentException.
 */
package com.jalromex.popjam.new_structure.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.persistence.room.Room
import android.support.v7.app.AppCompatActivity

import com.jalromex.popjam.new_structure.model.database.AppDatabase
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel

class PostListViewModelFactory(private val activity: AppCompatActivity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, and PostListViewModel is tested first, so
        // asking for ViewModel::class yields a PostListViewModel.
        if (modelClass.isAssignableFrom(PostListViewModel::class.java!!)) {
            val db = Room.databaseBuilder(activity.applicationContext, AppDatabase::class.java!!, "posts").build()
            return PostListViewModel(db.getPostModel()) as T
        } else if (modelClass.isAssignableFrom(RelatedVideosViewModel::class.java!!)) {
            val db = Room.databaseBuilder(activity.applicationContext, AppDatabase::class.java!!, "posts").build()
            return RelatedVideosViewModel(db.getPostModel()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
