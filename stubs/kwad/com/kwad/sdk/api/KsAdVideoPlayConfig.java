package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a feed ad's video settings. */
public class KsAdVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
