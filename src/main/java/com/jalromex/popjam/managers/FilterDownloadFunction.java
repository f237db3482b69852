/*
 * Adapts FilterPackManager.submitPackDownload to Guava's AsyncFunction, so Futures.transformAsync
 * can chain a pack's file download onto a future that holds the pack. The value of the input
 * future becomes the result pack. The future returned is the one from the manager's single-thread
 * executor.
 */
package com.jalromex.popjam.managers;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FilterPack;

final class FilterDownloadFunction implements AsyncFunction {
	
	private final com.jalromex.popjam.managers.FilterPackManager owner;
	private final FilterPack filterPack;
	private final String cacheDirPath;
	private final Context context;
	
	private FilterDownloadFunction(final com.jalromex.popjam.managers.FilterPackManager owner, final FilterPack filterPack, final String cacheDirPath, final Context context) {
        this.owner = owner;this.filterPack = filterPack;this.cacheDirPath = cacheDirPath;this.context = context;
	}
	
	public static AsyncFunction create(final com.jalromex.popjam.managers.FilterPackManager owner, final FilterPack filterPack, final String cacheDirPath, final Context context) {
        return new FilterDownloadFunction(owner, filterPack, cacheDirPath, context);
	}
	
	@Override
	public ListenableFuture apply(final Object o) {
		try {
			// The cast expects the upstream future to yield a FilterPack; downloadPack feeds it an
			// immediate future of the same pack.
			return this.owner.submitPackDownload(this.filterPack, this.cacheDirPath, this.context, (FilterPack)o);
		}catch (Throwable ex) {
			// Any throwable from the submission propagates with its own type, and transformAsync
			// turns it into a failed output future.
			throw rethrowUnchecked(ex);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
