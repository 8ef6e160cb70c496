package dialog;

/**
 * Answer of a two-button dialog.
 */
public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
