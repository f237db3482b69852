/*
 * Builds the discover screen. It inflates a data-bound layout, gives four recyclers horizontal
 * layout managers and gets a PostListViewModel from the factory. It watches the model's error
 * message, which shows or hides a retry snackbar, and its gallery data, which adds user views. It
 * hands a carousel pager adapter and a tags adapter to the view model before asking it to load
 * each one. While the fragment is resumed, a java.util.Timer fires every 5 seconds on its own
 * thread and posts scrollRunnable to a main-thread Handler, which moves the channel pager on one
 * page and wraps to the first; onPause cancels the timer.
 */
package com.jalromex.popjam.ui.new_structure.fragments.discover

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalromex.popjam.databinding.DiscoverFragmentBindingBase
import com.jalromex.popjam.new_structure.adapters.TagsAdapter
import com.jalromex.popjam.new_structure.di.ViewModelFactory
import com.jalromex.popjam.new_structure.model.response.DiscoveryGalleryResponse
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel
import com.jalromex.popjam.server.contact_book.JCUser
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing
import com.jalromex.popjam.ui.custom.BaseTransitionFragment
import com.jalromex.popjam.ui.custom.InfiniteScrollPageListener
import com.jalromex.popjam.ui.new_structure.adapters.carousel.CarouselPagerAdapter
import com.jalromex.popjam.utils.DebugLog
import com.superawesome.popjamapac.R
import java.util.Timer
import java.util.TimerTask

class DiscoverFragment : BaseTransitionFragment() {

    private val TAG = "DiscoverFragment"

    private lateinit var viewModel: PostListViewModel
    private lateinit var binding: DiscoverFragmentBindingBase

    private var snackbar: Snackbar? = null
    private var rootView: View? = null

    /**
     * A cancelled java.util.Timer cannot schedule again, so startScrollTimer puts a new instance
     * here on every start.
     */
    private var scrollTimer: Timer = Timer()
    // in milliseconds
    private val scrollInterval: Long = 5 * 1000
    /**
     * Created with the looper of the thread that builds the fragment; posting to it moves pager
     * changes off the Timer thread.
     */
    private val handler = Handler()

    /**
     * Moves to the next page and wraps: with 3 pages and current item 2, next is 3 ≥ 3, so it
     * becomes 0. It does nothing when the adapter is empty and throws if the pager has no adapter.
     */
    var scrollRunnable = Runnable {
        val pagerAdapter = binding.channelPager.adapter
        val numViews = pagerAdapter!!.count
        if (numViews > 0) {
            var nextPosition = binding.channelPager.currentItem + 1
            DebugLog.logError(
                TAG,
                "scrollCarousel ${nextPosition}"
            )

            val pagerAdapter = binding.channelPager.adapter
            val numViews = pagerAdapter!!.count

            if (nextPosition >= numViews)
                nextPosition = 0
            // Passing true animates the move.
            binding.channelPager.setCurrentItem(nextPosition, true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        DebugLog.logError("Discover onActivityCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitionEnabled(false)

        // Reports the area view once each time the fragment instance is created, not each time its
        // view is recreated.
        Eventing.INSTANCE.areaViewed("discover")
    }

    override fun onCreateView(
        pInflater: LayoutInflater,
        pContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DebugLog.logError("Discover onCreatView")
        // attachToRoot is false because the container attaches the returned root itself.
        binding = DataBindingUtil.inflate<DiscoverFragmentBindingBase>(
            pInflater, R.layout.discover_fragment, pContainer, false
        )

        rootView = binding.root

        binding.fourthRecycler.setLayoutManager(
            LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        ))

        binding.firstRecycler.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        binding.thirdRecycler.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        val viewModelFactory = ViewModelFactory(this)
        // Scoped to this fragment; the adapters kept on it are replaced each time onCreateView
        // runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PostListViewModel::class.java)

        // Clears observers on this same owner before adding a new lambda, so recreating the view
        // does not stack duplicate callbacks.
        viewModel.errorMessage.removeObservers(this)
        // A non-null string resource id shows an indefinite snackbar with a retry action; null
        // dismisses the current one.
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            if (errorMessage != null) showRetrySnackbar(errorMessage) else hideSnackbar()
        })

        viewModel.galleryData.removeObservers(this)
        viewModel.galleryData.observe(this, Observer {
            showUsers(it)
        })

        viewModel.carouselAdapter =
            CarouselPagerAdapter(
                childFragmentManager
            )
        // Carousel pages are child fragments, managed through childFragmentManager.
        binding.channelPager.setAdapter(viewModel.carouselAdapter)
        binding.channelPager.setOnPageChangeListener(InfiniteScrollPageListener(binding.channelPager))

        // Runs after the adapter is assigned to the view model, so loaded items have a place to
        // go.
        viewModel.loadCarousel()

        binding.secondRecycler.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        viewModel.tagsAdapter =
            TagsAdapter()
        binding.secondRecycler.adapter = viewModel.tagsAdapter

        // Runs after tagsAdapter is assigned, like loadCarousel.
        viewModel.loadTags()

        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = viewModel

        return rootView
    }

    /**
     * Copies the values of the user map into a list; a null response or map throws through the !!
     * operator.
     */
    private fun showUsers(response: DiscoveryGalleryResponse?) {
        val users = ArrayList<JCUser>()
        users.addAll(response?.getUsersDetails()!!.values)
        binding.groupItemsView.addUserViews(users)
    }

    override fun onResume() {
        super.onResume()
        DebugLog.logError(TAG,
            "onResume "
        )
        // The timer starts with delay 0, so the carousel moves one page as soon as the fragment
        // resumes.
        startScrollTimer(true)

    }

    override fun onPause()
    {
        super.onPause()

        // Stops the timer thread from posting page changes while the fragment is not resumed.
        stopScrollCarousel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showRetrySnackbar(messageRes: Int) {
        // Each call makes a new Snackbar and replaces the stored one, so hideSnackbar dismisses
        // only the latest.
        snackbar = Snackbar.make(binding.root, messageRes, Snackbar.LENGTH_INDEFINITE)
        snackbar?.setAction(R.string.retry, viewModel.retryClickListener)
        snackbar?.show()
    }

    private fun hideSnackbar() {
        snackbar?.dismiss()
    }

    private fun startScrollTimer(start: Boolean)
    {
        // Cancels any earlier timer so that repeated resumes never leave two timers scrolling.
        scrollTimer.cancel()
        // The false flag makes this a non-daemon thread; it is stopped only by cancel.
        scrollTimer = Timer("ScrollTimer", false)
        // Fixed-rate scheduling with a period of scrollInterval, which is 5000 ms.
        scrollTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(scrollRunnable)
            }
        }, 0, scrollInterval)
    }

    private fun stopScrollCarousel() {
        DebugLog.logError(TAG,
            "cancelScrollCarousel "
        )

        // The cancelled instance stays in the field until the next startScrollTimer replaces it.
        scrollTimer.cancel()
    }



}
