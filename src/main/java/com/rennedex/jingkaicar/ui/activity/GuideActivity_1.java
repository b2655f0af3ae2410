/*
 * Shows the guide images in a ViewPager with one indicator dot per page, and records the current
 * version code on creation so the splash screen skips these pages next time. Page changes move the
 * selected dot and show tv_tiyan only on the last page. Both the jump area and tv_tiyan open
 * MainActivity and finish. initData builds the images before the dots, because the dot loop runs
 * over pageImages.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.adapter.GuideVpAdapter;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;

import java.util.ArrayList;

public class GuideActivity_1 extends AppCompatActivity{
    @BindView(R.id.vp_guide)
    ViewPager mGuideViewPager;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.iv_cha)
    ImageView mIvCha;
    @BindView(R.id.rl_jump)
    RelativeLayout mRlJump;
    @BindView(R.id.tv_tiyan)
    TextView mTvTiyan;

    private ImageView[] dotViews;
    private GuideVpAdapter guideVpAdapter;
    private ArrayList<ImageView> pageImages;
    /**
     * The number of pages and dots comes from this array's length; adding a drawable adds a page
     * and a dot.
     */
    private static int[] imgs = new int[]{R.drawable.image_welcome_1, R.drawable.image_welcome_2, R.drawable.image_welcome_3, R.drawable.image_welcome_4, R.drawable.image_welcome_5};

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GuideActivity_1.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_1);
        ButterKnife.bind(this);
        // Written as the pages open, so leaving before the last page still counts as having seen
        // them.
        int newVersionCode = 343;
        SPreferenceUtils.write("versionCodePre", newVersionCode);
        initData();

    }

    private void initData() {
        initImages(); //初始化图片
        initDots();
        guideVpAdapter = new GuideVpAdapter(pageImages);
        mGuideViewPager.setAdapter(guideVpAdapter);
        mGuideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With five images the last index is 4, so only page 4 shows tv_tiyan.
                if (i == imgs.length - 1) { //显示『体验一下』
                    mTvTiyan.setVisibility(View.VISIBLE);
                } else {
                    mTvTiyan.setVisibility(View.INVISIBLE);
                }
                // Exactly one dot, the one at the selected index, is marked selected.
                for (int j = 0; j < dotViews.length; j++) {
                    dotViews[j].setSelected(j == i);
                }
        }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化ImageView数据
     */
    private void initImages() {
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        pageImages = new ArrayList<ImageView>();
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setImageResource(imgs[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageImages.add(imageView);
        }
    }
    /**
     * 初始化小圆点
     */
    private void initDots() {
        // Sizes and margins are in pixels, and one params object is shared by every dot.
        LinearLayout.LayoutParams params = new 	LinearLayout.LayoutParams(30, 30);
        params.setMargins(30, 0, 10, 0);
        // Sized by imgs.length while filled up to pageImages.size(); the two match because
        // initImages adds one view per entry.
        dotViews = new ImageView[imgs.length];
        for (int i = 0; i < pageImages.size(); i++) {
            ImageView ivDots = new ImageView(this);
            ivDots.setLayoutParams(params);
            ivDots.setImageResource(R.drawable.dotselector);
            if (i == 0) {
                ivDots.setSelected(true);
            } else {
                ivDots.setSelected(false);
            }
            dotViews[i] = ivDots;
            layout.addView(ivDots);

        }
    }
    /**
     * 进入主页面
     */
    private void intentStart() {
        MainActivity.actionStart(GuideActivity_1.this);
        finish();
    }

    @OnClick({R.id.rl_jump, R.id.tv_tiyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jump:
                // Disabling the area stops a second tap from starting MainActivity again before
                // finish takes effect.
                mRlJump.setEnabled(false); //让RelativeLayout 不再能被点击
                intentStart(); //进入主页面
                break;
            case R.id.tv_tiyan:
                intentStart(); //进入主页面
                break;
            default:
                break;
        }
    }
}
