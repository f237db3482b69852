/*
 * Callbacks a rich content host implements to finish, close, or store a chosen Giphy id.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

public interface RichContentCallback {
    void finishOnUiThread();
	void closeContent();
	void setGiphyResult(String giphyId);
}
