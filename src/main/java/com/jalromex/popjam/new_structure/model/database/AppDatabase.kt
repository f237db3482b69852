/*
 * Abstract Room database base class with a single abstract accessor, getPostModel, that returns a
 * PostModel.
 */
package com.jalromex.popjam.new_structure.model.database

import android.arch.persistence.room.RoomDatabase
import com.jalromex.popjam.new_structure.model.PostModel

abstract class AppDatabase : RoomDatabase() {
    abstract fun getPostModel(): PostModel
}
