package com.jalromex.popjam.new_structure.di.module;

import com.jalromex.popjam.new_structure.network.PostApi;

import dagger.internal.d;

import retrofit2.Retrofit;

/**
 * Reads Retrofit from the given provider on every b() call, then builds PostApi from it through
 * NetworkModule.
 */
public final class PostApiFactory implements dagger.internal.b<PostApi> {
    private final javax.a.a_2<Retrofit> retrofitProvider;

    public PostApiFactory(javax.a.a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PostApi b() {
        return getPostApi();
    }

    public PostApi getPostApi() {
        return providePostApi(retrofitProvider);
    }

    /**
     * This overload reads Retrofit from the provider, then delegates to the overload that takes
     * Retrofit.
     */
    public static PostApi providePostApi(javax.a.a_2<Retrofit> retrofitProvider) {
        return providePostApi(retrofitProvider.b());
    }

    public static PostApiFactory create(javax.a.a_2<Retrofit> retrofitProvider) {
        return new PostApiFactory(retrofitProvider);
    }

    public static PostApi providePostApi(Retrofit retrofit) {
        return d.a(NetworkModule.providePostApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
