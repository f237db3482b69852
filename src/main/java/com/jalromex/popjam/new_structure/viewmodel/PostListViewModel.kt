/*
 * Backs a discovery screen by fetching the gallery, carousel and tags from postApi on an IO thread
 * and handling the results on the main thread. Gallery results go both into LiveData and into the
 * adapters this class owns, while carousel and tags results go straight into their adapters. The
 * gallery is requested as soon as the object is built, and again whenever the retry listener
 * fires. The carousel and tags load only when their methods are called. Subscriptions added to
 * disposables are disposed in onCleared.
 */
package com.jalromex.popjam.new_structure.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.view.View

import com.jalromex.popjam.new_structure.adapters.FeedAdapter
import com.jalromex.popjam.new_structure.adapters.HotPostsAdapter
import com.jalromex.popjam.new_structure.adapters.ProfileVideoAdapter
import com.jalromex.popjam.new_structure.adapters.TagsAdapter
import com.jalromex.popjam.new_structure.adapters.UsersAdapter
import com.jalromex.popjam.new_structure.base.BaseViewModel
import com.jalromex.popjam.new_structure.model.PostModel
import com.jalromex.popjam.new_structure.model.response.DiscoveryGalleryResponse
import com.jalromex.popjam.new_structure.network.PostApi
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.ui.new_structure.adapters.carousel.CarouselPagerAdapter
import com.jalromex.popjam.utils.DebugLog
import com.superawesome.popjamapac.R

class PostListViewModel(private val postDao: PostModel) : BaseViewModel() {

    /**
     * Must be assigned before the init block runs, because init calls loadGallery, which reads it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var postApi: PostApi

    /**
     * Nullable, so a carousel response that arrives while this is null is dropped by the safe
     * call.
     */
    var carouselAdapter: CarouselPagerAdapter? = null
    private val galleryAdapter = UsersAdapter()
    val feedAdapter = HotPostsAdapter()
    val popularAdapter = FeedAdapter()
    val latestAdapter = ProfileVideoAdapter()
    var tagsAdapter = TagsAdapter()
    val galleryData = MutableLiveData<DiscoveryGalleryResponse>()
    /**
     * Holds View.VISIBLE while a gallery request is running and View.GONE once it has ended.
     */
    val loadingVisibility = MutableLiveData<Int>()
    /**
     * A string resource id for the error view, or null when no error should be shown.
     */
    val errorMessage = MutableLiveData<Int?>()
    val retryClickListener: View.OnClickListener = View.OnClickListener { loadGallery() }
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        loadGallery()
    }

    fun loadCarousel() {
        // Only the error is logged on failure; no loading state or error message is published.
        val disposable = postApi.getDiscoveryCarousel()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { discoveryCarousel -> carouselAdapter?.setCarousels(discoveryCarousel.getElements()) },
                        { error -> logError(error.message) })

        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose()
    }

    fun loadGallery() {
        // doOnSubscribe sits after observeOn, so showLoading runs on the calling thread and
        // LiveData.setValue needs that to be the main thread. doOnTerminate runs before the
        // success or error callback, so the spinner hides before results bind.
        postApi.getDiscoveryGallery()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(
                        { gallery -> bindGallery(gallery) },
                        { error ->
                            errorMessage.value = R.string.post_error
                            logError(error.message)
                        })
    }

    private fun showLoading() {
        loadingVisibility.value = View.VISIBLE
        // Clears the previous failure so a retry hides the error view while it loads.
        errorMessage.value = null
    }

    private fun hideLoading() {
        loadingVisibility.value = View.GONE
    }

    /**
     * The whole response is published first. Then each section fills its adapter: mixed to hot
     * posts, games to popular, videos to latest; a missing section adds nothing.
     */
    private fun bindGallery(gallery: DiscoveryGalleryResponse) {
        galleryData.value = gallery
        val hotPosts: List<FeedPost> = gallery.getSections()?.getMixed() ?: emptyList()
        feedAdapter.addHotPosts(hotPosts)
        val games: List<FeedPost> = gallery.getSections()?.getGames() ?: emptyList()
        popularAdapter.addFeeds(games)
        val latest: List<FeedPost> = gallery.getSections()?.getVideos() ?: emptyList()
        latestAdapter.addVideos(latest)
    }

    private fun logError(error: String?) {
        // RelatedVideosViewModel logs failures with the same prefix.
        DebugLog.logError("onRetrievePostListError  $error")
    }

    fun loadTags() {
        val disposable = postApi.getDiscoveryTags()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> tagsAdapter.addTags(response.getTags()) },
                        { error -> logError(error.message) })

        disposables.add(disposable)
    }
}
