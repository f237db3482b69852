package com.jalromex.popjam.ui.new_structure.listeners;

public interface FilterPackDownloadListener {
	void onPackDownloaded(String packId);

	/**
	 * onAssetDownloaded adds the asset index and the asset count to the pack id, while onPacksRefreshed carries nothing.
	 */
	void onAssetDownloaded(String packId, int assetIndex, int assetCount);

	void onPacksRefreshed();
}
