/*
 * Shows a dialog that asks the user to open the system app-details settings, naming the app and
 * colouring its quoted phrase, and reports exposure and clicks as events. onCreate inflates the
 * layout before setupViews runs, because setupViews finds every view in contentView. Confirm opens
 * the settings page for the SDK's package, notifies the listener and clears the stored
 * permanent-deny flag. Cancel drops the listener, so it is not notified.
 */
package permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.sdk.weather.PrefsUtils;
import com.smart.sdk.weather.WeatherSdk;
import com.smart.sdk.weather.event.EventParams;
import com.smart.sdk.weathere.R;

import report.EventReporter;

public class PermissionDialog extends Dialog {

    View contentView;
    private PermissionListener listener;

    public PermissionDialog(@NonNull Context context, PermissionListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
    }

    /**
     * Colours from the first left curly quote through the first right one, with end + 1 so the
     * closing mark is included. For example, in "Go to “Settings” now" start is 6 and end is 15,
     * so characters 6 to 15 are coloured. The text must contain both marks, since indexOf gives -1
     * otherwise.
     */
    private SpannableString highlightQuote(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf("\u201c");
        int end = text.indexOf("\u201d");
        int highlightColor = context.getResources().getColor(R.color.color_1BA4FF);
        spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    private void setupViews() {
        Context context = getContext();

        String appName = WeatherSdk.getInstance().getConfig().getAppName();
        String introduction = context.getString(R.string.city_application_settings_introduction, appName);
        TextView tvIntroduction = contentView.findViewById(R.id.city_permission_tv_introduction);
        tvIntroduction.setText(highlightQuote(context, introduction));
        {
            final View cancel = contentView.findViewById(R.id.city_permission_btn_cancel);
            cancel.setOnClickListener(v -> {
                EventReporter.reportEventWithParams(getContext().getApplicationContext(), "Bulletbox_click", new EventParams()
                        .put("select", "cancel"));
                // Clearing the listener before dismissing means a cancel never reaches
                // onConfirmed.
                listener = null;
                dismiss();
            });
        }

        {
            final View confirm = contentView.findViewById(R.id.city_permission_btn_confirm);
            confirm.setOnClickListener(v -> {
                EventReporter.reportEventWithParams(getContext().getApplicationContext(), "Bulletbox_click", new EventParams()
                        .put("select", "select"));

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", WeatherSdk.getInstance().getPackageName(), null);
                intent.setData(uri);
                getContext().startActivity(intent);

                // The listener is nulled right after dismiss, so onConfirmed runs at most once per
                // listener.
                if (listener != null) {
                    listener.onConfirmed();
                }
                dismiss();
                listener = null;
                // Resets the stored permanent-deny flag to false once the user has been sent to
                // the settings page.
                PrefsUtils.putBoolean(getContext(), "deny_location_permission_forever", false);
            });
        }

        // The exposure event is reported each time setupViews runs, which is once per onCreate.
        EventReporter.reportEvent(getContext().getApplicationContext(), "Bulletbox_exp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(R.layout.city_dialog_start_application_details_settings, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setupViews();
    }

    public interface PermissionListener {
        void onConfirmed();
    }
}
