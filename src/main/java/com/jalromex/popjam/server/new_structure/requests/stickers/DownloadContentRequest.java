/*
 * Derives sticker packs, single stickers, image paths and list cells from the downloadable content
 * listing, which fetchRemote gets from the Thrift client and the other methods reach through the
 * inherited fetch(). Lookups chain futures on the direct executor: a pack is found by
 * case-insensitive name, then a sticker by its filename with the @2x, .png and .gif parts removed.
 * fetchAndSave joins the current user's stats with the content to build the shop list.
 * readCacheWithServerFallback resolves every downloaded pack except Default into sticker cells.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.DownloadableContent;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.BaseRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.StickerItem;
import com.jalromex.popjam.ui.new_structure.adapters.model.shop.ShopItemModel;
import com.jalromex.popjam.utils.AppPreferences;
import app.logging.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadContentRequest extends BaseRequest<DownloadableContent> {

	private final Context context;
	final   RequestService    service;

	public DownloadContentRequest(Context context) {
		super("DownloadContentRequest", DownloadableContent.class);
		this.context = context;
		this.service = JCApp.getThriftClient();
	}

	@Override
	protected ListenableFuture<DownloadableContent> fetchRemote() {
		AppLogger.log("Getting server result Download content");
		return service.getDownloadableContent();
	}

	public ListenableFuture<StickerInfo> getStickerPack(final String stickerPackName) {
		return Futures.transformAsync(fetch(), (AsyncFunction<DownloadableContent, StickerInfo>) content -> findStickerPack(stickerPackName, content), MoreExecutors.directExecutor());
	}

	private static ListenableFuture findStickerPack(String stickerPackName, DownloadableContent content) throws Exception {
		// Returns the first pack whose name matches ignoring case, so default finds Default; no
		// match gives a failed future instead of null.
		for(StickerInfo item: content.getStickers()){
			if(item.getStickerPackName().equalsIgnoreCase(stickerPackName)){
				return Futures.immediateFuture(item);
			}
		}

		return Futures.immediateFailedFuture(new Exception("Failed message"));
	}

	public ListenableFuture<Sticker> getSticker(final String stickerPackName, final String imageFilename) {

		final String key = imageFilename.replace("@2x", "").replace(".png", "").replace(".gif", "");
		return Futures.transformAsync(getStickerPack(stickerPackName), (AsyncFunction<StickerInfo, Sticker>) info -> findSticker(key, info), MoreExecutors.directExecutor());
	}

	private static ListenableFuture findSticker(String stickerFile, StickerInfo info) throws Exception {
		Optional<Sticker> sticker = Optional.fromNullable(info.getStickers().get(stickerFile));
		if (sticker.isPresent() ) {
			return Futures.immediateFuture(sticker.get());
		} else {
			return Futures.immediateFailedFuture(new Exception("Cant find sticker"));
		}
	}


	/**
	 * gets a URL
	 */
	public ListenableFuture<String>getStickerImagePath(final String stickerId) {

		Optional<File> file = StickerHelper.findLocalPackFile(context, "Default", stickerId);
		if (file.isPresent()) {
			return Futures.immediateFuture("file://" + file.get().getPath());
		} else {
			return Futures.transform(getSticker("Default", stickerId), new Function<Sticker, String>() {
				@Override
				public String apply(Sticker sticker) {
					return sticker.getStickerUrl();
				}
			}, MoreExecutors.directExecutor());
		}
	}


	public ListenableFuture<List<ShopItemModel>> fetchAndSave() {
		// User stats are fetched first so that each shop cell can be built with the follower
		// count; a failure of either request fails the list.
		return Futures.transformAsync(new UserStatsRequest(CurrentUser.get().getUserId()).fetch(), (AsyncFunction<UserStatsResponse, List<ShopItemModel>>) response -> buildCells(response), MoreExecutors.directExecutor());
	}


	private ListenableFuture buildCells(final UserStatsResponse response) throws Exception {
		return Futures.transform(fetch(), (Function<DownloadableContent, List>) content -> buildCellList(response, content), MoreExecutors.directExecutor());
	}



	private List buildCellList(UserStatsResponse response,  DownloadableContent content) {
		// The pack names installed on the device decide which visible packs count as unlocked.
		List<String> downloadedStickers = StickerPackManager.getInstalledPacks(context);
		List<ShopItemModel> models = new ArrayList<>();

		List<ShopItemModel> freePacks = new ArrayList<>();
		List<ShopItemModel> lockedPacks = new ArrayList<>();
		List<ShopItemModel> unlockedPacks = new ArrayList<>();

		if (content.isSetStoreInfo()) {
			models.add(new ShopItemModel(content.getStoreInfo()));
		}

		for (StickerInfo info : content.getStickers()) {
			if (info.isVisible()) {
				// Installed packs go to unlocked even when they require invites; of the rest, any
				// requiring more than zero invites is locked and the others are free. Invisible
				// packs are dropped.
				if (downloadedStickers.contains(info.getStickerPackName())) {
					unlockedPacks.add(new ShopItemModel(info, response.getFollowersCount()));
				} else if (info.getMetadata().getInvitesRequired() > 0 && info.getMetadata().getInvitesRequired() > 0) {
					lockedPacks.add(new ShopItemModel(info, response.getFollowersCount()));
				} else {
					freePacks.add(new ShopItemModel(info, response.getFollowersCount()));
				}
			}
		}

		//now sort locked packs by position
		Collections.sort(lockedPacks, (o1, o2) -> compareByInvitesRequired(o1, o2));

		//cells is:
		//shop cell
		//free packs
		//packs with invites required
		//downloaded packs

		models.addAll(freePacks);
		models.addAll(lockedPacks);
		models.addAll(unlockedPacks);

		// The cells are copied into an ImmutableList, so callers cannot add or remove cells.
		return ImmutableList.copyOf(models);
	}


	/**
	 * Sorts ascending by getInvitesRequired. Collections.sort is stable, so ties keep their order
	 * from the response.
	 */
	private static int compareByInvitesRequired(ShopItemModel cell, ShopItemModel cell1) {
		return Ints.compare(cell.getInvitesRequired(), cell1.getInvitesRequired());
	}



	public ListenableFuture<List<AvatarItem>> readCache(){
		// Cells for the Default pack, built by StickerHelper; this fails if the content has no
		// pack named Default, ignoring case.
		return getCellsForPack("Default");
	}

	public ListenableFuture<List<AvatarItem>> getCellsForPack(String pack) {
		return Futures.transform(getStickerPack(pack), (Function<StickerInfo, List<AvatarItem>>) info -> getStickerCells(info), MoreExecutors.directExecutor());
	}

	private List getStickerCells(StickerInfo info) {
		return StickerHelper.toCellModels(context, info);
	}


	public ListenableFuture<List<StickerItem>> readCacheWithServerFallback() {

		// removeAll takes every Default entry out of the list that AppPreferences returned, so
		// only the other packs are looked up below.
		List<String> downloadedStickers = AppPreferences.getDownloadedPacks(context);

		//filter out Default pack
		List<String> packs = new ArrayList<>();
		packs.add("Default");
		downloadedStickers.removeAll(packs);

		// Each remaining pack is looked up through fetch(); allAsList keeps the order of the names
		// and fails as a whole if any one pack is not found.
		return Futures.transform(Futures.allAsList(Lists.transform(downloadedStickers, name -> getStickerPack(name))), (Function<List<StickerInfo>, List<StickerItem>>) stickers ->  toCells(stickers), MoreExecutors.directExecutor());
	}

	private StickerItem createCell(StickerInfo stickerInfo) {
		return new StickerItem(context, stickerInfo);
	}


	private List toCells(List list) {
		// Lists.transform gives a lazy view, so a new StickerItem is built each time an element is
		// read rather than once.
		return Lists.transform(list, info -> createCell((StickerInfo) info));
	}

}
