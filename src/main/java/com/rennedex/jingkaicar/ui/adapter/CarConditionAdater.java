/*
 * Shows a list of image files in a RecyclerView, one item_img row per file, and passes taps on a
 * row's delete icon to the listener set through setOndeleteListener, as the row's position. The
 * adapter stores the caller's list itself, so removing a file is done on that list by the caller,
 * followed by a notify call on the adapter.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.utils.Utils;

import java.io.File;
import java.util.List;

public class CarConditionAdater extends RecyclerView.Adapter<CarConditionAdater.ViewHolder> {
    private Context context;
    private List<File> files;
    private OnDeleteListener deleteListener;

    public CarConditionAdater(Context context, List<File> files) {
        this.context = context;
        this.files = files;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind loads the image for this position's file into ivImg, replacing whatever a
        // recycled holder showed before.
        Utils.disPlayImage(files.get(position), holder.ivImg);

        // The listener field is read at tap time, so one set after binding still receives the tap;
        // with none set the tap is ignored.
        holder.iv_delete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return files == null ? 0 : files.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills ivImg and iv_delete from itemView; both ids must exist in item_img.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOndeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
