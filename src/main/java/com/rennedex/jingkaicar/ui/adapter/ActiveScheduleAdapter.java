/*
 * Shows activity schedule items in a RecyclerView, each row with the item's name, its publish date
 * and a cover image that Glide loads into a SimpleTarget kept on the holder. The image view is
 * sized by hand: a fixed box is derived once from screen width, and the target callbacks fit the
 * bitmap to the box height at its own aspect ratio. Because holders are reused, each bind and each
 * recycle cancels the holder's previous load first.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ActiveScheduleListResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.widget.CornerImageView;

import java.util.List;

/**
 * @description 活动日程
 */
public class ActiveScheduleAdapter extends RecyclerView.Adapter<ActiveScheduleAdapter.ViewHolder> {
    private Context mContext;
    private List<ActiveScheduleListResponse> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Field initializers run before this body, so the zeros given to width, imgWidth and imgHeight
     * do not overwrite these values. A 1080 px screen gives imgWidth 1080*19/20 = 1026 and
     * imgHeight 1080*570/1420 = 433 after integer division.
     */
    public ActiveScheduleAdapter(Context context, List<ActiveScheduleListResponse> datas) {
        this.mContext = context;
        this.mDatas = datas;

        width = MyApp.getScreenWidth(mContext);
        imgWidth = width * 19 / 20;
        imgHeight = width * 570 / (1420);
    }

    private int width = 0;
    private int imgWidth = 0;
    private int imgHeight = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_active_schedule, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 当RecyclerView出现View回收的情况
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Clearing both the view and the stored target stops a pending load from delivering a
        // bitmap to a holder that is about to be rebound to another item.
        if (holder != null) {
            Glide.clear(holder.mCarImg);
            if (holder.mTarget != null) {
                Glide.clear(holder.mTarget);
                holder.mTarget = null;
            }
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int mPosition = position;
        ActiveScheduleListResponse response = mDatas.get(position);

        holder.mContent.setText(response.getAdName());
        holder.mTime.setText("发布日期:" + response.getCreateDate());

        // A reused holder may still have the previous item's load in flight; clearing it keeps
        // that late bitmap out of this row.
        if (holder.mTarget != null) {
            Glide.clear(holder.mTarget);
        }
        // Loading through the application context means the request is not paused or cancelled
        // with an activity; only the clears in this adapter stop it.
        holder.mTarget = Glide.with(MyApp.getInstance().getApplicationContext()).load("http://carshare.example/cs/" + response.getAdCover()).asBitmap().placeholder(R.drawable.active_default_img).error(R.drawable.active_default_img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Resetting to the full default box with nonzero corner radii undoes the size a
                // previous item left on this reused view until the bitmap arrives.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
                holder.mCarImg.setLayoutParams(layoutParams);
                holder.mCarImg.setImageResource(R.drawable.active_default_img);
                holder.mCarImg.setRadius(32, 32, 0, 0);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource != null) {
                    // Both branches keep height imgHeight, take width
                    // bitmapWidth*imgHeight/bitmapHeight and centre the view; radii are kept only
                    // when that width is at least imgWidth-30. With 433 and 1026, a 1420x570
                    // bitmap gives 1078, not below 996, so corners stay rounded; an 800x800 bitmap
                    // gives 433, so all radii become zero.
                    if (resource.getHeight() > imgHeight) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(resource.getWidth() * imgHeight / (resource.getHeight()), imgHeight);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        holder.mCarImg.setLayoutParams(layoutParams);
                        holder.mCarImg.setImageBitmap(resource);
                        if ((resource.getWidth() * imgHeight / (resource.getHeight())) < imgWidth - 30) {
                            holder.mCarImg.setRadius(0, 0, 0, 0);
                        } else {
                            holder.mCarImg.setRadius(32, 32, 0, 0);
                        }
                    } else {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(resource.getWidth() * imgHeight / (resource.getHeight()), imgHeight);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        holder.mCarImg.setLayoutParams(layoutParams);
                        holder.mCarImg.setImageBitmap(resource);
                        if ((resource.getWidth() * imgHeight / (resource.getHeight())) < imgWidth - 30) {
                            holder.mCarImg.setRadius(0, 0, 0, 0);
                        } else {
                            holder.mCarImg.setRadius(32, 32, 0, 0);
                        }
                    }

                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
                    holder.mCarImg.setLayoutParams(layoutParams);
                    holder.mCarImg.setImageResource(R.drawable.active_default_img);
                    holder.mCarImg.setRadius(32, 32, 0, 0);
                }
            }
        });

        // The listener is read at bind time, so rows bound while it is null get no click handler;
        // onItemClick receives the position captured at that bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(mPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * ButterKnife.bind fills the view fields; mTarget holds the current image load so that bind
     * and recycle can cancel it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CornerImageView mCarImg;
        TextView mContent;
        TextView mTime;
        SimpleTarget<Bitmap> mTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
