/*
 * Registers a single native module and no view managers. The module is a DevMenuManager built from
 * the React context and the host that was given at construction. The host is kept in a field, so
 * every call to createNativeModules hands the same host to a new module.
 */
package com.ixvifen.reactnativedevmenu;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

// The package that an app lists in its ReactNativeHost.getPackages(); it hands the host to DevMenuManager.
public class DevMenuPackage implements ReactPackage {

  private ReactNativeHost mReactNativeHost;

  public DevMenuPackage(ReactNativeHost reactNativeHost) {
    mReactNativeHost = reactNativeHost;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds a new DevMenuManager, and a null host is passed on as it is.
    return Collections.<NativeModule>singletonList(new DevMenuManager(reactContext, mReactNativeHost));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
