/*
 * Carries the showAvatar flag chosen by the open-status check through the sticker pack refresh,
 * then passes it with the parent's activity to callNavigateAfterSignUp.
 */
package com.jalromex.popjam.ui.signup;

import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;

import java.util.List;

/**
 * Navigates once the sticker pack refresh ends, whether it succeeds or fails. The sticker list
 * itself is never read.
 */
class CreateAccountStickersCallback extends RequestCallback<List<StickerInfo>> {

    /**
     * Set once from the flag given to loadUserThenNavigate.
     */
    final boolean showAvatar;

    final CreateAccountResponseCallback parent;

    CreateAccountStickersCallback(CreateAccountResponseCallback callback, boolean showAvatar) {
        this.parent = callback;
        this.showAvatar = showAvatar;
    }

    @Override
    public void onSuccess(final List<StickerInfo> result) {
        onStickersLoaded(result);
    }

    public void onStickersLoaded(final List<StickerInfo> stickerInfo) {
        JCCreateNewAccountActivity.callNavigateAfterSignUp(parent.activity, showAvatar);
    }

    /**
     * The throwable is ignored, so a failed refresh navigates with the same flag as a successful
     * one.
     */
    @Override
    public void onFailure(final Throwable t) {
        JCCreateNewAccountActivity.callNavigateAfterSignUp(parent.activity, showAvatar);
    }
}
