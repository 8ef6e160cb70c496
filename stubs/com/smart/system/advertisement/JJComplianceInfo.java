// Stand-in for the maker's ad layer (com.smart.system.advertisement): the compliance details an ad
// for an app download must show (developer, version, permission and privacy pages).
package com.smart.system.advertisement;

public class JJComplianceInfo {
    private final String appName;
    private final String appVersion;
    private final String developerName;
    private final String functionDescUrl;
    private final String permissionUrl;
    private final String privacyUrl;

    public JJComplianceInfo(String appName, String appVersion, String developerName,
                            String functionDescUrl, String permissionUrl, String privacyUrl) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.developerName = developerName;
        this.functionDescUrl = functionDescUrl;
        this.permissionUrl = permissionUrl;
        this.privacyUrl = privacyUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getFunctionDescUrl() {
        return functionDescUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getPrivacyUr() {
        return privacyUrl;
    }
}
