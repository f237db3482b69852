/*
 * Callback handing one ChatMessage model to the implementer per call.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

import com.jalromex.popjam.server.new_structure.models.ChatMessage;

public interface ChatMessageListener {
	void onChatMessage(ChatMessage message);
}
