/*
 * Shows recruitment feature rows, each with a title, content text and icon, in a RecyclerView. The
 * list arrives through setData and is read by position in onBindViewHolder. Until a list is set,
 * getItemCount reports zero, so no row is bound.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;

import java.util.List;

public class RecruitOwnerHomeAdapter extends RecyclerView.Adapter<RecruitOwnerHomeAdapter.RecruitOwnerHomeViewHolder> {

    private List<RecruitOwnerHomeBean> mData;
    private Context mContext;

    public RecruitOwnerHomeAdapter(Context mContext) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecruitOwnerHomeViewHolder onCreateViewHolder(ViewGroup parent, int position){
        // Inflated against parent with attachToRoot false, so the RecyclerView attaches the row
        // itself and the parent's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruit_owner_home_recycle_item, parent, false);
        return new RecruitOwnerHomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecruitOwnerHomeViewHolder holder, int position){
        RecruitOwnerHomeBean owner = mData.get(position);
        // A null entry leaves the recycled row showing whatever it last displayed.
        if(owner != null){
            holder.tv_title.setText(owner.getTitle());
            holder.tv_content.setText(owner.getContent());
            holder.img.setImageResource(owner.getImgId());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null? 0 : mData.size(); //防正空指针
    }

    /**
     * Stores the caller's list without copying, so later changes to that list appear only after
     * another notify call.
     */
    public void setData(List<RecruitOwnerHomeBean> ownerInfos){
        this.mData = ownerInfos;
        notifyDataSetChanged();
    }

    class RecruitOwnerHomeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
         TextView tv_title;
        @BindView(R.id.tv_content)
         TextView tv_content;
        @BindView(R.id.img)
        ImageView img;

        public RecruitOwnerHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
