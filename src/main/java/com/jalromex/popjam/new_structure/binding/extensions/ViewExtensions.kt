package com.jalromex.popjam.new_structure.binding.extensions

import android.content.ContextWrapper
import android.support.v7.app.AppCompatActivity
import android.view.View

object ViewExtensions {

    /**
     * The activity that shows the view, found by unwrapping the view's context; null when no
     * AppCompatActivity lies under it.
     */
    fun getActivity(view: View): AppCompatActivity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
