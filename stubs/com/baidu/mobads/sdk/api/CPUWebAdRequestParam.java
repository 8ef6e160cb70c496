// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): settings of a content request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUWebAdRequestParam {
    private final String customUserId;
    private final Map<String, String> extras;

    private CPUWebAdRequestParam(Builder builder) {
        this.customUserId = builder.customUserId;
        this.extras = new HashMap<>(builder.extras);
    }

    public static class Builder {
        private String customUserId;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
