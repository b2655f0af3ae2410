/*
 * Header panel that shows the current account's avatar, phone number or user name, and
 * verification status, all read from the AccountInfo singleton. Each constructor inflates the
 * layout, binds the views through ButterKnife and then refreshes the display. updataLoginStatus
 * can be called again later to refresh, and it chooses between the logged-in and logged-out
 * rendering.
 */
package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.MyApp;
import com.squareup.picasso.Picasso;

public class MenuHeaderView extends RelativeLayout {
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.tv_user_phone_login)
    TextView tvUserPhoneLogin;
    @BindView(R.id.tv_user_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_status)
    TextView tvStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    public MenuHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MenuHeaderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Binding must follow the inflate and precede updataLoginStatus, since the bound fields
        // stay null until ButterKnife fills them from the inflated children.
        View.inflate(context, R.layout.layout_menu_header,this);
        ButterKnife.bind(this, this);
        updataLoginStatus();
    }

    public void showLoginUserStatus() {
        if (!TextUtils.isEmpty(AccountInfo.getInstance().avatar)) {
            // A non-empty avatar value is appended to a fixed base address and decoded as a
            // 100x100 bitmap. The custom target puts the placeholder, the result or the error
            // drawable on ivAvatar by hand.
            Glide.with(MyApp.getInstance().getApplicationContext()).load("http://carshare.example/cs/" + AccountInfo.getInstance().avatar).asBitmap().override(100, 100).placeholder(R.drawable.icon_avatar_new).error(R.drawable.icon_avatar_new).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivAvatar.setImageBitmap(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    ivAvatar.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    ivAvatar.setImageDrawable(errorDrawable);
                }
            });
        }else{
            // Without an avatar, the default drawable is loaded through Picasso instead.
            Picasso.with(MyApp.getInstance().getApplicationContext()).load(R.drawable.icon_avatar_new).into(ivAvatar);
        }
        // The phone number is shown by default; only state 3 overwrites it with the user name.
        tvUserPhoneLogin.setText(AccountInfo.getInstance().phoneNO);
        tvStatus.setVisibility(View.VISIBLE);
        // States outside 1 to 4 leave the status text and background as they were, while the label
        // is still made visible above.
        switch (AccountInfo.getInstance().state) {
            case 1:
                tvStatus.setText(getResources().getString(R.string.STATE_UNCOMMIT));
                tvStatus.setBackgroundResource(R.drawable.bg_textview_2);
                break;
            case 2:
                tvStatus.setText(getResources().getString(R.string.STATE_VERIFYING));
                tvStatus.setBackgroundResource(R.drawable.bg_textview_2);
                break;
            case 3:
                tvStatus.setText("√ " + getResources().getString(R.string.STATE_VERIFYED));
                tvStatus.setBackgroundResource(R.drawable.bg_textview_1);
                tvUserPhoneLogin.setText(AccountInfo.getInstance().userName);
                break;
            case 4:
                tvStatus.setText(getResources().getString(R.string.STATE_UNVERIFY));
                tvStatus.setBackgroundResource(R.drawable.bg_textview_2);
                break;
        }

    }

    public void showUnLoginStatus() {
        tvUserPhoneLogin.setText("未登录");
        Picasso.with(MyApp.getInstance().getApplicationContext()).load(R.drawable.icon_avatar_new).into(ivAvatar);
        // Hidden here; showLoginUserStatus makes it visible again.
        tvStatus.setVisibility(View.GONE);
    }

    /**
     * Dispatches on isLogined; both branches set the avatar and the main text line.
     */
    public void updataLoginStatus() {
        if (AccountInfo.getInstance().isLogined) {
            showLoginUserStatus();
        } else {
            showUnLoginStatus();
        }
    }

}
