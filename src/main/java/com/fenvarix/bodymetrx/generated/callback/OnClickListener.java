/*
 * Adapts Android's View.OnClickListener to one shared Listener: each instance is fixed to a source
 * id, and onClick passes that id along with the clicked view, so a single Listener can tell which
 * source fired.
 */
package com.fenvarix.bodymetrx.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener mListener;
    /**
     * Fixed at construction, so every click from this instance reports the same id.
     */
    final int mSourceId;
    public OnClickListener(com.fenvarix.bodymetrx.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
