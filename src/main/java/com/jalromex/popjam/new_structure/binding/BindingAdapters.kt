/*
 * Holds data binding adapters. One sets a RecyclerView's adapter from the "adapter" attribute. The
 * other drives android:visibility from a LiveData observed against the view's activity lifecycle.
 */
package com.jalromex.popjam.new_structure.binding

import android.arch.lifecycle.Observer
import android.arch.lifecycle.LiveData
import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView
import android.view.View

import com.jalromex.popjam.new_structure.binding.extensions.ViewExtensions

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("adapter")
    fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>){
        view.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("android:visibility")
    fun bindVisibility(view: View, visibility: LiveData<Int>?) {
        val activity = ViewExtensions.getActivity(view)
        // If no activity is found for the view, or no LiveData is bound, nothing is observed and
        // the visibility stays as it was.
        if (activity != null && visibility != null) {
            visibility.observe(activity, object : Observer<Int> {
                override fun onChanged(value: Int?) {
                    setVisibility(value)
                }

                fun setVisibility(value: Int?) {
                    // A null emission falls back to VISIBLE.
                    view.visibility = value ?: View.VISIBLE
                }
            })
        }
    }
}
