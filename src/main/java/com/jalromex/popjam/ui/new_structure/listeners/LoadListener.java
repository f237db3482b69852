/*
 * Single callback signalling that loading finished, carrying no result data.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface LoadListener {
	void onFinished() ;
}
