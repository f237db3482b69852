/*
 * Carries one asset's arguments to FilterPackManager.downloadFilterAsset as a Runnable, so that
 * each URL of a pack can be downloaded as its own pool task. FilterPackManager.downloadPackFiles
 * creates one of these per URL. All tasks from one dispatch share the same URL list and differ
 * only in the index.
 */
package com.jalromex.popjam.managers;

import android.content.Context;

import com.jalromex.jellychat.FilterPack;

import java.util.ArrayList;

final class AssetDownloadTask implements Runnable {
	
	private final com.jalromex.popjam.managers.FilterPackManager owner;
	private final ArrayList requriedFilterUrls;
	/**
	 * Position in requriedFilterUrls of the one URL this task fetches.
	 */
	private final int index;
	private final String cachePackDirPath;
	private final FilterPack filterPack;
	private final Context context;
	
	private AssetDownloadTask(final com.jalromex.popjam.managers.FilterPackManager owner, final ArrayList requriedFilterUrls, final int index, final String cachePackDirPath, final FilterPack filterPack, final Context context) {
        this.owner = owner;this.requriedFilterUrls = requriedFilterUrls;this.index = index;this.cachePackDirPath = cachePackDirPath;this.filterPack = filterPack;this.context = context;
	}
	
	public static Runnable create(final com.jalromex.popjam.managers.FilterPackManager owner, final ArrayList requriedFilterUrls, final int index, final String cachePackDirPath, final FilterPack filterPack, final Context context) {
        return new AssetDownloadTask(owner, requriedFilterUrls, index, cachePackDirPath, filterPack, context);
	}
	
	@Override
	public void run() {
        this.owner.downloadFilterAsset(this.requriedFilterUrls, this.index, this.cachePackDirPath, this.filterPack, this.context);
	}
}
