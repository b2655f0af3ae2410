/*
 * Opens through actionStart, which packs the urls, start position and placeholder drawable into
 * the intent, and onCreate reads them back to fill a ViewPager. The pager adapter makes each page
 * an ImageView loaded by Glide and uses that view itself as the page key. Keys are private, so
 * actionStart is how callers supply the extras this screen expects.
 */
package com.rennedex.jingkaicar.widget.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennedex.jingkaicar.R;

import java.util.ArrayList;

/**
 * Full-screen picture browser: one page per url, starting at the given position. Each picture
 * shows the placeholder while it loads (and if it fails); a tap on a picture closes the browser.
 */
public class PicBrowseActivity extends Activity {
    private static final String KEY_URLS = "urls";
    private static final String KEY_POSITION = "position";
    private static final String KEY_PLACEHOLDER = "placeholder";

    /**
     * placeholderRes is shown both while loading and on load failure.
     */
    public static void actionStart(Context context, ArrayList<String> urls, int position, @DrawableRes int placeholderRes) {
        Intent intent = new Intent(context, PicBrowseActivity.class);
        intent.putStringArrayListExtra(KEY_URLS, urls);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_PLACEHOLDER, placeholderRes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_browse);
        ArrayList<String> extra = getIntent().getStringArrayListExtra(KEY_URLS);
        // A missing list becomes an empty one, so the pager shows no pages instead of failing.
        final ArrayList<String> urls = extra == null ? new ArrayList<String>() : extra;
        // Defaults to 0 when the extra is absent.
        final int placeholder = getIntent().getIntExtra(KEY_PLACEHOLDER, 0);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as its key, so identity is the whole
                // check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PicBrowseActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be added to the container here; ViewPager does not add it.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Loading through the activity ties Glide's request to this activity's lifecycle.
                Glide.with(PicBrowseActivity.this).load(urls.get(position))
                        .placeholder(placeholder).error(placeholder).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, keeping only nearby pages in
                // memory.
                container.removeView((View) object);
            }
        });
        // The default 0 opens the first picture when no position was passed.
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0));
    }
}
