/*
 * Activity for the post list screen: it inflates discover_fragment through data binding, obtains a
 * PostListViewModel from ViewModelProviders with a PostListViewModelFactory built on this
 * activity, and binds the view model to the layout. The view model's errorMessage LiveData drives
 * one Snackbar, where a string resource id shows an indefinite bar with a retry action backed by
 * the view model's retryClickListener, and null dismisses it. The observer is tied to this
 * activity's lifecycle, so it only receives updates while the activity is active.
 */
package com.jalromex.popjam.new_structure.ui.post

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager

import com.jalromex.popjam.databinding.DiscoverFragmentBindingBase
import com.jalromex.popjam.new_structure.di.PostListViewModelFactory
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel
import com.superawesome.popjamapac.R

class PostListActivity : AppCompatActivity() {

    private lateinit var binding: DiscoverFragmentBindingBase

    private lateinit var viewModel: PostListViewModel

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.discover_fragment)

        // Horizontal so fourthRecycler scrolls sideways rather than stacking vertically.
        binding.fourthRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        viewModel = ViewModelProviders.of(this, PostListViewModelFactory(this)).get(PostListViewModel::class.java)
        // A non-null message shows the error, null hides it
        viewModel.errorMessage.observe(this, object: Observer<Int?> {
            override fun onChanged(t: Int?) {
                t?.let { showError(it) }
                        ?: hideError()
            }
        })

        binding.viewModel = viewModel
    }

    private fun showError(errorMessage: Int) {
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed, and the reference is
        // stored so hideError can dismiss it later.
        snackbar = Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_INDEFINITE)
        snackbar?.setAction(R.string.retry, viewModel.retryClickListener)
        snackbar?.show()
    }

    private fun hideError() {
        // Does nothing when no error has been shown yet, because snackbar starts as null.
        snackbar?.dismiss()
    }

}
