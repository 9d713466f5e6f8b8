/*
 * A full-screen dialog that hosts a child TCICWebView, loaded from the parameters carried by an
 * InteractiveAction, and destroys that web view whenever the dialog goes away. The constructor
 * inflates the layout and links the child to its parent web view and action. It then registers the
 * dialog as the child's event listener, so a close request from the page comes back here, and
 * finally loads the URL. dismiss and close both release the web view before the window is removed,
 * and a touch outside the window also dismisses it. show stretches the window to the display size
 * just before it appears.
 */
package com.tencent.tcic.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.tcic.R;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.os.OpenSubWebViewParams;

import java.util.Objects;

/**
 * ClassName:TCICWebViewDialog
 * Description: webview dialog组件 需要配合TCICWebView使用
 */
public class TCICWebViewDialog extends Dialog implements OnWebViewEventListener {
    public static final String TAG = "TCICWebViewDialog";
    public TCICWebView tcicWebView;

    public TCICWebViewDialog(Context context, TCICWebView parentWebView, InteractiveAction action) {
        super(context, R.style.BaseMenuDialog);
        Window window = getWindow();
        Objects.requireNonNull(window);
        // This flag makes the window receive ACTION_OUTSIDE events, which onTouchEvent relies on
        // to dismiss the dialog.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        getWindow().setBackgroundDrawable(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_webview_layout);
        this.tcicWebView = (TCICWebView) findViewById(R.id.content);
        this.tcicWebView.setParentInfo(parentWebView, action);
        this.tcicWebView.setOnWebViewEventListener(this);
        // The action must carry OpenSubWebViewParams; any other payload type throws
        // ClassCastException while the dialog is being built.
        OpenSubWebViewParams openSubWebViewParams = (OpenSubWebViewParams) action.tcic000O00000oo();
        this.tcicWebView.loadUrl(openSubWebViewParams.tcic000O00000oo(), openSubWebViewParams.tcic000O0000O0o());
        Logger.i(TAG, TAG, openSubWebViewParams.tcic000O00000oo());
    }

    private void releaseContainer() {
        TCICWebView webView = this.tcicWebView;
        if (webView != null) {
            // The view is swapped to a blank document and its history cleared before it is
            // detached and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.tcicWebView.clearHistory();
            ((ViewGroup) this.tcicWebView.getParent()).removeView(this.tcicWebView);
            this.tcicWebView.destroy();
            // Clearing the field makes any later release a no-op, which matters because close
            // releases the view and then calls dismiss, which releases again.
            this.tcicWebView = null;
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        releaseContainer();
        super.dismiss();
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void close() {
        TCICWebView webView = this.tcicWebView;
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.tcicWebView.clearHistory();
            ((ViewGroup) this.tcicWebView.getParent()).removeView(this.tcicWebView);
            this.tcicWebView.destroy();
            this.tcicWebView = null;
        }
        // The field is already null here, so the releaseContainer call inside dismiss skips its
        // body and only the dialog itself is dismissed.
        dismiss();
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 4 is MotionEvent.ACTION_OUTSIDE, which arrives because of the watch-outside flag.
        // Both branches return false, so the event is never consumed.
        if (motionEvent.getAction() == 4) {
            dismiss();
            return false;
        }
        return false;
    }

    @Override // android.app.Dialog
    public void show() {
        // The window attributes are set before super.show so the dialog opens full size at origin
        // 0,0; for example, a 1080x2340 display gives a 1080x2340 window.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        attributes.width = point.x;
        attributes.height = point.y;
        attributes.x = 0;
        attributes.y = 0;
        getWindow().setAttributes(attributes);
        super.show();
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void onCustomMessageReceived(String str) {
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void onPageStarted() {
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void onPageFinished() {
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void onReceivedError(int i, String str, long j) {
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void onWebViewPageFinished() {
    }

    @Override // com.tencent.tcic.widgets.OnWebViewEventListener
    public void closeSplashView() {
    }
}
