/*
 * Shows a carousel page for a sticker pack: the pack's banner image, with a tap that opens the
 * store details screen for that pack. The page reuses the feed carousel layout. newInstance stores
 * the CarouselDTO in the arguments. onCreateView reads it back and binds it at once, so missing
 * arguments or a missing pack leave the page blank and unclickable.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.new_structure.model.dto.CarouselDTO;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.sticker_store.StoreItemDetailsActivity;
import com.jalromex.popjam.utils.MCImageLoader;
import com.superawesome.popjamapac.R;

public class StickerPackCarouselFragment extends BaseTransitionFragment {

    private CarouselDTO carouselDto;
    private RelativeLayout root;
    private ImageView bannerImage;

    public static StickerPackCarouselFragment newInstance(CarouselDTO carouselDTO) {
        StickerPackCarouselFragment fragment = new StickerPackCarouselFragment();
        Bundle args = new Bundle();
        args.putSerializable("carousel_dto", carouselDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public StickerPackCarouselFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is the same layout the feed carousel uses, which is why the banner is found under
        // the imgBanner id.
        View rootView = inflater.inflate(R.layout.feed_carousel_fragment, container, false);
        root = (RelativeLayout) rootView;

        bannerImage = (ImageView) rootView.findViewById(R.id.imgBanner);

        Bundle args = getArguments();
        if (args != null) {
            carouselDto = (CarouselDTO) args.getSerializable("carousel_dto");
            bindStickerPack();
        }

        return rootView;
    }

    private void bindStickerPack() {
        // Without a sticker pack, no click listener is set and no banner is loaded.
        if (carouselDto.getStickerPack() != null) {

            root.setOnClickListener(view -> openStickerPack(view));

            String bannerUrl = carouselDto.getStickerPack().bannerUrl;

            // Only null is checked here, so an empty URL still reaches the loader, unlike the
            // StringUtils check the other carousel pages use.
            if (bannerUrl != null) {
                try {
                    MCImageLoader.loadImage(bannerUrl, bannerImage, MCImageLoader.Thumbnail.L);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // The banner is left empty if the image request fails
                }
            }
        }
    }

    private void openStickerPack(View view) {

        Intent i = new Intent(getContext(), StoreItemDetailsActivity.class);
        // SINGLE_TOP reuses the details activity if it is already on top of the task, instead of
        // stacking a second copy.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The pack object is passed under the "StoreItem" key, which the details activity must
        // read with the same key.
        i.putExtra("StoreItem", carouselDto.getStickerPack());
        getContext().startActivity(i);
    }
}
