/*
 * Writes the given PostApi straight into the postApi field of a RelatedVideosViewModel.
 */
package com.jalromex.popjam.new_structure.viewmodel;

import com.jalromex.popjam.new_structure.network.PostApi;

public final class RelatedVideosViewModelInjector {
  public static void injectPostApi(RelatedVideosViewModel instance, PostApi postApi) {
    instance.postApi = postApi;
  }
}
