/*
 * Loads posts for a user's channel into the videos LiveData, using either loadVideosChannel or
 * loadFeeds. Both calls share one pipeline: the request runs on IO, results arrive on the main
 * thread, the loading state brackets the request, and any failure maps to one error resource. A
 * later response overwrites an earlier one in videos.
 */
package com.jalromex.popjam.new_structure.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.view.View

import com.jalromex.popjam.new_structure.base.BaseViewModel
import com.jalromex.popjam.new_structure.model.PostModel
import com.jalromex.popjam.new_structure.model.response.FeedResponse
import com.jalromex.popjam.new_structure.network.PostApi
import com.jalromex.popjam.utils.DebugLog
import com.superawesome.popjamapac.R

class RelatedVideosViewModel(private val postDao: PostModel) : BaseViewModel() {

    /**
     * Must be set before either load method is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postApi: PostApi
    val videos = MutableLiveData<FeedResponse>()
    /**
     * Private, so the loading state is tracked here but cannot be observed from outside.
     */
    private val loadingVisibility = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<Int>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()


    fun loadVideosChannel(userId: String, type: String?) {
        val disposable = postApi.getVideosChannel(userId, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(
                        { data -> showVideos(data) },
                        { error -> showError(error.message) })

        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun showLoading() {
        loadingVisibility.value = View.VISIBLE
    }

    private fun hideLoading() {
        loadingVisibility.value = View.GONE
    }


    private fun showVideos(data: FeedResponse) {
        videos.value = data
    }


    /**
     * The UI always gets the same post_error resource, and only the log carries the actual
     * message.
     */
    private fun showError(error: String?) {
        errorMessage.value = R.string.post_error
        DebugLog.logError("onRetrievePostListError  $error")
    }

    fun loadFeeds(userId: String, type: String?, pageType: Int) {
        // Page types map to the two flags: 3 passes (false, true), 1 passes (false, false), and 0
        // and 4 both pass (null, null).
        val req = when {
            pageType == 3 -> postApi.getFeedsChannel(userId, type, false, true)
            pageType == 1 -> postApi.getFeedsChannel(userId, type, false, false)
            pageType == 0 -> postApi.getFeedsChannel(userId, type, null, null)
            pageType == 4 -> postApi.getFeedsChannel(userId, type, null, null)
            else -> null
        }
        // For any other pageType, such as 2, req stays null and the !! throws NullPointerException
        // before any request is made.
        val disposable = req!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(
                        { data -> showVideos(data) },
                        { error -> showError(error.message) })

        disposables.add(disposable)
    }
}
