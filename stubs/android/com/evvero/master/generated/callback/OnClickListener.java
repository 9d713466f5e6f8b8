// Stand-in for generated code of the app itself: the data-binding build generates this click proxy for
// com.evvero.master (it is not in the tree). Each *BindingImpl makes one per click expression and gets the
// click back in _internalCallbackOnClick with the source id it gave.
package com.evvero.master.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
