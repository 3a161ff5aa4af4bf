/*
 * Shows a centred, full-width dialog with an HTML title, an HTML message and up to two HTML
 * buttons. Callers set the texts and listeners first. On the first show, onCreate inflates the
 * layout, sizes the window, looks up the views and fills them once, so setter calls made after
 * that never reach the views. A non-empty text makes its view visible, while an empty one leaves
 * the view as the layout defines it. Each button runs its listener, if one is set, and then
 * dismisses the dialog.
 */
package com.jallenia.walke.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.day.walker.R;

public class CommonDialog extends Dialog {

    private TextView messageView;

    private TextView leftButton;

    private TextView rightButton;

    private TextView titleView;

    private View divider;

    private String leftText;

    private String rightText;

    private String titleText;

    private String messageText;

    private ButtonClickListener leftListener;

    private ButtonClickListener rightListener;

    public interface ButtonClickListener {
        void onClick();
    }

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * With MATCH_PARENT width and WRAP_CONTENT height, the dialog spans the screen width and takes
     * the height of its content. If the window or its attributes are null, the size stays as the
     * theme sets it.
     */
    private void setWindowParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }

    }

    /**
     * Has to run after setContentView, because findViewById only searches the layout that has
     * already been inflated.
     */
    private void bindViews() {
        messageView = findViewById(com.jallenia.tools.R.id.tv_message);
        leftButton = findViewById(com.jallenia.ad.R.id.tv_left);
        rightButton = findViewById(com.jallenia.ad.R.id.tv_right);
        titleView = findViewById(com.jallenia.ad.R.id.tv_title);
        divider = findViewById(com.jallenia.ad.R.id.line);
    }

    /**
     * Reads the stored texts once. Html.fromHtml renders markup such as bold tags, and plain text
     * passes through unchanged.
     */
    private void fillViews() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(titleText));

        }
        if (!TextUtils.isEmpty(messageText)) {
            // The message view's visibility is never changed here, so an empty message leaves the
            // view in whatever state the layout defines.
            messageView.setText(Html.fromHtml(messageText));
        }
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(Html.fromHtml(leftText));
            leftButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(Html.fromHtml(rightText));
            rightButton.setVisibility(View.VISIBLE);
        }
        // The divider only shows when both buttons have text
        if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
            divider.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so with a single button the divider takes up no space.
            divider.setVisibility(View.GONE);
        }

        // The listener runs before dismiss. With no listener set, a click only closes the dialog.
        // The click handler is attached even when the button stays hidden.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftListener != null) {
                    leftListener.onClick();
                }
                dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightListener != null) {
                    rightListener.onClick();
                }
                dismiss();
            }
        });


    }

    /**
     * Takes effect only when called before onCreate, which runs on the first show.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setLeftListener(ButtonClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(ButtonClickListener rightListener) {
        this.rightListener = rightListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bindViews needs the inflated layout, and fillViews needs the bound views.
        setContentView(R.layout.dialog_common_sg);
        setWindowParams();
        bindViews();
        fillViews();
    }
}
