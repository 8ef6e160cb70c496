package callback;

import android.view.View;

/**
 * The click listener of data-bound layouts: forwards each click to the binding together with the
 * source id it was created with, so one binding can tell its clickable views apart.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /** Implemented by a binding; it overrides whichever of the two callbacks it uses. */
    public interface ClickHandler {
        default void onClick(int sourceId, View view) {
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }
    }

    public interface Listener extends ClickHandler {
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickDispatcher(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
        handler._internalCallbackOnClick(sourceId, view);
    }
}
