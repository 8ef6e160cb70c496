package app.config;

import com.smart.app.jijia.weather.bean.AddedRegion;

/**
 * Told about changes to the added regions (the list kept by RegionAndWeatherModel, or the result
 * of one RegionRepository lookup). Each callback is optional.
 */
public interface RegionChangeListener {

    default void onRegionAdded(AddedRegion region) {
    }

    default void onRegionUpdated(AddedRegion region) {
    }

    default void onRegionChanged(AddedRegion region) {
    }

    default void onRegionUnchanged(AddedRegion region) {
    }

    default void onRegionSelected(AddedRegion region) {
    }

    default void onRegionsChanged() {
    }

    default void onRegionsCleared() {
    }

    default void onRegionSaved(AddedRegion region) {
    }

    default void onRegionRemoved() {
    }

    /** Same moment as onRegionUpdated, under the names some lookups implement. */
    default void onSuccess(AddedRegion region) {
    }

    default void onFinish(AddedRegion region) {
    }

    /** The lookup or save failed; the stored regions are unchanged. */
    default void onError() {
    }

    default void onFailed() {
    }

    default void onCancel() {
    }

    default void onSelectionCancelled() {
    }
}
