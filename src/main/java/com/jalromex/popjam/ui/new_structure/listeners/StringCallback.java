/*
 * Callback delivering one String result to its implementer via onResult.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface StringCallback {

	void onResult(String text);

}
