// Stand-in for the maker's direct-ad SDK (com.smart.sdk.zhitouadvertise): its start-up settings.
package com.smart.sdk.zhitouadvertise;

import java.util.List;

public class JJZhitouAdConfig {
    private final String channel;
    private final List<String> needAppList;

    private JJZhitouAdConfig(Builder builder) {
        this.channel = builder.channel;
        this.needAppList = builder.needAppList;
    }

    public static class Builder {
        private String channel;
        private List<String> needAppList;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /** Packages of which at least one must be installed for a direct ad to be served. */
        public Builder setZhitouAdNeedAppList(List<String> needAppList) {
            this.needAppList = needAppList;
            return this;
        }

        public JJZhitouAdConfig build() {
            return new JJZhitouAdConfig(this);
        }
    }
}
