/*
 * Offers to open the system app-details settings page for this package. The constructors only
 * store an optional message, and onCreate inflates the layout and calls bindContent to choose the
 * texts. A non-null message becomes the title and selects the location introduction string; a null
 * message selects the application-settings introduction. The settings button starts the settings
 * activity, dismisses the dialog and resets one of two flags, again depending on whether a message
 * was given. The cancel button only dismisses.
 */
package com.smart.app.jijia.weather.city.addition.location;

import app.auth.AppPrefs;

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

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.CityDialogStartApplicationDetailsSettingsBinding;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.zhangtu.largeFontWeather.R;

public class StartApplicationDetailsSettingsDialog extends Dialog {
    private CityDialogStartApplicationDetailsSettingsBinding binding;
    /**
     * Null selects the application-settings variant in both bindContent and openAppSettings.
     */
    String message;

    public StartApplicationDetailsSettingsDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    public StartApplicationDetailsSettingsDialog(@NonNull Context context, String message) {
        super(context, R.style.customDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CityDialogStartApplicationDetailsSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike PermissionRationaleDialog, a touch outside this dialog dismisses it.
        setCanceledOnTouchOutside(true);
        bindContent();
    }

    private void bindContent() {
        Context context = getContext();
        if (message != null) {
            binding.tvTitle.setText(message);
            // The app name string is formatted into the introduction template before it is
            // highlighted.
            String titleOfTitle = context.getString(R.string.locate_settings_introduction, context.getString(R.string.jijia_app_name));
            SpannableString spString = highlightQuotes(context, titleOfTitle);
            binding.tvIntroduction.setText(spString);
        } else {
            String titleOfTitle = context.getString(R.string.city_application_settings_introduction, context.getString(R.string.jijia_app_name));
            SpannableString spString = highlightQuotes(context, titleOfTitle);
            binding.tvIntroduction.setText(spString);
        }
        binding.btnCancel.setOnClickListener(this::onCloseClicked);
        binding.btnSettings.setOnClickListener(v -> openAppSettings(context, v));
    }

    /**
     * Tints from the first “ through the first ” inclusive. For "Allow “X” now" the opening mark
     * is at 6 and the closing one at 8, so the span covers [6, 9) and takes in “X”. The text must
     * contain both marks, the opening one first, for setSpan to receive a valid range.
     */
    private SpannableString highlightQuotes(Context context, String targetString) {
        SpannableString spString = new SpannableString(targetString);
        int startIndexOfQuotationStartChar = targetString.indexOf("“");
        int quotationEndCharIndex = targetString.indexOf("”");
        int endIndexOfQuotationEndChar = quotationEndCharIndex + 1; // end index of highlight area
        int color = context.getResources().getColor(com.windmill.gromore.R.color.colorAccent);
        spString.setSpan(new ForegroundColorSpan(color), startIndexOfQuotationStartChar, endIndexOfQuotationEndChar, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spString;
    }

    private void openAppSettings(Context context, View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's package name aims the details page at this app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);

        dismiss();

        // With a message, the in-memory MineFragment.needShowPermissionDialog is cleared; without
        // one, the persisted deny_location_permission_forever flag is written back to false
        // asynchronously.
        if (message != null) {
            MineFragment.needShowPermissionDialog = false;
        } else {
            AppPrefs.putBooleanAsync("deny_location_permission_forever", false);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
