/*
 * Supplies PostApi to the post-list and related-videos view models, building one Retrofit and one
 * PostApi per component through the factories and caching each one. The PostApi provider reads the
 * Retrofit provider, so both providers are set up once, in order, when the component is built.
 * Each inject call then hands the cached PostApi to the view model through its injector class.
 */
package com.jalromex.popjam.new_structure.di.component;

import com.jalromex.popjam.new_structure.di.module.NetworkModule;
import com.jalromex.popjam.new_structure.di.module.PostApiFactory;
import com.jalromex.popjam.new_structure.di.module.RetrofitFactory;
import com.jalromex.popjam.new_structure.network.PostApi;
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel;
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel;
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModelInjector;
import com.jalromex.popjam.new_structure.viewmodel.PostViewModel;
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel;
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModelInjector;

import dagger.internal.DoubleCheck;

import retrofit2.Retrofit;

public final class DaggerPostComponent implements ViewModelComponent{
    /**
     * Wrapped by DoubleCheck, so NetworkModule.provideRetrofit runs at most once for this
     * component and later get() calls return the same Retrofit.
     */
    private javax.inject.Provider<Retrofit> retrofitProvider;
    private javax.inject.Provider<PostApi> postApiProvider;

    private DaggerPostComponent(Builder builder) {
        initialize(builder);
    }

    public static ViewModelComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The Retrofit provider must be assigned first, because the PostApi factory on the next
        // line keeps a reference to it and reads it on its first get().
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create());
        // Also cached by DoubleCheck, so PostListViewModel and RelatedVideosViewModel injected by
        // one component receive the same PostApi object.
        this.postApiProvider =
                DoubleCheck.provider(PostApiFactory.create(retrofitProvider));
    }

    @Override
    public void inject(PostListViewModel postListViewModel) {
        injectPostListViewModel(postListViewModel);
    }

    @Override
    public void inject(RelatedVideosViewModel relatedVideosViewModel) {
        injectRelatedVideosViewModel(relatedVideosViewModel);
    }

    @Override
    public void inject(FeedViewModel feedViewModel) {
    }

    @Override
    public void inject(PostViewModel postViewModel) {
    }

    private PostListViewModel injectPostListViewModel(PostListViewModel instance) {
        // The first get() here builds Retrofit and then PostApi. Every later call returns that
        // cached PostApi.
        PostListViewModelInjector.injectPostApi(instance, this.postApiProvider.get());
        return instance;
    }

    private RelatedVideosViewModel injectRelatedVideosViewModel(RelatedVideosViewModel instance) {
        RelatedVideosViewModelInjector.injectPostApi(instance, this.postApiProvider.get());
        return instance;
    }

    /**
     * Holds no state, so every component it builds is set up the same way.
     */
    private static final class Builder implements ViewModelComponent.Builder {
        @Override
        public ViewModelComponent.Builder setModule(NetworkModule networkModule) {
            return setNetworkModule(networkModule);
        }

        @Override
        public ViewModelComponent build() {
            // Each build() gives a new component with its own cached Retrofit and PostApi, which
            // are not shared across components.
            return new DaggerPostComponent(this);
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            return this;
        }
    }
}
