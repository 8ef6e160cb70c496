package dialog;

/**
 * Told when the positive button of a dialog was clicked.
 */
public interface OnPositiveClickListener {
    void onPositiveClick();
}
