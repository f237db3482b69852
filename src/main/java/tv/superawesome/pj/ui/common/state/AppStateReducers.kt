/*
 * Combines the app's state slices into one immutable AppState each time an action arrives. reduce
 * hands the same action and the previous AppState to one reducer per slice and rebuilds AppState
 * from their results. Each slice reducer matches on the action's type and returns its old value
 * for anything it does not handle, so most actions touch only a few slices. Several actions are
 * handled in more than one slice, so one event updates users, friends, feeds, item states and
 * alerts in the same pass: FollowToggled, FriendRequestState.Failed, LikeToggled and
 * CommentLoaded. The private toggle helpers at the end are shared by these branches.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.comment.list.CommentItem
import tv.superawesome.api.common.Owned
import tv.superawesome.api.feed.FeedItemTypes
import tv.superawesome.api.profile.Profile
import tv.superawesome.api.settings.User
import tv.superawesome.pj.ui.common.helpers.validator.ValidationResult

object AppStateReducers {

/**
 * Every slice reducer runs for every action. Each one reads only the old state, never a slice
 * computed earlier in this call, so reordering these calls does not change the result.
 */
fun reduce(old: AppState, action: BaseState): AppState {
    val config = reduceConfig(old.config, action)
    val session = reduceSession(old.session, action)
    // RegisterState is rebuilt from scratch on every action, from the separately reduced username
    // and password.
    val username = reduceUsername(old.register.username, action)
    val password = reducePassword(old.register.password, action)
    val register = RegisterState(
        username = username,
        password = password
    )
    val login = reduceLogin(old.login, action)
    // The users reducer is built from the old AppState, so its isPublic check compares against the
    // session user as it was before this action, not the one reduceSession just produced.
    val users = createUsersReducer(old).invoke(old.users, action)
    val friends = reduceFriends(old.friends, action)
    val feeds = reduceFeeds(old.feeds, action)
    // Built from the old AppState, so a Progress lookup searches the feeds as they were before
    // this action was applied.
    val itemState = createItemStatesReducer(old).invoke(old.itemState, action)
    val comments = reduceComments(old.comments, action)
    val alert = reduceAlert(old.alert, action)
    val video = reduceVideo(old.video, action)

    return AppState(
        session = session,
        config = config,
        register = register,
        login = login,
        users = users,
        friends = friends,
        feeds = feeds,
        itemState = itemState,
        comments = comments,
        alert = alert,
        video = video
    )
}

/**
 * Only a config request replaces the slice, and then it replaces the whole value, config and
 * timestamp together. Every other action keeps the old config.
 */
fun reduceConfig(old: ConfigState, action: BaseState): ConfigState {
    return when (action) {
        is ConfigRequestState.Requested -> ConfigState(
            config = action.config,
            timestamp = action.timestamp
        )
        else -> old
    }
}

fun reduceSession(old: SessionState, action: BaseState): SessionState {
    // Every listed login step except the two response events clears the session user. The responses
    // store the user carried by the action.
    return when (action) {
        is LoginState.ErrorDismissed,
        is LoginState.InputValidated,
        is LoginState.OutputValidated,
        is LoginState.InputSubmitted,
        is LoginState.Registering,
        is LoginState.PasswordToggled,
        is LoginState.Idle,
        is LoginResult.Idle,
        is LoginResult.Validated,
        is LoginResult.PasswordToggled,
        is LoginResult.Authenticating -> old.withUser(null)
        is LoginState.Responded -> old.withUser(action.user)
        is LoginResult.Responded -> old.withUser(action.response)
        else -> old
    }
}

/**
 * input changes only on InputValidated. Idle resets output to ValidationResult.Empty but keeps
 * whatever input was typed.
 */
fun reduceUsername(old: UsernameState, action: BaseState): UsernameState {
    // randomInput is cleared by Idle and both validation events. Only RandomUsernameReceived sets it.
    return when (action) {
        is LoginState.Idle -> old.copy(
            randomInput = null,
            output = ValidationResult.Empty()
        )
        is LoginState.InputValidated -> old.copy(
            input = action.input,
            randomInput = null,
            output = action.output
        )
        is LoginState.OutputValidated -> old.copy(
            randomInput = null,
            output = action.output
        )
        is LoginState.RandomUsernameReceived -> old.copy(
            randomInput = action.input
        )
        else -> old
    }
}

/**
 * Only Responded sets error. InputSubmitted, ErrorDismissed and Registering all clear it.
 * isLoading goes true on Registering and back to false only on Responded, so a flow that never
 * responds stays loading.
 */
fun reducePassword(old: PasswordState, action: BaseState): PasswordState {
    // PasswordToggled flips isShowingPassword rather than setting it, so a repeated event undoes the
    // first.
    return when (action) {
        is LoginState.InputSubmitted -> old.copy(
            input = action.input,
            output = action.output,
            error = null
        )
        is LoginState.ErrorDismissed -> old.copy(
            output = ValidationResult.Empty(),
            error = null
        )
        is LoginState.Registering -> old.copy(
            isLoading = true,
            error = null
        )
        is LoginState.Responded -> old.copy(
            isLoading = false,
            error = action.error
        )
        is LoginState.PasswordToggled -> old.copy(
            isShowingPassword = !old.isShowingPassword
        )
        else -> old
    }
}

/**
 * Handles the LoginResult family, and reduceSession handles the same family. Idle resets both
 * halves of the output pair to Empty but keeps input. Only Responded clears isLoading and sets
 * error.
 */
fun reduceLogin(old: LoginFormState, action: BaseState): LoginFormState {
    // PasswordToggled flips isShowingPassword rather than setting it, so two such events cancel out.
    return when (action) {
        is LoginResult.Idle -> old.copy(
            error = null,
            output = Pair(ValidationResult.Empty(), ValidationResult.Empty())
        )
        is LoginResult.Validated -> old.copy(
            error = null,
            input = action.input,
            output = action.output
        )
        is LoginResult.Authenticating -> old.copy(
            error = null,
            isLoading = true
        )
        is LoginResult.PasswordToggled -> old.copy(
            isShowingPassword = !old.isShowingPassword
        )
        is LoginResult.Responded -> old.copy(
            error = action.error,
            isLoading = false
        )
        else -> old
    }
}

/**
 * Returns a function that closes over context, the previous AppState. The map it reduces is keyed
 * by user id.
 */
fun createUsersReducer(
    context: AppState
): (Map<String, UserState>, BaseState) -> Map<String, UserState> {
    fun reducer(
        old: Map<String, UserState>,
        action: BaseState
    ): Map<String, UserState> {
        // A branch that yields null falls through to the trailing "?: old". This happens when a
        // FollowToggled or FriendRequestState.Failed names a user with no entry, and then the map
        // is returned unchanged.
        return when (action) {
            is AuthState.UserLoaded -> action.user.apply {
                // This sets isPublic on the action's own user object. It is true only when that
                // user's sortKey equals the previous session user's. With no session user, it is
                // true only if the user's sortKey is null as well.
                this?.isPublic = context.session.user?.sortKey == this?.sortKey
            }
            .let {
                // The entry is written even when action.user is null. The safe calls in apply let
                // a failed load store a null user next to action.error, replacing any earlier
                // entry for that id.
                old.withEntry(
                    key = action.userId,
                    entry = UserState(
                        user = it,
                        error = action.error,
                        timestamp = action.timestamp
                    )
                )
            }

            is AuthState.FollowToggled -> {
                // Flips the stored user's isActive and moves level by one in the same direction.
                // For example, isActive false with level 3 becomes true with level 4. The action's
                // error replaces the old one.
                old[action.userId]?.copy(
                    user = cloneToggledOrNull(old[action.userId]?.user),
                    error = action.error
                )
                    ?.let { old.withEntry(key = action.userId, entry = it) }
            }
            is FriendRequestState.Failed -> {
                // Applies the same flip, keyed by friendUserId. Flipping the same user twice
                // restores both isActive and level.
                old[action.friendUserId]?.copy(
                    user = cloneToggledOrNull(old[action.friendUserId]?.user),
                    error = action.error
                )
                    ?.let { old.withEntry(key = action.friendUserId, entry = it) }
            }
            else -> old
        } ?: old
    }
    // The function reference keeps context alive, so each call to reduce must build a new reducer
    // to see the current state.
    return ::reducer
}

/**
 * Friend lists are keyed by FriendId, the pair of user id and request type, and are loaded page by
 * page with lastId as the cursor.
 */
fun reduceFriends(
    old: Map<FriendId, FriendsState>,
    action: BaseState
): Map<FriendId, FriendsState> {
    return when (action) {
        is FriendRequestState.Pending -> {
            // Pending replaces any existing entry with an empty FriendsState, so pages loaded
            // earlier for this key are dropped before the next load.
            val key = FriendId(action.userId, action.type)
            old.withEntry(
                key = key,
                entry = FriendsState(friendId = key)
            )
        }
        is FriendRequestState.Loaded -> {
            val key = FriendId(action.userId, action.type)
            // If Loaded arrives with no prior Pending, the missing entry counts as an empty list
            // and no cursor.
            val oldList = old[key]?.friends ?: mutableListOf()
            val newList = (action.friends?.settings ?: mutableListOf())
            val lastId = old[key]?.lastId
            // The cursor is the sortKey of the new page's last item. The "as String?" cast throws
            // if sortKey holds a non-String value.
            val newId = newList.lastOrNull()?.sortKey as String?
            val id = newId ?: lastId
            // Pages are appended. For example, old lastId "b" plus a page [c, d] gives lastId "d".
            // An empty page keeps "b", because newId is null.
            old.withEntry(
                key = key,
                entry = FriendsState(
                    friendId = key,
                    friends = oldList + newList,
                    lastId = id,
                    error = action.error
                )
            )
        }
        is FriendRequestState.Failed -> {
            // Walks every friend list under every key and flips each entry whose sortKey equals
            // friendUserId. action.error is written to every FriendsState, including those with no
            // match. The result is a new HashMap.
            old.mapValuesTo(HashMap<FriendId, FriendsState>()) { entry ->
                entry.value.copy(
                    friends = entry.value.friends.map {
                        if (it.sortKey == action.friendUserId) {
                            it.cloneToggled()
                        } else {
                            it
                        }
                    },
                    error = action.error
                )
            }
        }
        is AuthState.FollowToggled -> {
            // The same pass as the Failed branch, matched on action.userId. A user who appears in
            // several lists is flipped in each of them.
            old.mapValuesTo(HashMap<FriendId, FriendsState>()) { entry ->
                entry.value.copy(
                    friends = entry.value.friends.map {
                        if (it.sortKey == action.userId) {
                            it.cloneToggled()
                        } else {
                            it
                        }
                    },
                    error = action.error
                )
            }
        }
        else -> old
    }
}


/**
 * Follows the same paging scheme as reduceFriends, keyed by FeedId. Items are the Profile entries
 * taken from action.update.profiles.
 */
fun reduceFeeds(
    old: Map<FeedId, FeedState>,
    action: BaseState
): Map<FeedId, FeedState> {
    return when (action) {
        is FeedRequestState.Pending -> {
            // Pending empties this feed's entry, discarding loaded items and the cursor.
            val key = FeedId(action.userId, action.type)
            old.withEntry(
                key = key,
                entry = FeedState(feedId = key)
            )
        }
        is FeedRequestState.Loaded -> {
            val key = FeedId(action.userId, action.type)
            val oldList = old[key]?.items ?: mutableListOf()
            val newList = (action.update?.profiles ?: mutableListOf())
            val lastId = old[key]?.lastId
            // An empty page leaves newId null, so the previous lastId is kept.
            val newId = newList.lastOrNull()?.sortKey as String?
            val id = newId ?: lastId
            old.withEntry(
                key = key,
                entry = FeedState(
                    feedId = key,
                    items = oldList + newList,
                    lastId = id,
                    error = action.error
                )
            )
        }
        is FeedRequestState.Failed -> {
            // Flips isVisible and moves score on every copy of the matching item, across all
            // feeds. action.error is set on every feed.
            old.mapValuesTo(HashMap<FeedId, FeedState>()) { entry ->
                entry.value.copy(
                    items = entry.value.items.map {
                        if (it.sortKey == action.feedItemId) {
                            it.cloneToggled()
                        } else {
                            it
                        }
                    },
                    error = action.error
                )
            }
        }
        is ItemRequestState.LikeToggled -> {
            // The same flip as the Failed branch. A like followed by a failed request for the same
            // item flips the item twice, which restores its isVisible and score.
            old.mapValuesTo(HashMap<FeedId, FeedState>()) { entry ->
                entry.value.copy(
                    items = entry.value.items.map {
                        if (it.sortKey == action.feedItemId) {
                            it.cloneToggled()
                        } else {
                            it
                        }
                    },
                    error = action.error
                )
            }
        }
        is CommentItemState.CommentLoaded -> {
            // Each copy of the item in every feed gains one on count, but only when the comment
            // loaded without error. An error is still written to every feed, and counts are left
            // as they were.
            old.mapValuesTo(HashMap<FeedId, FeedState>()) { entry ->
                entry.value.copy(
                    items = entry.value.items.map {
                        if ((it.sortKey == action.feedItemId) && (action.error == null)) {
                            (it.clone() as Profile).apply { count += 1 }
                        } else {
                            it
                        }
                    },
                    error = action.error
                )
            }
        }
        else -> old
    }

}

/**
 * Keeps one FeedItemState per feed item id. context supplies the previous feeds for the Progress
 * lookup.
 */
fun createItemStatesReducer(
    context: AppState
): (Map<String, FeedItemState>, BaseState) -> Map<String, FeedItemState> {

    fun reducer(
        old: Map<String, FeedItemState>,
        action: BaseState
    ): Map<String, FeedItemState> {
        // Progress takes the first feed item whose sortKey matches, searching feeds in the map's
        // iteration order. It stores that item with the action's timestamp and no error. If no
        // feed holds the item, the result is null and the map is left unchanged.
        return when (action) {
            is ItemRequestState.Progress -> {
                (context.feeds.values.map { entry ->
                    entry.items.filter {
                        (it.sortKey == action.feedItemId)
                    }.firstOrNull()
                })
                    .filterNotNull()
                    .firstOrNull()
                    ?.let {
                        old.withEntry(
                            action.feedItemId,
                            FeedItemState(it, action.timestamp, null)
                        )
                    }
            }
            is ItemRequestState.LikeToggled -> {
                // The let here is not a safe call, so when no entry exists the toggle returns null
                // and an entry with a null item is still written, carrying action.error.
                cloneToggledOrNull(old[action.feedItemId]?.item)
                    .let {
                        old.withEntry(
                            key = action.feedItemId,
                            entry = FeedItemState(
                                item = it,
                                error = action.error
                            )
                        )
                    }
            }
            is CommentItemState.CommentLoaded -> {
                (old[action.feedItemId]
                    ?.item
                    ?.clone() as Profile?)
                    ?.apply {
                        // count increases only on a successful load. When there is no stored item,
                        // the let below still writes an entry with a null item and the action's
                        // error.
                        if (action.error == null) {
                            count += 1
                        }
                    }
                    .let {
                        old.withEntry(
                            key = action.feedItemId,
                            entry = FeedItemState(
                                item = it,
                                error = action.error
                            )
                        )
                    }
            }
            else -> old
        } ?: old
    }

    return ::reducer
}

// Each toggle returns a copy with the flag flipped and the counter moved by one in the same direction.
private fun cloneToggledOrNull(profile: Profile?): Profile? {
    // A null profile gives null. Otherwise isVisible is flipped on the clone. For example,
    // isVisible false with score 10 becomes true with 11, and true with 11 becomes false with 10.
    return (profile?.clone() as Profile?)?.apply {
        val max = 1
        val min = -1
        val newValue = !isVisible
        // takeIf yields 1 when the new flag is true and null otherwise, and the elvis then
        // substitutes -1.
        val increment = max.takeIf { newValue } ?: min
        isVisible = newValue
        score = score.plus(increment)
    }
}

@Throws(CloneNotSupportedException::class)
private fun cloneToggledOrNull(profile: User?): User? {
    // The same flip as the Profile overload, applied to isActive and level. A null user gives
    // null.
    return (profile?.clone() as User?)?.apply {
        val max = 1
        val min = -1
        val newValue = !isActive
        val increment = max.takeIf { newValue } ?: min
        isActive = newValue
        level = level.plus(increment)
    }
}

/**
 * The non-null form of the Profile toggle. Used inside list maps, where every element is present.
 */
private fun Profile.cloneToggled(): Profile {
    return (clone() as Profile).apply {
        val max = 1
        val min = -1
        val newValue = !isVisible
        val increment = max.takeIf { newValue } ?: min
        isVisible = newValue
        score = score.plus(increment)
    }
}

@Throws(CloneNotSupportedException::class)
private fun User.cloneToggled(): User {
    // The non-null User toggle: isActive flips and level moves by one in the same direction.
    return (clone() as User).apply {
        val max = 1
        val min = -1
        val newValue = !isActive
        val increment = max.takeIf { newValue } ?: min
        isActive = newValue
        level = level.plus(increment)
    }
}

/**
 * Flips isVisible and moves score by one on a cloned comment. For example, false with score 0
 * becomes true with score 1.
 */
private fun CommentItem.cloneToggled(): CommentItem {
    return (clone() as CommentItem).apply {
        val max = 1
        val min = -1
        val newValue = !isVisible
        val increment = max.takeIf { newValue } ?: min
        isVisible = newValue
        score = score.plus(increment)
    }
}

/**
 * Comment lists are keyed by feed item id and paged with lastId, in the same way as feeds and
 * friends.
 */
fun reduceComments(
    old: Map<String, CommentState>,
    action: BaseState
): Map<String, CommentState> {
    return when (action) {
        is CommentItemState.Posting -> {
            // Writes a fresh, empty CommentState under action.commentId and stores that same id as
            // its feedItemId.
            old.withEntry(
                key = action.commentId,
                entry = CommentState(feedItemId = action.commentId)
            )
        }
        is CommentItemState.ItemLoaded -> {
            val key = action.feedItemId
            val oldList = old[key]?.comments ?: mutableListOf()
            val newList = (action.item?.comments ?: mutableListOf())
            val lastId = old[key]?.lastId
            // An empty page keeps the previous cursor.
            val newId = newList.lastOrNull()?.sortKey as String?
            val id = newId ?: lastId
            old.withEntry(
                key = key,
                entry = CommentState(
                    feedItemId = key,
                    comments = oldList + newList,
                    lastId = id,
                    error = action.error
                )
            )
        }
        is CommentItemState.CommentLoaded -> {
            // The new comment goes to index 0, ahead of the loaded pages. Nothing changes unless
            // an entry for the item already exists and action.comment is non-null. The same action
            // also bumps count in feeds and item states.
            val key = action.feedItemId
            val entry = old[key]
            val data = action.comment
            entry?.let { theEntry ->
                data?.let {
                    val newList = theEntry.comments.insertAt(0, it)
                    old.withEntry(key, theEntry.copy(comments = newList, error = action.error))
                }
            } ?: old
        }
        is CommentItemState.CommentError -> {
            // Flips only the comment whose sortKey equals commentId, within this one item's list.
            // If the item has no entry, the map is unchanged.
            val key = action.feedItemId
            old[key]
                ?.let { entry ->
                    val newComments = entry
                        .comments
                        .map {
                            if (it.sortKey == action.commentId) {
                                it.cloneToggled()
                            } else {
                                it
                            }
                        }
                    val newValue = entry.copy(comments = newComments, error = action.error)
                    old.withEntry(key = action.feedItemId, entry = newValue)
                } ?: old
        }
        else -> {
            old
        }
    }
}

/**
 * Alerts form a single list for one userId, not a map. Idle replaces the whole slice with a new
 * AlertState for action.userId, discarding loaded alerts.
 */
fun reduceAlert(old: AlertState, action: BaseState): AlertState {
    return when (action) {
        is FollowState.Idle -> AlertState(action.userId)
        is FollowState.Following -> {
            // action.position is used directly as an index into old.alerts and must be within its
            // bounds.
            val index = action.position
            (old.alerts[index])
                .let { alert ->
                    val value = alert.type
                    // Only Owned alert types carry a postingUser. For any other type, the
                    // Following action leaves the state unchanged.
                    if (value is Owned) {
                        val author = cloneToggledOrNull(value.postingUser)
                        val newValue = (value.clone() as Owned).apply {
                            this.postingUser = author
                        }
                        // The alert at index is replaced by one holding a cloned Owned value whose
                        // postingUser has been toggled. The cast to FeedItemTypes throws if the
                        // clone is not one.
                        old.copy(alerts = old.alerts.replaceAt(index, alert.setType(newValue as FeedItemTypes)))
                    } else {
                        old
                    }
                }
        }
        is FollowState.Error -> {
            // Appends action.alerts.items to the existing list and advances lastId as the other
            // paging branches do. It builds a new AlertState with the action's userId and error.
            val oldList = old.alerts
            val newList = (action.alerts?.items ?: mutableListOf())
            val lastId = old.lastId
            val newId = newList.lastOrNull()?.sortKey as String?
            val id = newId ?: lastId
            AlertState(
                userId = action.userId,
                alerts = oldList + newList,
                lastId = id,
                error = action.error
            )
        }
        is AuthState.FollowToggled -> {
            // Every alert whose posting user's sortKey matches userId gets a cloned type with that
            // user toggled. Other alerts are kept as they are.
            old.copy(
                alerts = old.alerts.map {
                    val alert = it
                    val value = it.type
                    if (value is Owned) {
                        // An alert whose postingUser is null compares null against action.userId.
                        if (value.postingUser?.sortKey == action.userId) {

                            val toggled = cloneToggledOrNull(value.postingUser)
                            val newValue = (value.clone() as Owned).apply {
                                postingUser = toggled
                            }
                            alert.setType(newValue as FeedItemTypes)
                        } else {
                            alert
                        }
                    } else {
                        alert
                    }
                }
            )
        }
        is FriendRequestState.Failed -> {
            // The same pass as FollowToggled, matched on friendUserId, so a second flip of the
            // same user restores it.
            old.copy(
                alerts = old.alerts.map {
                    val alert = it
                    val value = it.type
                    if (value is Owned) {
                        if (value.postingUser?.sortKey == action.friendUserId) {
                            val toggled = cloneToggledOrNull(value.postingUser)
                            val newValue = (value.clone() as Owned).apply {
                                postingUser = toggled
                            }
                            alert.setType(newValue as FeedItemTypes)
                        } else {
                            alert
                        }
                    } else {
                        alert
                    }
                }
            )
        }
        else -> {
            old
        }
    }
}

/**
 * Keeps one VideoState per videoId and reacts only to LoadState actions. Idle is the only variant
 * that creates an entry. Every other variant copies an existing entry, so events for a video that
 * was never idled are ignored.
 */
fun reduceVideo(
    old: Map<String, VideoState>,
    action: BaseState
): Map<String, VideoState> {
    return when(action) {
        is LoadState -> {
            val key = action.videoId
            // theEntry is null when the video has no entry yet, which makes every branch below
            // except Idle produce null.
            val result = old[action.videoId].let { theEntry ->
                when (action) {
                    is LoadState.Idle -> VideoState(
                        videoId = key
                    )
                    is LoadState.Input -> theEntry?.copy(
                        mediaUrl = action.value
                    )
                    is LoadState.UserLoaded -> theEntry?.copy(
                        postingUser = action.user
                    )
                    is LoadState.Progress -> theEntry?.copy(
                        duration = action.count,
                        playState = RequestResult.Pending()
                    )
                    is LoadState.Position -> theEntry?.copy(
                        time = action.position
                    )
                    is LoadState.Loading -> theEntry?.copy(
                        playState = RequestResult.Success()
                    )
                    is LoadState.Empty -> theEntry?.copy(
                        playState = RequestResult.Loading()
                    )
                    is LoadState.Ready -> theEntry?.copy(
                        playState = RequestResult.Pending()
                    )
                    is LoadState.Failed -> theEntry?.copy(
                        playState = RequestResult.ErrorResult(
                            action.error
                        )
                    )
                    is LoadState.Cancelled -> theEntry?.run {
                        // Cancelled flips isFullscreen. Two Cancelled events restore the original
                        // value.
                        copy(
                            isFullscreen = !isFullscreen
                        )
                    }
                    is LoadState.Pending -> theEntry?.copy(
                        chromeState = TimerState.Running()
                    )
                    is LoadState.Stopped -> {
                        // A Stopped event for an unknown video produces null, which leaves the map
                        // unchanged.
                        if (theEntry == null) {
                            null
                        } else {
                            // chromeState becomes Running when playState is Loading, ErrorResult
                            // or Success, and Expired otherwise, for example when it is Pending.
                            val newChromeState = when(theEntry.playState) {
                                is RequestResult.Loading,
                                is RequestResult.ErrorResult,
                                is RequestResult.Success -> {
                                    TimerState.Running()
                                }
                                else -> TimerState.Expired()
                            }
                            theEntry.copy(chromeState = newChromeState)
                        }
                    }
                    is LoadState.Unknown -> theEntry?.run {
                        // The same three play states force Running. Any other play state passes
                        // the current chromeState to TimerState.toggle.
                        val newChromeState = when(theEntry.playState) {
                            is RequestResult.Loading,
                            is RequestResult.ErrorResult,
                            is RequestResult.Success -> {
                                TimerState.Running()
                            }
                            else -> TimerState.toggle(theEntry.chromeState)
                            }
                        theEntry.copy(chromeState = newChromeState)
                    }
                }
            }
            // A null result, from a missing entry, returns the map unchanged. Otherwise the entry
            // for videoId is written.
            result?.let {
                old.withEntry(key, it)
            } ?: old
        }
        else -> old
    }
}
}
