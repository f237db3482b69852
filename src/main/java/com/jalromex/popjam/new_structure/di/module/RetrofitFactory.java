package com.jalromex.popjam.new_structure.di.module;

import dagger.internal.d;

import retrofit2.Retrofit;

/**
 * Has no state, so create() always returns the one shared INSTANCE. Each b() call still goes back
 * to NetworkModule.provideRetrofit.
 */
public final class RetrofitFactory implements dagger.internal.b<Retrofit> {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();

    @Override
    public Retrofit b() {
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
        return d.a(
                NetworkModule.provideRetrofit(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
