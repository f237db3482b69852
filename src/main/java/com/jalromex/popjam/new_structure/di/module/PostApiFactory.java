/*
 * Builds PostApi from a Retrofit provider. get(), getPostApi and the provider overload of
 * providePostApi all go down to the Retrofit overload, which calls NetworkModule.providePostApi.
 */
package com.jalromex.popjam.new_structure.di.module;

import com.jalromex.popjam.new_structure.network.PostApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Reads Retrofit from the given provider on every get() call, then builds PostApi from it through
 * NetworkModule.
 */
public final class PostApiFactory implements dagger.internal.Factory<PostApi> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public PostApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PostApi get() {
        return getPostApi();
    }

    public PostApi getPostApi() {
        // This class does not cache anything; caching comes from whatever wraps the factory, such
        // as DoubleCheck in the component.
        return providePostApi(retrofitProvider);
    }

    public static PostApi providePostApi(javax.inject.Provider<Retrofit> retrofitProvider) {
        return providePostApi(retrofitProvider.get());
    }

    public static PostApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new PostApiFactory(retrofitProvider);
    }

    public static PostApi providePostApi(Retrofit retrofit) {
        // If NetworkModule returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null to the caller.
        return Preconditions.checkNotNull(NetworkModule.providePostApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
