package com.jalromex.popjam.new_structure.di.module;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Has no state, so create() always returns the one shared INSTANCE. Each get() call still goes back
 * to NetworkModule.provideRetrofit.
 */
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();

    @Override
    public Retrofit get() {
        return getRetrofit();
    }

    public Retrofit getRetrofit() {
        return proxyProvideRetrofit();
    }

    public static Retrofit proxyProvideRetrofit() {
        return provideRetrofit();
    }

    public static RetrofitFactory create() {
        return INSTANCE;
    }

    public static Retrofit provideRetrofit() {
        return Preconditions.checkNotNull(
                NetworkModule.provideRetrofit(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
