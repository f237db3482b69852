package com.jalromex.popjam.ui.signup;

import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;

import java.util.List;

/**
 * Navigates once the sticker pack refresh ends, whether it succeeds or fails. The sticker list
 * itself is never read.
 */
class JCCreateNewAccountActivity$3$1 extends RequestCallback<List<StickerInfo>> {

    final boolean showAvatar;

    final JCCreateNewAccountActivity$3 parent;

    JCCreateNewAccountActivity$3$1(JCCreateNewAccountActivity$3 callback, boolean showAvatar) {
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

    @Override
    public void onFailure(final Throwable t) {
        JCCreateNewAccountActivity.callNavigateAfterSignUp(parent.activity, showAvatar);
    }
}
