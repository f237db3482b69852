/*
 * Exercises the discover tab and the post list of a logged-in user against the backend's REST
 * endpoints, with a tall-screen qualifier applied to every test. Some tests need a failing or
 * malformed server. They swap the popjam.rest.baseUrl system property for the length of the test
 * and restore it in a finally block, pointing it either at a local address the requests are
 * expected to fail against or at a throwaway HttpServer. Other tests check the carousel's page
 * kinds and auto-scroll, the GAMES discovery request, user JSON parsing and the image loader's
 * default. Two private helpers search the view tree for visible text and the fragment list for the
 * discover fragment.
 */
package com.jalromex.popjam.ui.new_structure.fragments.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonParser;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.new_structure.ui.post.PostListActivity;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.discovery.DiscoveryContent;
import com.jalromex.popjam.ui.new_structure.adapters.carousel.CarouselPagerAdapter;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.DailyChallengeFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.FeedCarouselFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.StickerPackCarouselFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.TagCarouselFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.UserChannelsFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.YesterdaysWinnerFragment;
import com.jalromex.popjam.utils.MCImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.superawesome.popjamapac.R;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The discover tab of a logged-in user, filled from the stand-in's REST endpoints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class DiscoverFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void discoverTabShowsTheCarouselAndTheGalleryAndTurnsPages() throws Exception {
        // Cast to FragmentActivity because findDiscover reads its support fragment manager.
        FragmentActivity main = (FragmentActivity) AppFlow.logIn("SkyPainter", "standin1");
        main.findViewById(R.id.mDiscoverButton).performClick();
        ViewPager pager = main.findViewById(R.id.channelPager);
        // The adapter fills once the discover data arrives, so the test waits for a non-zero page
        // count.
        AppFlow.waitUntil("the carousel", () -> pager.getAdapter().getCount() > 0);
        RecyclerView hot = main.findViewById(R.id.fourthRecycler);
        RecyclerView videos = main.findViewById(R.id.thirdRecycler);
        RecyclerView tags = main.findViewById(R.id.secondRecycler);
        RecyclerView games = main.findViewById(R.id.firstRecycler);
        ViewGroup users = main.findViewById(R.id.grChannels);
        // Waits on the hot gallery, the tags and the user channels together. The games and videos
        // recyclers are read only after this wait ends.
        AppFlow.waitUntil("the gallery and the tags", () -> hot.getAdapter().getItemCount() > 0
                && tags.getAdapter().getItemCount() > 0 && users.getChildCount() > 0);
        assertTrue(games.getAdapter().getItemCount() > 0);
        assertTrue(videos.getAdapter().getItemCount() > 0);
        AppFlow.shot(main, "discover");

        // One page per carousel element, of the kind the element names (the stand-in sends each kind once).
        CarouselPagerAdapter carousel = (CarouselPagerAdapter) pager.getAdapter();
        List<Class<?>> kinds = new ArrayList<>();
        // Collects one class per page, so the order can be compared as a whole list.
        for (int i = 0; i < carousel.getCount(); i++) {
            kinds.add(carousel.getItem(i).getClass());
        }
        // Six kinds in this order, so the carousel has six pages.
        assertEquals(Arrays.asList(DailyChallengeFragment.class, YesterdaysWinnerFragment.class,
                FeedCarouselFragment.class, StickerPackCarouselFragment.class, TagCarouselFragment.class,
                UserChannelsFragment.class), kinds);

        // The timer turns one page per tick and wraps after the last page.
        DiscoverFragment discover = findDiscover(main);
        // One run of the scroll runnable moves one page. With six pages, page 2 goes to 3, and
        // page 5 goes to (5 + 1) % 6 = 0.
        int before = pager.getCurrentItem();
        discover.getScrollRunnable().run();
        assertEquals((before + 1) % carousel.getCount(), pager.getCurrentItem());
        // Jumps straight to the last page without animation, so the next run must wrap from 5 to
        // 0.
        pager.setCurrentItem(carousel.getCount() - 1, false);
        discover.getScrollRunnable().run();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void discoverTabOffersARetryWhenTheGalleryRequestFails() throws Exception {
        FragmentActivity main = (FragmentActivity) AppFlow.logIn("DoodleFox", "standin1");
        // The old base URL is kept so the finally block can put it back for the tests that follow.
        String base = System.getProperty("popjam.rest.baseUrl");
        // Set after login, so only the requests made from here on go to this address, where the
        // test expects them to fail.
        System.setProperty("popjam.rest.baseUrl", "http://127.0.0.1:9/v2/");
        try {
            main.findViewById(R.id.mDiscoverButton).performClick();
            View window = main.getWindow().getDecorView();
            // The error text and the retry text must both be on screen, each found by walking the
            // decor view.
            AppFlow.waitUntil("the retry bar", () -> shows(window, main.getString(R.string.post_error)));
            assertTrue(shows(window, main.getString(R.string.retry)));
        } finally {
            System.setProperty("popjam.rest.baseUrl", base);
        }
    }

    @Test
    public void postListShowsTheGalleryAndStaysEmptyWhenTheServerIsDown() throws Exception {
        AppFlow.logIn("DoodleFox", "standin1");
        // A first launch with the normal base URL shows that the gallery fills before the failure
        // case is tried.
        Activity list = AppFlow.launch(PostListActivity.class);
        RecyclerView hot = list.findViewById(R.id.fourthRecycler);
        AppFlow.waitUntil("the gallery", () -> hot.getAdapter().getItemCount() > 0);

        String base = System.getProperty("popjam.rest.baseUrl");
        System.setProperty("popjam.rest.baseUrl", "http://127.0.0.1:9/v2/");
        try {
            // A second instance, launched after the URL swap, makes its request against the
            // failing address.
            Activity down = AppFlow.launch(PostListActivity.class);
            View progress = down.findViewById(R.id.loadingProgress);
            // The progress view going GONE marks the end of the failed request, and the list must
            // then hold no items.
            AppFlow.waitUntil("the failed request", () -> progress.getVisibility() == View.GONE);
            assertEquals(0, ((RecyclerView) down.findViewById(R.id.fourthRecycler)).getAdapter().getItemCount());
        } finally {
            System.setProperty("popjam.rest.baseUrl", base);
        }
    }

    @Test
    public void postListEndsLoadingWhenTheGalleryLacksItsSections() throws Exception {
        AppFlow.logIn("DoodleFox", "standin1");
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with status 200 and the two-byte body {}, a JSON object without any
        // of the gallery's sections. The declared length of 2 matches the bytes written.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        String base = System.getProperty("popjam.rest.baseUrl");
        System.setProperty("popjam.rest.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/");
        try {
            View progress = AppFlow.launch(PostListActivity.class).findViewById(R.id.loadingProgress);
            AppFlow.waitUntil("the gallery without sections", () -> progress.getVisibility() == View.GONE);
        } finally {
            System.setProperty("popjam.rest.baseUrl", base);
            // Stopped with no delay once the property is restored, whether or not the wait passed.
            server.stop(0);
        }
    }

    @Test
    public void discoveryContentListsTheGamesSectionOverThrift() throws Exception {
        AppFlow.logIn("DoodleFox", "standin1");
        // Built directly rather than through a screen. fetch returns a future, which the test
        // polls with isDone before reading it.
        ListenableFuture<? extends List<FeedPost>> games = new DiscoveryContent(DiscoveryContent.ESection.GAMES).fetch();
        AppFlow.waitUntil("the discovery content", games::isDone);
        // The first post of the GAMES section must be a game.
        assertTrue(games.get().get(0).isGame());
    }

    @Test
    public void galleryUserWithoutSomeFlagsKeepsTheOthers() {
        User user = new User();
        // Every nullable profile field is null, yet isStaff true must still come through in the
        // user flags.
        user.parseJson(JsonParser.parseString("{\"id\":\"u1\",\"name\":\"Ann\",\"joinedAt\":1,\"isStaff\":true,"
                + "\"bio\":null,\"profileColour\":null,\"profileImage\":null,\"profileBackground\":null,\"feedBackground\":null}")
                .getAsJsonObject());
        assertTrue(user.getUserFlags().isIsStaff());
    }

    @Test
    public void galleryCellWithoutAnImageAddressShowsTheDefaultImage() {
        ImageView thumb = new ImageView(RuntimeEnvironment.getApplication());
        // A null address must leave the view with the default image drawable, checked through the
        // resource id Robolectric records for it.
        MCImageLoader.loadImage(null, thumb, MCImageLoader.Thumbnail.S);
        assertEquals(R.drawable.image_default, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string. A
     * match counts only if it is shown. A hidden match returns false for that branch, and the
     * search goes on with the remaining siblings. Buttons and edit fields are TextViews, so they
     * can match too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first DiscoverFragment among the activity's top-level support fragments. If
     * there is none, the AssertionError fails the test.
     */
    private static DiscoverFragment findDiscover(FragmentActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscoverFragment) {
                return (DiscoverFragment) fragment;
            }
        }
        throw new AssertionError("no discover fragment");
    }
}
