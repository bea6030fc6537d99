package com.midenix.dongxin.one.interaction.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.interaction.TheSameAnsUser;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;

/**
 * Shows the users who chose the same answer as round avatars, one item per user, and opens a
 * user's detail screen when an avatar is tapped. The activity hands each result list in through
 * addData.
 */
public class OneInteractionResultAdapter extends RecyclerView.Adapter<OneInteractionResultAdapter.ResultViewHolder> {
    ArrayList<TheSameAnsUser> users = new ArrayList<>();
    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one_interaction_question_bottom_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        TheSameAnsUser user = users.get(position);
        // A sex of 0 falls back to the male placeholder, and any other value falls back to the
        // female one.
        ImageLoader.loadCircle(holder.iconView, user.userIcon, user.sex == 0 ? R.drawable.one_portrait_male_circle: R.drawable.one_portrait_female_circle, true);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The list is cleared before adding, so each call replaces the shown users rather than
     * appending to them.
     */
    public void addData(ArrayList<TheSameAnsUser> sameAnsUsers) {
        users.clear();
        users.addAll(sameAnsUsers);
        notifyDataSetChanged();
    }

    final class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        public ResultViewHolder(View itemView) {
            super(itemView);
            // The inflated item root is itself the ImageView, and it also serves as the click
            // target.
            iconView = (ImageView) itemView;
            iconView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Looks up the user at the holder's current adapter position, so the id matches the
            // list as it stands when the tap happens.
            String userId = users.get(getAdapterPosition()).userId;
            IntentUtils.startDetailActivity(v.getContext(), userId);
        }
    }
}
