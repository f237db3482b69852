/*
 * Runs FilterPackManager.downloadPackFiles as a Callable on the manager's single-thread executor,
 * and returns the pack once its asset tasks are handed to the pool. submitPackDownload creates it.
 * filterPack supplies the URLs, and result is the pack given to each asset task and returned.
 */
package com.jalromex.popjam.managers;

import android.content.Context;

import com.jalromex.jellychat.FilterPack;

import java.util.concurrent.Callable;

final class PackDownloadCallable implements Callable {
	
	private final com.jalromex.popjam.managers.FilterPackManager owner;
	private final FilterPack filterPack;
	private final String cachePackDirPath;
	/**
	 * The pack taken from the upstream future; through downloadPack it is the same object as
	 * filterPack.
	 */
	private final FilterPack result;
	private final Context context;
	
	private PackDownloadCallable(final com.jalromex.popjam.managers.FilterPackManager owner, final FilterPack filterPack, final String cachePackDirPath, final FilterPack result, final Context context) {
        this.owner = owner;this.filterPack = filterPack;this.cachePackDirPath = cachePackDirPath;this.result = result;this.context = context;
	}
	
	public static Callable create(final com.jalromex.popjam.managers.FilterPackManager owner, final FilterPack filterPack, final String cachePackDirPath, final FilterPack result, final Context context) {
        return new PackDownloadCallable(owner, filterPack, cachePackDirPath, result, context);
	}
	
	@Override
	public Object call() throws Exception {
        return this.owner.downloadPackFiles(this.filterPack, this.cachePackDirPath, this.result, this.context);
	}
}
