package homecard;

import android.view.View;

/**
 * Events of one list row, given to the adapters and view holders. There are three events:
 * a click on the row (onItemClick with a flag), the row being attached/shown (onItemAttached) and
 * a click on a child view (onChildClick). Listeners override whichever of the names below they
 * use; each event's method passes it on to all the names of that event.
 */
public interface ItemActionListener {

    /** Click on the row. */
    default void onItemClick(boolean flag, Object item, int position) {
        onItemExposure(flag, item, position);
        onItemStateChanged(flag, item, position);
        onItemChecked(flag, item, position);
    }

    default void onItemExposure(boolean flag, Object item, int position) {
    }

    default void onItemStateChanged(boolean flag, Object item, int position) {
    }

    default void onItemChecked(boolean flag, Object item, int position) {
    }

    /** The row was attached to the list (shown). */
    default void onItemAttached(Object item, int position) {
        onItemExposed(item, position);
        onItemBound(item, position);
        onItemLongClick(item, position);
        onItemRemove(item, position);
        onItemClick(item, position);
    }

    default void onItemExposed(Object item, int position) {
    }

    default void onItemBound(Object item, int position) {
    }

    default void onItemLongClick(Object item, int position) {
    }

    default void onItemRemove(Object item, int position) {
    }

    default void onItemClick(Object item, int position) {
    }

    /** Click on a child view of the row. */
    default void onChildClick(boolean flag, Object item, int position, View view) {
        onItemClick(flag, item, position, view);
        onItemChildClick(flag, item, position, view);
        onItemViewClick(flag, item, position, view);
        onItemShown(flag, item, position, view);
        onItemViewBind(flag, item, position, view);
    }

    /** Also a click on a child view of the row, under the name the weather row uses. */
    default void onItemAction(boolean flag, Object item, int position, View view) {
        onChildClick(flag, item, position, view);
    }

    default void onItemClick(boolean flag, Object item, int position, View view) {
    }

    default void onItemChildClick(boolean flag, Object item, int position, View view) {
    }

    default void onItemViewClick(boolean flag, Object item, int position, View view) {
    }

    default void onItemShown(boolean flag, Object item, int position, View view) {
    }

    default void onItemViewBind(boolean flag, Object item, int position, View view) {
    }
}
