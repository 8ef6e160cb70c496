package backpopup;

import android.app.Activity;

import app.notify.NotificationPrompter;

/**
 * What the back key offers before leaving the main page: the prompt to turn on notifications,
 * when its own rules allow it.
 */
public class BackPopupHelper {

    public boolean shouldShow(Activity activity) {
        return !NotificationPrompter.isSystemNotificationEnabled() && NotificationPrompter.shouldShowDialog();
    }

    public void show(Activity activity) {
        NotificationPrompter.showPrompt(activity, new NotificationPrompter.PromptCallback() {
            @Override
            public void onConfirmed(int times) {
            }

            @Override
            public void onCancelled() {
            }
        });
    }
}
