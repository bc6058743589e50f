/*
 * At process start, fetches an open ad for the "open" unit ids that JsonReader reads.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AdMobOpenAdService(this, new JsonReader().readUnitIdFromJson(this, "open")).fetchAd();
    }
}
