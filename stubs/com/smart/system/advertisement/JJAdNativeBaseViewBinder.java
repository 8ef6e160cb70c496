// Stand-in for the maker's ad layer (com.smart.system.advertisement): tells the ad layer which
// views of a self-drawn native ad layout hold which part of the ad. An id of 0 means "not in this
// layout".
package com.smart.system.advertisement;

public class JJAdNativeBaseViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int descriptionTextId;
    public final int mainImageId;
    public final int iconImageId;
    public final int mediaViewId;
    public final int callToActionId;
    public final int dislikeId;
    public final int logoLayoutId;
    public final int permissionId;
    public final int privacyId;
    public final int functionId;
    public final int appVersionId;
    public final int appDevelopId;

    private JJAdNativeBaseViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        descriptionTextId = b.descriptionTextId;
        mainImageId = b.mainImageId;
        iconImageId = b.iconImageId;
        mediaViewId = b.mediaViewId;
        callToActionId = b.callToActionId;
        dislikeId = b.dislikeId;
        logoLayoutId = b.logoLayoutId;
        permissionId = b.permissionId;
        privacyId = b.privacyId;
        functionId = b.functionId;
        appVersionId = b.appVersionId;
        appDevelopId = b.appDevelopId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int descriptionTextId;
        private int mainImageId;
        private int iconImageId;
        private int mediaViewId;
        private int callToActionId;
        private int dislikeId;
        private int logoLayoutId;
        private int permissionId;
        private int privacyId;
        private int functionId;
        private int appVersionId;
        private int appDevelopId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder dislikeId(int id) {
            dislikeId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder setPermissonId(int id) {
            permissionId = id;
            return this;
        }

        public Builder setPrivacyId(int id) {
            privacyId = id;
            return this;
        }

        public Builder setFunctionId(int id) {
            functionId = id;
            return this;
        }

        public Builder setAppVersionId(int id) {
            appVersionId = id;
            return this;
        }

        public Builder setAppDevelopId(int id) {
            appDevelopId = id;
            return this;
        }

        public JJAdNativeBaseViewBinder build() {
            return new JJAdNativeBaseViewBinder(this);
        }
    }
}
