/*
 * Runs the static FilterPackManager.downloadPreview as a Callable on the manager's executor; it
 * needs no manager reference because that method uses only its arguments. A checked exception
 * leaves call() through rethrowUnchecked, so the executor's future fails with the original
 * exception.
 */
package com.jalromex.popjam.managers;

import com.jalromex.jellychat.FilterPack;

import java.util.concurrent.Callable;

final class PreviewCallable implements Callable {
	
	private final FilterPack filterPack;
	private final String cacheDirPath;
	/**
	 * Returned unchanged once the preview step ends.
	 */
	private final FilterPack result;
	
	private PreviewCallable(final FilterPack filterPack, final String cacheDirPath, final FilterPack result) {
        this.filterPack = filterPack;this.cacheDirPath = cacheDirPath;this.result = result;
	}
	
	public static Callable create(final FilterPack filterPack, final String cacheDirPath, final FilterPack result) {
        return new PreviewCallable(filterPack, cacheDirPath, result);
	}
	
	@Override
	public Object call() {
		try {
			return FilterPackManager.downloadPreview(this.filterPack, this.cacheDirPath, this.result);
		}catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
