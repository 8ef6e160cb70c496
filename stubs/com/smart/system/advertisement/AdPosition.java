// Stand-in for the maker's ad layer (com.smart.system.advertisement): the size, in dp, asked of an
// ad.
package com.smart.system.advertisement;

public class AdPosition {
    private final float width;
    private final float height;

    private AdPosition(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class Builder {
        private float width;
        private float height;

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public AdPosition build() {
            return new AdPosition(this);
        }
    }
}
