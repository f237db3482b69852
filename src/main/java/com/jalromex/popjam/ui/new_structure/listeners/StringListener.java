/*
 * Receives Strings via onString, plus a separate argument-free onFinished signal.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface StringListener {
	void onString(String string);
	void onFinished() ;
}
