/*
 * Binds one post's texts and pictures into a list row and forwards taps and long presses on the
 * row, with its adapter position, to a ClickListener. The constructor installs both handlers
 * straight away, but they call whichever listener setOnClickListener stored, so that call must
 * come before the row can be tapped.
 */
package com.caldeto.khbar.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldeto.khbar.R;

/**
 * One item of the news list. FirebaseUI creates it by reflection through the (View) constructor.
 */
public class IndiaNewsViewHolder3 extends RecyclerView.ViewHolder {

    View mView;
    private IndiaNewsViewHolder3.ClickListener mClickListener;

    public IndiaNewsViewHolder3(View itemView) {
        super(itemView);
        mView = itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it is the row's current place in the
                // adapter, or RecyclerView.NO_POSITION (-1) while the row has no adapter position.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mClickListener.onItemLongClick(view, getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /** The second picture argument repeats the first: the item shows the picture once. */
    public void setDetails(Context ctx, String title, String description, String userPhoto, String picture,
                           String picture2, String postBy, String msgTxt) {
        // The views are looked up on every bind rather than kept in fields.
        TextView mTitleTv = mView.findViewById(R.id.rTitleTv);
        TextView mDetailTv = mView.findViewById(R.id.rDescriptionTv);
        TextView mPostByTv = mView.findViewById(R.id.rPostBy);
        TextView mMsgTv = mView.findViewById(R.id.rMsgTxt);
        ImageView mUserPhotoIv = mView.findViewById(R.id.rUserPhoto);
        ImageView mImageIv = mView.findViewById(R.id.rImageView);

        mTitleTv.setText(title);
        mDetailTv.setText(description);
        mPostByTv.setText(postBy);
        mMsgTv.setText(msgTxt);
        // Glide loads asynchronously, and a new load into the same ImageView replaces any request
        // that a recycled row still had pending.
        Glide.with(ctx).load(userPhoto).into(mUserPhotoIv);
        Glide.with(ctx).load(picture).into(mImageIv);
    }

    public interface ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnClickListener(IndiaNewsViewHolder3.ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
