/*
 * Uses AppHost to check two things. show() must defer the dev options dialog to the main looper,
 * and a DevMenuManager with a null host must get through show() and a drained looper without
 * throwing.
 */
package com.ixvifen.reactnativedevmenu;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DevMenuPackageTest {

  @Test
  public void showOpensDevOptionsOnMainThread() {
    ReactInstanceManager reactInstanceManager = mock(ReactInstanceManager.class);
    DevMenuManager devMenu = (DevMenuManager) new DevMenuExample.AppHost(reactInstanceManager).nativeModule("DevMenu");
    devMenu.show();
    // The dialog must not open inline, because show() only queues the call.
    verify(reactInstanceManager, never()).showDevOptionsDialog();
    shadowOf(Looper.getMainLooper()).idle();
    // Once the looper is idle, the queued task must have called the dialog exactly once.
    verify(reactInstanceManager).showDevOptionsDialog();
  }

  @Test
  public void showWithNoHostDoesNothing() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // This passes only if neither show() nor the queued work throws, since nothing is verified
    // afterwards.
    new DevMenuManager(context, null).show();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
