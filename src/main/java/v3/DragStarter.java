package v3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a list row (ItemTouchHelper::startDrag fits).
 */
public interface DragStarter {
    void startDrag(RecyclerView.ViewHolder holder);
}
