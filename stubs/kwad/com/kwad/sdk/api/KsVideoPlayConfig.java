package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a full-screen ad's play settings.
 */
public class KsVideoPlayConfig {
    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
