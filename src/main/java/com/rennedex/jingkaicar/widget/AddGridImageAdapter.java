/*
 * Backs a grid of picked images in which the entry at the list's last index is drawn as an add
 * tile instead of an image. The caller supplies the whole list through setList, including that
 * trailing entry. The caller also handles add and delete taps through the registered
 * OnProcessImageListener, and the adapter itself never changes the list.
 */
package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddGridImageAdapter<T> extends BaseAdapter {
    private Context context;
    private int maxImageSize;
    /**
     * Starts empty so getCount returns zero before setList is called; setList replaces this
     * reference with the caller's list rather than copying it.
     */
    private List<T> pathimgs=new ArrayList<>();
    public AddGridImageAdapter(Context context,int maxImageSize) {
        this.context=context;
        this.maxImageSize=maxImageSize;
    }

    public void setList(List<T> pathimgs){
        this.pathimgs=pathimgs;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // When the list holds exactly maxImageSize+1 entries, the last one is cut off, so the add
        // tile disappears once the limit is reached. With maxImageSize 3, four entries give a
        // count of 3 showing three images, while two entries give 2, the second being the add
        // tile.
        int count=pathimgs.size()==maxImageSize+1?maxImageSize:pathimgs.size();
        LogUtil.d("count=="+count);
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=View.inflate(context, R.layout.item_image,null);
        CornerImageView iv_item_image=(CornerImageView)view.findViewById(R.id.iv_item_image);
        ImageView iv_item_del=(ImageView)view.findViewById(R.id.iv_item_del);
        final  int imageSize=pathimgs.size();
        if (position==imageSize-1){
            iv_item_image.setImageResource(R.drawable.add_img);
            iv_item_del.setVisibility(View.GONE);
        }else {
            iv_item_del.setVisibility(View.VISIBLE);
            T path=pathimgs.get(position);
            if (path instanceof String){
                String loadPath=(String)path;
                if (((String) path).startsWith("http")) {
                    Glide.with(context).load(loadPath).into(iv_item_image);
                }
                else {
                    Glide.with(context).load("file://"+loadPath).into(iv_item_image);
                }

            }else if (path instanceof File){
                Glide.with(context).load(path).into(iv_item_image);
            }
        }

        iv_item_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(processImageListener!=null){
                        processImageListener.OnDeleteImmage(position);
                    }
            }
        });

        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageSize was captured when the row was built, so the add-tile check uses the
                // list size from that moment, not the current one.
                if (position==imageSize-1){
                    if(processImageListener!=null){
                        processImageListener.OnAddImmage();
                    }
                }else{
                    itemClick(position);
                }
            }
        });
        return view;
    }
    private void itemClick(int position){}

    OnProcessImageListener processImageListener;
    public void setOnProcessImageListener(OnProcessImageListener onProcessImageListener){
        this.processImageListener=onProcessImageListener;
    }
    public  interface  OnProcessImageListener{
        void OnAddImmage();
        void OnDeleteImmage(int pos);
    }

}
