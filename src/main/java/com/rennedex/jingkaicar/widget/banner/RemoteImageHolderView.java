/*
 * Builds one ImageView per banner page and loads an advert picture from a URL into it with Glide,
 * stretched to fill the view and showing the default image while loading or on failure.
 */
package com.rennedex.jingkaicar.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.rennedex.jingkaicar.R;

/**
 * A banner page showing an advert picture from its URL.
 */
public class RemoteImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // UpdateUI loads into this field, so createView must have run on the same holder first.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).placeholder(R.drawable.active_default_img).error(R.drawable.active_default_img).into(imageView);
    }
}
