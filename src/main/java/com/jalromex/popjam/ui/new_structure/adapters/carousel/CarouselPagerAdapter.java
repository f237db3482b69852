/*
 * Supplies one fragment per carousel entry to a view pager and picks the fragment class from the
 * entry's type string. FragmentStatePagerAdapter creates and restores fragments through getItem.
 * setCarousels swaps in a new list and notifies the pager. Because getItemPosition always returns
 * POSITION_NONE, each notice makes the pager drop its current pages and build them again from
 * getItem instead of keeping the existing fragments.
 */
package com.jalromex.popjam.ui.new_structure.adapters.carousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalromex.popjam.new_structure.model.dto.CarouselDTO;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.DailyChallengeFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.FeedCarouselFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.StickerPackCarouselFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.TagCarouselFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.UserChannelsFragment;
import com.jalromex.popjam.ui.new_structure.fragments.carousel.YesterdaysWinnerFragment;
import com.jalromex.popjam.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CarouselPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setCarousels runs; setCarousels then keeps the caller's
     * list itself rather than a copy.
     */
    private List<CarouselDTO> carousels = new ArrayList<>();

    public CarouselPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        DebugLog.logError(" Carousel Pager Adapter getItem " + position);
        BaseTransitionFragment fragment = null;
        // position must be below carousels.size(), the value getCount reports.
        CarouselDTO carousel = this.carousels.get(position);

        // A type not listed below gets an empty placeholder page.
        switch (carousel.getType()) {
            case "feedItem":
                fragment = FeedCarouselFragment.newInstance(carousel);
                break;
            case "stickerPack":
                fragment = StickerPackCarouselFragment.newInstance(carousel);
                break;
            case "tag":
                fragment = TagCarouselFragment.newInstance(carousel);
                break;
            case "user":
                fragment = UserChannelsFragment.newInstance(carousel);
                break;
            case "previousWinner":
                fragment = YesterdaysWinnerFragment.newInstance(carousel);
                break;
            case "dailyChallenge":
                fragment = DailyChallengeFragment.newInstance(carousel);
                break;
            default:
                return new Fragment();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return this.carousels.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public void setCarousels(List<CarouselDTO> carousels) {
        // Later changes the caller makes to this same list reach the pager only after another
        // notifyDataSetChanged.
        this.carousels = carousels;
        notifyDataSetChanged();
    }
}
