/*
 * Backs the current user's news feed and the paths for posting to it. postWithImage and rejam
 * share postFeedItem, which sends one post and, if the reply holds a feed item, passes it to
 * addPost. postItem and postCollab first put the post at the front of the pending list from Feed,
 * then submit it on the MCExecutors pool and deliver replies on the Android main thread.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PostCollabToFeedResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedService extends Feed {

    private final Context context;

    public FeedService(final Context context) {
        super(context, true, "newsFeed");
        this.context = context;
    }

    @Override
    protected ListenableFuture<GetFeedResponse> requestFeed(FeedLookup feedLookup) {
        // The future is returned unresolved; FeedLookupFunction exposes this method to Rx chains.
        return JCApp.getThriftClient().getMyNewsFeed(feedLookup);
    }

    /**
     * Posts the given image data, attaching the external content when present.
     *
     * @param context         context
     * @param data            image data
     * @param externalContent external content (Optional)
     */
    public final void postWithImage(
            final Context context,
            final byte[] data,
            final Optional<ExternalContent> externalContent) throws ServiceException {
        // The image bytes are always set, while external content is attached only when the
        // Optional holds a value; otherwise that field stays unset.
        final FeedItemToPost feedItemToPost = new FeedItemToPost();
        feedItemToPost.setImageData(data);
        if (externalContent.isPresent()) {
            feedItemToPost.setExternalContent(externalContent.get());
        }

        // A ServiceException nested two causes down in OnErrorNotImplementedException is
        // rethrown as such; any other failure is rethrown as a ServiceException that carries it.
        try {
            // subscribe gets only an onNext action, and postFeedItem applies no subscribeOn, so
            // the blocking wait on the server future runs on the calling thread. Any error
            // therefore arrives here as an OnErrorNotImplementedException.
            postFeedItem(feedItemToPost)
                    .subscribe(new Action1<List<FeedPost>>() {
                        @Override
                        public void call(List<FeedPost> feedItems) {
                            // Runs only when the server reply held a feed item; otherwise the
                            // stream completes empty and no share screen opens.
                            launchShare(context, feedItems);
                        }
                    });
        } catch (OnErrorNotImplementedException e) {
            if (e.getCause().getCause() instanceof ServiceException) {
                throw (ServiceException) e.getCause().getCause();
            }
            throw (ServiceException) new ServiceException().initCause(e.getCause());
        }
    }

    private static void launchShare(final Context context, final List<FeedPost> feedItemList) {
        MainTabActivity.launchShareGame(context);
    }

    public final Observable<PostToFeedResponse> postItem(final FeedItemToPost feedItemToPost) {
        // A fresh random UUID is set as the front-end id before the post is queued, replacing any
        // id already on the object.
        feedItemToPost.setFrontEndId(UUID.randomUUID().toString());
        getPendingPosts().add(0, feedItemToPost);
        // The pending list is read when the stream is subscribed on the pool thread, not during
        // this call. Every pending post is emitted, not only this one, and distinct drops entries
        // that are equal; for example, with two other posts pending, three posts are submitted.
        return Observable.from(getPendingPosts())
            .distinct()
                .subscribeOn(Schedulers.from(MCExecutors.pool()))
                .flatMap(new Func1<FeedItemToPost, Observable<PostToFeedResponse>>() {
                    @Override
                    public Observable<PostToFeedResponse> call(FeedItemToPost
                                                              feedItemToPost) {
                        return submitPost(feedItemToPost);
                    }
                })
        .observeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<PostToFeedResponse> submitPost(FeedItemToPost feedItemToPost) {
        // Observable.from(Future) blocks the pool thread until the postCreation future completes,
        // then emits that single reply or passes its failure to onError.
        return Observable.from(JCApp.getThriftClient().postCreation(feedItemToPost, false, false));
    }

    /**
     * Same pattern as postItem, but only the given post is submitted as a collab on the given
     * feedItemId.
     */
    public final Observable<PostCollabToFeedResponse> postCollab(final FeedItemToPost feedItemToPost, final FeedItemId feedItemId) {
        feedItemToPost.setFrontEndId(UUID.randomUUID().toString());
        getPendingPosts().add(0, feedItemToPost);
        return Observable.just(feedItemToPost)
              .distinct()
              .subscribeOn(Schedulers.from(MCExecutors.pool()))
              .flatMap(new Func1<FeedItemToPost, Observable<PostCollabToFeedResponse>>() {
                  @Override
                  public Observable<PostCollabToFeedResponse> call(FeedItemToPost feedItemToPost) {
                      return submitCollab(feedItemId, feedItemToPost);
              }})
              .observeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<PostCollabToFeedResponse> submitCollab(FeedItemId feedItemId, FeedItemToPost feedItemToPost) {
        // As with submitPost, subscribing waits on the pool thread for the postCollabToFeed future
        // and emits its one reply.
        return Observable.from(JCApp.getThriftClient().postCollabToFeed(feedItemToPost, feedItemId));
    }

    public Observable<List<FeedPost>> rejam(final FeedPost feedPost, final String text) {
        final FeedItemToPost feedItemToPost = new FeedItemToPost();
        // The rejam id is read with get() from the source post's feed item id and paired with the
        // caller's text; no image is set.
        feedItemToPost.setRejamId(feedPost.getFeedItemId().get());
        feedItemToPost.setText(text);
        return postFeedItem(feedItemToPost);
    }

    private Observable<List<FeedPost>> postFeedItem(FeedItemToPost feedItemToPost) {
        feedItemToPost.setFrontEndId(UUID.randomUUID().toString());
        return Observable.from(JCApp.getThriftClient().postCreation(feedItemToPost, false, false))
                .filter(new Func1<PostToFeedResponse, Boolean>() {
                    @Override
                    public Boolean call(PostToFeedResponse postToFeedResponse) {
                        // Replies without a feed item are dropped, so the returned Observable then
                        // completes without emitting a list.
                        return postToFeedResponse.isSetFeedItem();
                    }
                })
                .flatMap(new Func1<PostToFeedResponse, Observable<List<FeedPost>>>() {
                    @Override
                    public Observable<List<FeedPost>> call(PostToFeedResponse postToFeedResponse) {
                        // addPost, from Feed, turns the reply into the list of posts that
                        // subscribers receive.
                        return addPost(postToFeedResponse);
                    }
                });
    }
}
