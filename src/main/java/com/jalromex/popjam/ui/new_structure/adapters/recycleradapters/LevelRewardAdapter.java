/*
 * Shows level-up rewards as rows of an icon and a text, built from a list of LabelledItemModel.
 * bindRewardRow fills a holder, then removes the outer margins of the first row only. A holder
 * reused for any other row gets its layout margins back, so the first row's change never carries
 * over to a recycled view.
 */
package com.jalromex.popjam.ui.new_structure.adapters.recycleradapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.adapters.model.LabelledItemModel;
import com.superawesome.popjamapac.R;

import java.util.List;

public class LevelRewardAdapter extends RecyclerView.Adapter {

    private List<LabelledItemModel> rewards;

    public LevelRewardAdapter(List<LabelledItemModel> rewards) {
        this.rewards = rewards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createRewardHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRewardRow((RewardViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {

        private View rowView;
        private JCTextView text;
        private ImageView icon;
        /**
         * The layout's own margins, captured the first time clearMargins runs and null until then.
         */
        private int[] savedMargins;

        RewardViewHolder(View rootView) {
            super(rootView);

            rowView = rootView;
            icon = (ImageView) rootView.findViewById(R.id.mLevelUpRewardIcon);
            text = (JCTextView) rootView.findViewById(R.id.mLevelUpRewardText);
        }

        /**
         * Enabled items use getCount as a drawable resource id for the icon, and other items load
         * the icon with Glide from getTitle. Both kinds show getSubtitle.
         */
        public void bind(LabelledItemModel model) {
            if (model.isEnabled()) {
                text.setText(model.getSubtitle());
                icon.setImageResource(model.getCount());

            } else {
                text.setText(model.getSubtitle());
                Glide.with(rowView.getContext())
                        .load(model.getTitle())
                        .into(icon);

            }
        }

        public void clearMargins() {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Margins are saved only once, so clearing a holder twice does not replace its real
            // margins with the zeros set below. Layout margins of 8, 4, 8, 4 stay saved after a
            // second clear.
            if (savedMargins == null) {
                savedMargins = new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
            }
            p.setMargins(0, 0, 0, 0);
            // requestLayout is needed for the changed margins to take effect.
            itemView.requestLayout();
        }

        private void restoreMargins() {
            // A holder that was never cleared still has its layout margins, so nothing needs
            // restoring.
            if (savedMargins != null) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                p.setMargins(savedMargins[0], savedMargins[1], savedMargins[2], savedMargins[3]);
                itemView.requestLayout();
            }
        }
    }

    public RewardViewHolder createRewardHolder(ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rewardItem = layoutInflater.inflate(R.layout.level_reward_item, parent, false);
        return new RewardViewHolder(rewardItem);
    }

    public void bindRewardRow(RewardViewHolder holder, int position) {
        holder.bind(rewards.get(position));
        if (position == 0) {
            holder.clearMargins();
        } else {
            holder.restoreMargins();
        }
    }

}
