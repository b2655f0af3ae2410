/*
 * Shows whole-car entries in a RecyclerView, one row per WholeCarBean from the list given to
 * setData. Each bind loads the car picture with Glide, builds the title and specification text,
 * and shows the first package's price if there is one. It also sets click listeners that hand the
 * row's bean to the registered OnItemReceiveLinster. The list reference is shared by binding,
 * clicks and getItemCount, so setData replaces it and redraws every row.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.CornerImageView;

import java.util.List;

public class WholeCarAdapter extends RecyclerView.Adapter<WholeCarAdapter.WholeCarViewHolder> {
    /**
     * Set by setData; getItemCount treats null as zero rows.
     */
    private List<WholeCarBean> mData;
    private Context mContext;
    /**
     * Optional; clicks are ignored while this is null.
     */
    private OnItemReceiveLinster onItemReceiveLinster;

    public WholeCarAdapter(Context context) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public WholeCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.whole_car_recycle_item, parent, false);
        return new WholeCarViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final WholeCarViewHolder wholeCarViewHolder, final int position) {
        final WholeCarBean data = mData.get(position);
        if(data!=null){
            // Loads the image through the application context rather than mContext. A ViewTarget
            // sends the bitmap straight into the row's CornerImageView, with the default car image
            // as placeholder and on error.
            Glide.with( MyApp.getInstance().getApplicationContext()) .load(data.getWebPic()).asBitmap()
                    .placeholder(R.drawable.default_car_img)
                    .error(R.drawable.default_car_img)
                    .into(new ViewTarget<CornerImageView, Bitmap>(wholeCarViewHolder.id_car_img) {

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // Resets the image when the load starts, so a recycled row does not
                            // keep showing a previous car's picture.
                            wholeCarViewHolder.id_car_img.setImageResource(R.drawable.default_car_img);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            wholeCarViewHolder.id_car_img.setImageBitmap(resource);
                        }
                    });
            wholeCarViewHolder.tv_title.setText(data.getBrand()+"  "+data.getName());
            // Example: engine A, gearbox B, 2 cases, 5 seats and level C give
            // "A/B/2<box>5<seat>/C", where the box and seat words come from string resources.
            wholeCarViewHolder.tv_content.setText(data.getEngineType()+"/"+data.getGearboxType()+"/"+
                    data.getCasesNum()+mContext.getResources().getString(R.string.box)+data.getSeatingNum()+mContext.getResources().getString(R.string.seat)+"/"+data.getLevel());

            List<WholeCarBean.PackagesBean> packagesBeen = data.getPackages();

            // Only the first package sets the price. With no packages, or when the utility returns
            // an empty string for that package, the price view is hidden.
            if(packagesBeen!=null && packagesBeen.size()>0){
                WholeCarBean.PackagesBean packagesBean = packagesBeen.get(0);
                String priceStr = Utils.getWholeCarRentTypeStr(mContext,packagesBean.getRentType(),packagesBean.getPrice());
                if(TextUtils.isEmpty(priceStr)){ //为空隐藏
                    wholeCarViewHolder.tv_price.setVisibility(View.GONE);
                }else{
                    wholeCarViewHolder.tv_price.setText(priceStr);
                    wholeCarViewHolder.tv_price.setVisibility(View.VISIBLE);
                }
            } else {
                wholeCarViewHolder.tv_price.setVisibility(View.GONE);
            }


            // The listeners capture the position from this bind and read mData at click time, so
            // they see whichever list is current then.
            wholeCarViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemReceiveLinster!=null){
                        onItemReceiveLinster.onCarOrder(mData.get(position));
                    }
                }
            });
            wholeCarViewHolder.img_price_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemReceiveLinster!=null){
                        onItemReceiveLinster.onMark(mData.get(position));
                    }
                }
            });
        }

    }

    public void setOnItemReceiveLinster(WholeCarAdapter.OnItemReceiveLinster onItemReceiveLinster){
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    public interface OnItemReceiveLinster{
        void onCarOrder(WholeCarBean wholeCarBean);
        void onMark(WholeCarBean wholeCarBean);

    }

    @Override
    public int getItemCount() {
        if(mData==null) return 0;
        return mData.size();
    }

    /**
     * Swaps the list reference and redraws all rows. The list is not copied, so later changes to
     * it show only after another notify.
     */
    public void setData(List<WholeCarBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class whose annotated fields ButterKnife.bind fills from the inflated row.
     */
    class WholeCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.img_price_mark)
        ImageView img_price_mark;
        @BindView(R.id.id_car_img)
        CornerImageView id_car_img;



        public WholeCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
