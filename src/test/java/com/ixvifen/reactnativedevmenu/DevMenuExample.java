/*
 * Drives the path from the app's host to the native module under Robolectric. AppHost lists
 * DevMenuPackage, and nativeModule finds the module by its name. run() then calls show() and
 * drains the main looper, so any work that show() posted reaches the instance manager and prints.
 */
package com.ixvifen.reactnativedevmenu;

import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the app: its ReactNativeHost lists DevMenuPackage, and JavaScript calls NativeModules.DevMenu.show().
// React Native's instance manager is a stand-in (a Mockito mock) that prints each call it gets.
@RunWith(RobolectricTestRunner.class)
public class DevMenuExample {

  // The app's host; its instance manager is the one given.
  static class AppHost extends ReactNativeHost {

    private ReactInstanceManager mReactInstanceManager;

    AppHost(ReactInstanceManager reactInstanceManager) {
      // ReactNativeHost needs an Application, and Robolectric's test application supplies it.
      super(RuntimeEnvironment.getApplication());
      mReactInstanceManager = reactInstanceManager;
    }

    @Override
    protected ReactInstanceManager createReactInstanceManager() {
      // ReactNativeHost builds its instance manager lazily through this method, so anything that
      // asks the host for one gets the manager passed in.
      return mReactInstanceManager;
    }

    @Override
    public boolean getUseDeveloperSupport() {
      return true;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // A new package, and with it new modules, is built on every call, and nativeModule walks
      // this list.
      return Collections.<ReactPackage>singletonList(new DevMenuPackage(this));
    }

    // The module that JavaScript finds in NativeModules under this name.
    NativeModule nativeModule(String name) {
      // Each lookup gets a new context built on the host's Application.
      ReactApplicationContext context = new ReactApplicationContext(getApplication());
      for (ReactPackage reactPackage : getPackages()) {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
          // The first module whose name matches is returned, and when no package has one the loops
          // end and null comes back.
          if (module.getName().equals(name)) return module;
        }
      }
      return null;
    }
  }

  @Test
  public void run() {
    ReactInstanceManager standIn = mock(ReactInstanceManager.class, invocation -> {
      // This default answer runs for every call on the mock. It prints the invocation and whether
      // it arrived on the main looper's thread, and returns null.
      System.out.println("instance manager: " + invocation + " main thread: " + Looper.getMainLooper().isCurrentThread());
      return null;
    });
    DevMenuManager devMenu = (DevMenuManager) new AppHost(standIn).nativeModule("DevMenu");
    System.out.println("JavaScript: NativeModules.DevMenu.show()");
    devMenu.show();
    // show() only posts work, so running the queued main-looper tasks here is what makes the
    // instance manager get its call and print it.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
