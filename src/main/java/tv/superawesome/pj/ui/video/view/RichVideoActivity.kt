/*
 * Screen that borrows an existing RichVideoView from a static reference, moves it into the skin's
 * placeholder and shows posting-user details taken from intent extras. applySkin has to run before
 * the view is attached, because it inflates the layout and binds videoPlaceholder. Back or close
 * detaches the view, clears its delegate and hands it back through restoreFromFullscreen.
 */
package tv.superawesome.pj.ui.video.view

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import tv.superawesome.pj.ui.common.skin.Skins
import tv.superawesome.pj.ui.common.views.loadImage
import tv.superawesome.pj.ui.video.skin.VideoSkin

class RichVideoActivity : AppCompatActivity(), SkinHost {

    private lateinit var videoView: RichVideoView
    private lateinit var videoPlaceholder: RelativeLayout
    private var fullscreenHolder: RelativeLayout? = null
    private var userImageView: ImageView? = null
    private var userNameView: TextView? = null
    private var userBadgeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySkin(Skins.ActivitySkins.VideoSkin())

        // Throws if the reference is empty, so the view must be stored before this activity
        // starts.
        videoView = RichVideoView.videoViewReference.get()!!
        videoView.delegate = this

        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoView.layoutParams = lp

        videoPlaceholder.addView(videoView)

        val postingUserName = intent.extras?.get("postingUserName") as? String
        val postingUserBadge = intent.extras?.get("postingUserBadge") as? Int
        // The image extra stays untyped and is passed to loadImage as it is.
        val postingUserImage = intent.extras?.get("postingUserImage")

        userNameView?.text = postingUserName
        userBadgeView?.loadImage(postingUserBadge)
        userImageView?.loadImage(postingUserImage)
    }

    override fun applySkin(skin: VideoSkin) {
        setContentView(skin.skinResId)
        // Only the placeholder is required (!!); the other views stay null if the skin's layout
        // lacks their ids.
        videoPlaceholder = findViewById(skin.videoPlaceholderId)!!
        fullscreenHolder = findViewById(skin.fullscreenHolderId)
        userImageView = findViewById(skin.postingUserImageId)
        userNameView = findViewById(skin.postingUserNameId)
        userBadgeView = findViewById(skin.postingUserBadgeId)

    }

    override fun onCloseRequested() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The view must leave this parent first, because a view that still has a parent cannot be
        // added to another one.
        videoPlaceholder.removeView(videoView)
        videoView.delegate = null
        super.onBackPressed()
        videoView.restoreFromFullscreen()
    }
}
