/*
 * Base for the activity tests. Before each test it gives the package a signature and launches the
 * activity through create, start and resume; afterwards it destroys the activity unless the test
 * already did. Helpers reach private members by reflection and drain the main looper.
 */
package com.meldavio.number.space.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Launches NumberSpaceActivity as the device would, signed with the certificate bytes "abc". */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedActivityTest {
  ActivityController<NumberSpaceActivity> controller;
  NumberSpaceActivity activity;

  @Before
  public void launch() {
    // Set before create, since launch reads the signature to log its digest.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo("com.meldavio.number.space.vivo").signatures = new Signature[] {new Signature("abc".getBytes())};
    controller = Robolectric.buildActivity(NumberSpaceActivity.class).create().start().resume();
    activity = controller.get();
  }

  @After
  public void destroy() {
    // Some tests destroy the controller themselves, so it is only destroyed here while still
    // alive.
    if (!activity.isDestroyed()) {
      controller.destroy();
    }
  }

  // Calls a private method of the activity, as the game does through JNI.
  void call(String name, Object... args) throws Exception {
    // Matches by name alone, so args must fit that method's parameters; idling afterwards runs the
    // work the call posted.
    for (Method method : NumberSpaceActivity.class.getDeclaredMethods()) {
      if (method.getName().equals(name)) {
        method.setAccessible(true);
        method.invoke(activity, args);
      }
    }
    idle();
  }

  Object field(String name) throws Exception {
    Field field = NumberSpaceActivity.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(activity);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static long logCount(String tag, String message) {
    // Counts only messages equal to the given text under that tag.
    return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
  }
}
