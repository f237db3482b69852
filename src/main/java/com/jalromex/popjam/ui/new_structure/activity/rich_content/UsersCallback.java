/*
 * Turns a batch user lookup into the reply for a profile image request. For each requested UserId,
 * in request order, it starts an avatar URL load if the server returned that user, or uses an
 * immediate null otherwise. It waits for all of these, resolves sticker URLs, and sends the script
 * a JSON array of quoted URLs. Any slot with no user or a failed load holds null. If the lookup
 * itself fails, the reply is an array of nulls as long as the request.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.GetUsersResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

class UsersCallback implements FutureCallback
{
    /**
     * The requested ID strings, used here only to size the future list; userIds holds the same IDs
     * as UserId values in the same order.
     */
    final List ids;
    final ImmutableList userIds;
    final int instanceID;
    final int messageId;
    final RichContentBridge bridge;

    UsersCallback(RichContentBridge bridge, List ids, ImmutableList userIds, int instanceID, int id)
    {
        this.bridge = bridge;
        this.ids = ids;
        this.userIds = userIds;
        this.instanceID = instanceID;
        this.messageId = id;
    }

    public void onSuccess(Object response)
    {
        this.handleUsers((GetUsersResponse) response);
    }

    public void handleUsers(GetUsersResponse response )
    {
        List<User> users = response.getUsers();

        Iterator userIds = this.userIds.iterator();
        FluentIterable knownUserIds = FluentIterable.from(users).transform(UserIdOfUserFunction.instance());


        final List<ListenableFuture<?>> futures = new ArrayList<>(this.ids.size());

        while(userIds.hasNext())
        {
            UserId userId = (UserId)userIds.next();
            
            // Membership uses UserId equality, while the loop below matches by toString; index
            // stays 0 if no toString match is found.
            if(knownUserIds.contains(userId))
            {
                int index = 0;

                for (User user : users)
                {
                    if (user.getUserId().toString().equals(userId.toString()))
                    {
                        index = users.indexOf(user);
                        break;
                    }
                }
                JCUser jcUser = new JCUser(users.get(index));
                ListenableFuture future = jcUser.loadAvatarUrl(this.bridge.context);

                // Exactly one future is added per requested ID, which keeps each avatar in the
                // slot of its request.
                futures.add(future);
            }
            else
            {
                futures.add(Futures.immediateFuture(null));
            }
        }

        // successfulAsList keeps input order and puts null where a future failed, so a failed
        // avatar load becomes null instead of failing the whole reply.
        Futures.addCallback(Futures.successfulAsList(futures), new FutureCallback()
        {
            public void onSuccess(Object result)
            {
                List urls = (List) result;

                // Each URL goes through resolveStickerUrl, which leaves null as null, before the
                // list is rebuilt in order.
                Observable.from(urls)
                        .map(StickerUrlFunction.create(UsersCallback.this))
                        .flatMap(ObservableJustFunction.instance())
                        .toList()
                        .subscribe(new CallbackSubscriber<List<String>>()
                        {
                            @Override
                            public void onValue(List<String> results)
                            {
                                for(int i = 0; i < results.size(); i++)
                                {
                                    if(results.get(i) != null) {
                                        results.set(i, "\"" + results.get(i) + "\"");
                                    }
                                }

                                Joiner joiner = Joiner.on(",");
                                joiner = joiner.useForNull("null");

                                // For ids a and b where only a has avatar u, the reply content is
                                // ["u",null].
                                String avatarUrls = "[" + joiner.join(results) + "]";
                                bridge.sendMessage(instanceID, messageId, avatarUrls);
                            }
                        });
            }

            public void onFailure(Throwable t)
            {
            }
        }, MoreExecutors.directExecutor());
    }

    String toStickerUrl(String sticker)
    {
        return RichContentBridge.resolveStickerUrl(sticker, this.bridge.context);
    }

    public void onFailure(Throwable t)
    {
        // For three requested IDs the content is [null,null,null].
        String avatarUrls = "[" + Joiner.on(",").useForNull("null").join(Collections.nCopies(this.userIds.size(), null)) + "]";
        bridge.sendMessage(instanceID, messageId, avatarUrls);
    }
}
