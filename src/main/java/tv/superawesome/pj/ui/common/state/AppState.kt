package tv.superawesome.pj.ui.common.state

/**
 * State of the whole app: session, config, register and login screens,
 * users, friends, feeds, item states, comments, alert and video.
 */
data class AppState(
    val session: SessionState = SessionState(),
    val config: ConfigState = ConfigState(),
    val register: RegisterState = RegisterState(),
    val login: LoginFormState = LoginFormState(),
    val users: Map<String, UserState> = mapOf(),
    val friends: Map<FriendId, FriendsState> = mapOf(),
    val feeds: Map<FeedId, FeedState> = mapOf(),
    val itemState: Map<String, FeedItemState> = mapOf(),
    val comments: Map<String, CommentState> = mapOf(),
    val alert: AlertState = AlertState(),
    val video: Map<String, VideoState> = mapOf()
) : State {

    // Printed under the name "State"
    override fun toString(): String =
        "State(session=$session, config=$config, register=$register, login=$login, users=$users, friends=$friends, feeds=$feeds, itemState=$itemState, comments=$comments, alert=$alert, video=$video)"
}
