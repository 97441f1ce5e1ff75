package com.kwad.sdk.api;

import java.util.Map;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): an ad request (its slot id). */
public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder needShowMiniWindow(boolean show) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
