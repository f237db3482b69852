/*
 * Adapts FilterPackManager.submitPreviewDownload to AsyncFunction, so transformAsync can queue a
 * pack's preview download once the input future holds the pack. startPreviewDownload builds it
 * with the cache folder path, which must end in a slash.
 */
package com.jalromex.popjam.managers;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FilterPack;

final class PreviewDownloadFunction implements AsyncFunction {
	
	private final com.jalromex.popjam.managers.FilterPackManager owner;
	private final FilterPack filterPack;
	private final String cacheDirPath;
	
	private PreviewDownloadFunction(final com.jalromex.popjam.managers.FilterPackManager owner, final FilterPack filterPack, final String cacheDirPath) {
        this.owner = owner;this.filterPack = filterPack;this.cacheDirPath = cacheDirPath;
	}
	
	public static AsyncFunction create(final com.jalromex.popjam.managers.FilterPackManager owner, final FilterPack filterPack, final String cacheDirPath) {
        return new PreviewDownloadFunction(owner, filterPack, cacheDirPath);
	}
	
	@Override
	public ListenableFuture apply(final Object o) {
		try {
			// The input value is cast to FilterPack and becomes the value that the preview future
			// yields.
			return this.owner.submitPreviewDownload(this.filterPack, this.cacheDirPath, (FilterPack)o);
		}catch (Throwable ex) {
			// Exceptions keep their own type, and transformAsync reports them as a failed output
			// future.
			throw rethrowUnchecked(ex);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
