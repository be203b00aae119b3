// Stand-in for the ad SDK's configuration (not served here): it takes the keys and uses none.
package com.aso114.adl.config;

public class AdlConfig {
  public static class Builder {
    public Builder setAppName(String appName) { return this; }

    public Builder setGdtAppid(String appid) { return this; }

    public Builder setGdtPosid(String posid) { return this; }

    public Builder setSjKey(String key) { return this; }

    public Builder setSjSecret(String secret) { return this; }

    public Builder setTtAppid(String appid) { return this; }

    public Builder setTtSlotid(String slotid) { return this; }

    public Builder isDebug(boolean debug) { return this; }
  }
}
