/*
 * Shows a confirm dialog with a title, content text and two buttons, plus a hidden ll_revert
 * layout that can replace the content. initLayout binds the views, and the setters then change
 * texts, colors, visibility and alignment. Button 1 dismisses the dialog itself, and clicks on
 * either button are passed to onClickListener.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

public class TwoButtonNormalPopCommonUtils extends CommentPopUtils implements View.OnClickListener {

    private TextView tv_button1, tv_button2, tv_pop_content, tv_pop_title;
    private Context context;
    private LinearLayout ll_revert;
    private View view_line;

    public TwoButtonNormalPopCommonUtils(View view, Context context, int width) {
        super(view, context, width);
        this.context = context;
    }

    @Override
    public void initLayout(View view, Context context) {
        tv_button1 = view.findViewById(R.id.tv_button_1);
        tv_button2 = view.findViewById(R.id.tv_button_2);
        tv_pop_content = view.findViewById(R.id.tv_pop_content);
        tv_pop_title = view.findViewById(R.id.tv_pop_title);
        ll_revert = view.findViewById(R.id.ll_revert);
        view_line = view.findViewById(R.id.view_line);
        tv_button1.setOnClickListener(this);
        tv_button2.setOnClickListener(this);
    }

    /**
     * 内容对齐方式设置
     */

    public void setContentGravity(int gravity) {
        tv_pop_content.setGravity(gravity);
    }

    /**
     * 标题设置
     */
    public void setTitle(String title) {
        tv_pop_title.setText(title);
    }

    @Override
    public void onClick(View view) {
        // Button 2 does not dismiss here, so the onClickListener must close the dialog after
        // handling it if it should close.
        if (view.getId() == R.id.tv_button_1) {
            dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }


    /**
     * 内容设置
     */
    public void setContent(String content) {
        tv_pop_content.setText(content);
    }

    /**
     * 按钮文字颜色设置
     */
    public void setButtonColor(int button_2TextColor,int button_1TextColor) {
        // The first argument colors button 2 and the second colors button 1, the same order
        // setButtonName and setButtonBackgroundColor use.
        tv_button2.setTextColor(button_2TextColor);
        tv_button1.setTextColor(button_1TextColor);
    }

    /**
     * 消除确定button
     */
    public void setGoneSureBtn() {
        tv_button2.setVisibility(View.GONE);
        // The divider line is hidden together with the button, so a single remaining button has no
        // line beside it.
        view_line.setVisibility(View.GONE);
    }

    /**
     * 消除取消button
     */
    public void setGoneCancelBtn() {
        tv_button1.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
    }

    /**
     * 按钮名设置
     *
     * @param button_2Name 确定
     * @param button_1Name 取消
     */
    public void setButtonName(String button_2Name, String button_1Name) {
        tv_button2.setText(button_2Name);
        tv_button1.setText(button_1Name);
    }

    /**
     * 按钮背景颜色设置
     *
     * @param button_2BackgroundColor 确定
     * @param button_1BackgroundColor 取消
     */
    public void setButtonBackgroundColor(int button_2BackgroundColor, int button_1BackgroundColor) {
        tv_button2.setBackgroundColor(button_2BackgroundColor);
        tv_button1.setBackgroundColor(button_1BackgroundColor);
    }

    /**
     * 内容居中设置
     */
    public void setContentGravity() {
        tv_pop_content.setGravity(Gravity.CENTER);
    }

    /**
     * 设置内容大小
     */

    public void setContentSize(int size) {
        // TextView.setTextSize takes this number in scale-independent pixels.
        tv_pop_content.setTextSize(size);
    }

    /**
     * 不展示标题
     */
    public void setTitleGone() {
        tv_pop_title.setVisibility(View.GONE);
    }


    /**
     * 显示ll_revert布局并隐藏内容
     */
    public void setRevertContent() {
        ll_revert.setVisibility(View.VISIBLE);
        tv_pop_content.setVisibility(View.GONE);
    }
}
