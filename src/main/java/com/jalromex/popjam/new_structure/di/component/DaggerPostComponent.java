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

import dagger.internal.f;

import retrofit2.Retrofit;

/**
 * Wires PostApi into the view models. Both inject paths read the same postApiProvider field,
 * created once per component instance.
 */
public final class DaggerPostComponent implements PostComponent{
    private javax.a.a_2<Retrofit> retrofitProvider;
    private javax.a.a_2<PostApi> postApiProvider;

    private DaggerPostComponent(Builder builder) {
        initialize(builder);
    }

    public static PostComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The builder argument is not read here.
     */
    private void initialize(final Builder builder) {
        this.retrofitProvider = f.a(RetrofitFactory.create());
        // Must run after retrofitProvider is set, because the PostApi factory takes it as input.
        // Swapping the two lines would pass null.
        this.postApiProvider =
                f.a(PostApiFactory.create(retrofitProvider));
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

    /**
     * The injector writes postApi straight into the view model's field.
     */
    private PostListViewModel injectPostListViewModel(PostListViewModel instance) {
        PostListViewModelInjector.injectPostApi(instance, this.postApiProvider.b());
        return instance;
    }

    private RelatedVideosViewModel injectRelatedVideosViewModel(RelatedVideosViewModel instance) {
        RelatedVideosViewModelInjector.injectPostApi(instance, this.postApiProvider.b());
        return instance;
    }

    /**
     * build() always creates a new component, which gets its own providers.
     */
    private static final class Builder implements PostComponent.Builder {
        @Override
        public PostComponent.Builder networkModule(NetworkModule networkModule) {
            return setNetworkModule(networkModule);
        }

        @Override
        public PostComponent build() {
            return new DaggerPostComponent(this);
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            return this;
        }
    }
}
