/*
 * Re-exports Android resource ids from the generated R class through nested objects grouped by
 * resource type, so callers can refer to them without naming R directly. Each nested object sets
 * all of its vals when it is first accessed. Each value is copied from R at that moment: an Int
 * id, or an IntArray for a bare styleable name. None of these values is the resource itself, so
 * each must be resolved through a Context or Resources before use.
 */
package tv.superawesome.pj.ui

/**
 * The kit's resources by kind, as the views and view models read them; aapt generates the ids into R.
 * vanilla_dialog is the theme of the settings dialog.
 */
object AppResources {
    /**
     * String resource ids; a caller passes one to getString or to a text setter to get the
     * localized text.
     */
    object StringResources {
        val auth_error_bad_credentials = R.string.auth_error_bad_credentials
        val auth_error_password_invalid = R.string.auth_error_password_invalid
        val auth_error_password_too_short = R.string.auth_error_password_too_short
        val auth_error_user_banned = R.string.auth_error_user_banned
        val auth_error_username_already_taken = R.string.auth_error_username_already_taken
        val auth_error_username_invalid = R.string.auth_error_username_invalid
        val auth_error_username_too_short = R.string.auth_error_username_too_short
        val generic_empty_string = R.string.generic_empty_string
        val generic_rich_media_container = R.string.generic_rich_media_container
        val network_error_generic = R.string.network_error_generic
        val popjam_follow_button_following = R.string.popjam_follow_button_following
        val popjam_follow_button_get_following = R.string.popjam_follow_button_get_following
        val popjam_follow_button_not_following = R.string.popjam_follow_button_not_following
        val popjam_login_hide_password = R.string.popjam_login_hide_password
        val popjam_login_show_password = R.string.popjam_login_show_password
        val popjam_prfile_header_settings_question = R.string.popjam_prfile_header_settings_question
        val popjam_prfile_header_settings_question_negative = R.string.popjam_prfile_header_settings_question_negative
        val popjam_prfile_header_settings_question_positive = R.string.popjam_prfile_header_settings_question_positive
        val popjam_profile_view_bio_default = R.string.popjam_profile_view_bio_default
        val popjam_register_password_hide_password = R.string.popjam_register_password_hide_password
        val popjam_register_password_show_password = R.string.popjam_register_password_show_password
        val popjam_register_password_top_text = R.string.popjam_register_password_top_text
    }
    /**
     * Drawable resource ids; a caller passes one to setImageResource or to a drawable lookup to
     * get the image.
     */
    object DrawableResources {
        val badge_blackstar = R.drawable.badge_blackstar
        val badge_empty = R.drawable.badge_empty
        val badge_neonstar = R.drawable.badge_neonstar
        val badge_staff = R.drawable.badge_staff
        val badge_verified = R.drawable.badge_verified
        val default_bg = R.drawable.default_bg
        val default_profile = R.drawable.default_profile
        val ico_empty = R.drawable.ico_empty
        val ico_face_error = R.drawable.ico_face_error
        val ico_face_smile = R.drawable.ico_face_smile
        val vanilla_indicator_loading = R.drawable.vanilla_indicator_loading
    }
    /**
     * Holds a style id from R.style rather than a layout id, so it fits where a theme or style
     * resource is expected, such as a dialog's theme argument.
     */
    object LayoutResources {
        val vanilla_dialog = R.style.vanilla_dialog
    }
    /**
     * Color resource ids, not ARGB values; they must be resolved, for example with
     * ContextCompat.getColor, before they are applied to paint or text.
     */
    object ColorRes {
        val style_guide_blue = R.color.style_guide_blue
        val style_guide_white = R.color.style_guide_white
    }
    /**
     * Each bare name is an IntArray of attribute ids for obtainStyledAttributes. Each Name_attr
     * entry is the Int index of that attribute within the TypedArray that call returns.
     */
    object Styleable {
        /**
         * Example: obtainStyledAttributes with DelayedInputView, then a TypedArray getter with
         * DelayedInputView_inputFont, reads the inputFont attribute; an index is only valid
         * against its own array.
         */
        val DelayedInputView = R.styleable.DelayedInputView
        val DelayedInputView_inputFont = R.styleable.DelayedInputView_inputFont
        /**
         * Four index entries follow for this array, one for each of borderColor, borderSize,
         * cornerRadius and forceShape.
         */
        val RichImageView = R.styleable.RichImageView
        val RichImageView_borderColor = R.styleable.RichImageView_borderColor
        val RichImageView_borderSize = R.styleable.RichImageView_borderSize
        val RichImageView_cornerRadius = R.styleable.RichImageView_cornerRadius
        val RichImageView_forceShape = R.styleable.RichImageView_forceShape
        val RichSeekBar = R.styleable.RichSeekBar
        val RichSeekBar_barProgressColor = R.styleable.RichSeekBar_barProgressColor
        val RichSeekBar_barThumbColor = R.styleable.RichSeekBar_barThumbColor
        val RichTextView = R.styleable.RichTextView
        val RichTextView_textFont = R.styleable.RichTextView_textFont
    }
}
