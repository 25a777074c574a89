/*
 * Native module that lets JavaScript open the React Native developer options dialog: show() moves
 * to the UI thread and asks the stored host's instance manager to display it.
 */
package com.ixvifen.reactnativedevmenu;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

public class DevMenuManager extends ReactContextBaseJavaModule {

  private ReactNativeHost mReactNativeHost;

  public DevMenuManager(ReactApplicationContext reactContext, ReactNativeHost reactNativeHost){
    super(reactContext);
    mReactNativeHost = reactNativeHost;
  }

  @ReactMethod
  public void show() {
    // React methods run off the main thread, and the dialog must be shown on the UI thread.
    UiThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // With no host supplied, show() quietly does nothing.
        if(mReactNativeHost != null) {
          mReactNativeHost.getReactInstanceManager().showDevOptionsDialog();
        }
      }
    });

  }

  @Override
  public String getName() {
    // JavaScript finds this module under NativeModules by this name.
    return "DevMenu";
  }
}
