// Stand-in for XPopup (not on Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.View;
import android.widget.FrameLayout;

/** A popup: its implLayout is inflated into a frame once, then shown in a Dialog. */
public abstract class BasePopupView {
    /**
     * Unlike XPopup, whose BasePopupView is itself a FrameLayout, this class is not a View. It
     * only holds one.
     */
    public boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, fromTop;
    private final FrameLayout content;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        content = new FrameLayout(context);
    }

    public Context getContext() {
        return content.getContext();
    }

    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    protected FrameLayout getPopupContentView() {
        return content;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getPopupGravity() {
        return fromTop ? Gravity.TOP : Gravity.CENTER;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (!created) {
                created = true;
                if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
                onCreate();
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            int width = getPopupWidth();
            window.setLayout(width > 0 ? width : getPopupGravity() == Gravity.CENTER
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(dismissOnBackPressed);
            // A Dialog that is not cancelable also ignores touches outside it. So here a popup
            // that ignores Back stays open on outside touches, while in XPopup the two options are
            // independent.
            if (dismissOnBackPressed) dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void destroy() {
        dismiss();
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        dialog = null;
    }
}
