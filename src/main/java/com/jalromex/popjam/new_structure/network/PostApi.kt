package com.jalromex.popjam.new_structure.network

import com.jalromex.popjam.new_structure.model.response.CarouselResponse
import com.jalromex.popjam.new_structure.model.response.DiscoveryGalleryResponse
import com.jalromex.popjam.new_structure.model.response.FeedResponse
import com.jalromex.popjam.new_structure.model.response.TagsResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PostApi {

    @GET("/v2/carousel")
    fun getDiscoveryCarousel(): Observable<CarouselResponse>

    @GET("/v2/discoveryGallery")
    fun getDiscoveryGallery(): Observable<DiscoveryGalleryResponse>

    @GET("/v2/tags/featured")
    fun getDiscoveryTags(): Observable<TagsResponse>

    @GET("/v2/globalFeeds/video?")
    fun getRelatedVideos(): Observable<FeedResponse>

    /**
     * Page size is fixed at 50 in the URL; Retrofit leaves a null video or rejam out of the query.
     */
    @GET("/v2/users/{userId}/profileFeed?limit=50")
    fun getFeedsChannel(@Path("userId") userId: String,
                        @Query("lastId") lastId: String?,
                        @Query("video") video: Boolean?,
                        @Query("rejam") rejam: Boolean?
    ): Observable<FeedResponse>

    /**
     * Binds the cookie argument to the userId path segment; limit and the content flags are fixed
     * in the URL.
     */
    @GET("/v2/users/{userId}/videoFeed?limit=10&richContent=false&rejam=false&story=false")
    fun getVideosChannel(@Path("userId") cookie: String,
                         @Query("lastId") lastId: String?): Observable<FeedResponse>
}
