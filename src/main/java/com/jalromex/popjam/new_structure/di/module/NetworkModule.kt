/*
 * Supplies the Retrofit-backed PostApi. provideRetrofit configures Gson with custom deserializers,
 * an Rx call adapter and an OkHttp client, and providePostApi turns that Retrofit into the API
 * implementation. The client adds a bearer token that is read from the session once, when the
 * client is built, so every request made through it carries that same token.
 */
package com.jalromex.popjam.new_structure.di.module

import com.google.gson.GsonBuilder
import com.jalromex.jellychat.StickerInfo
import com.jalromex.popjam.new_structure.model.deserializer.FeedPostDeserializer
import com.jalromex.popjam.new_structure.model.deserializer.JCUserDeserializer
import com.jalromex.popjam.new_structure.model.deserializer.StickerInfoDeserializer
import com.jalromex.popjam.new_structure.model.deserializer.TagsDeserializer
import com.jalromex.popjam.new_structure.network.PostApi
import com.jalromex.popjam.server.contact_book.JCUser
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel
import com.jalromex.popjam.utils.singletons.MCSingletons

import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    @JvmStatic
    fun providePostApi(retrofit: Retrofit): PostApi {
        return retrofit.create(PostApi::class.java)
    }

    /**
     * Rx calls made through this Retrofit subscribe on the io scheduler, so callers only need to
     * choose where results are observed.
     */
    @JvmStatic
    fun provideRetrofit(): Retrofit {
        // Only these four types use custom deserializers; every other type is read by Gson's
        // default reflection.
        val gson = GsonBuilder()
            .registerTypeAdapter(JCUser::class.java!!, JCUserDeserializer())
            .registerTypeAdapter(FeedPost::class.java!!, FeedPostDeserializer())
            .registerTypeAdapter(SearchResultModel::class.java!!, TagsDeserializer())
            .registerTypeAdapter(StickerInfo::class.java!!, StickerInfoDeserializer())
            .create()

        // Relative paths in PostApi resolve against this base URL. Retrofit requires it to end
        // with "/". The setting popjam.rest.baseUrl points it at another server (a local one).
        return Retrofit.Builder()
            .baseUrl(System.getProperty("popjam.rest.baseUrl", "https://api.service.example/v2/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(createHttpClient())
            .build()
    }

    private fun createHttpClient(): OkHttpClient {
        try {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS)
            // Reading the token happens here and may throw; any exception is wrapped in a
            // RuntimeException, which makes provideRetrofit fail.
            val sessionToken = MCSingletons.getThriftClient().sessionToken.token
            val authInterceptor = AuthInterceptor(sessionToken)

            // Logging is added before auth, and application interceptors run in the order they are
            // added, so the logged request does not show the Authorization header.
            return OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(authInterceptor)
                .build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    private class AuthInterceptor(private val token: String) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain?): Response? {
            // The request is rebuilt with header(), which replaces any Authorization header
            // already present instead of adding a second one.
            val original = chain?.request()

            // Request customization: add request headers
            val requestBuilder = original?.newBuilder()
                ?.header("Authorization", "Bearer $token")
                ?.build()

            return chain?.proceed(requestBuilder)
        }

    }
}
