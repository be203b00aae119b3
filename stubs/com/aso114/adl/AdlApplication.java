// Stand-in for the ad SDK's Application (not served here): no ads, no network.
package com.aso114.adl;

import android.app.Application;

public class AdlApplication extends Application {
}
