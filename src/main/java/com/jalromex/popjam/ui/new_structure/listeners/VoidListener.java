/*
 * Single argument-free event callback; implementers receive no data.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface VoidListener {

	void onEvent();
}
