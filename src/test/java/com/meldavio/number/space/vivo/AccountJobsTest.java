/*
 * Drives the activity's sign-in and exit flows through the account SDK's dialogs. A test calls an
 * activity method, then answers the latest dialog with press. It then checks the log, the private
 * login field, the next dialog, or the exit status that was caught.
 */
package com.meldavio.number.space.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

public class AccountJobsTest extends LaunchedActivityTest {
  private static final String SIGN_IN = "Sign in";
  private static final String EXIT = "Exit the game?";

  // Presses a button of the account SDK's dialog that is open now, the one with that title.
  private static void press(String title, int button) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    dialog.getButton(button).performClick();
    // The click reaches its listener as a message on the main looper, so idling runs the SDK
    // callback and the activity's reaction before the caller checks anything.
    idle();
  }

  private void signIn(String name) throws Exception {
    ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
    press(SIGN_IN, AlertDialog.BUTTON_POSITIVE);
    assertTrue((Boolean) field("login"));
  }

  @Test
  public void initLoginLogsTheSignedInName() throws Exception {
    activity.initLogin();
    signIn("alice");
    assertEquals(1, logCount("number_space_game", "vivo_login username:alice"));
  }

  @Test
  public void cancellingExitSignsInAgainOnlyWhileLoggedOut() throws Exception {
    activity.initLogin();
    press(SIGN_IN, AlertDialog.BUTTON_NEGATIVE);
    // Cancelling exit while no one is signed in brings the sign-in dialog back, which signIn then
    // fills.
    press(EXIT, AlertDialog.BUTTON_NEGATIVE);
    signIn("bob");

    activity.exitGame();
    press(EXIT, AlertDialog.BUTTON_NEGATIVE);
    // Once signed in, cancelling exit opens no further dialog, so the latest one, the exit dialog,
    // is now dismissed.
    assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  @Test
  public void confirmingExitClearsGameDataMovesBackAndExitsWithZero() {
    int[] status = {-1};
    // Every other permission check passes, so setting the manager succeeds; checkExit records the
    // code and throws so the JVM keeps running.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {
      }

      @Override
      public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException("exit kept from ending the test run");
      }
    });
    try {
      activity.exitGame();
      press(EXIT, AlertDialog.BUTTON_POSITIVE);
      // Reached only if exit was never requested; fail's AssertionError is not caught by the catch
      // below.
      fail("the process was not ended");
    } catch (SecurityException expected) {
      // System.exit was called.
    } finally {
      System.setSecurityManager(null);
    }
    assertEquals(0, status[0]);
    assertEquals(1, logCount("game", "clearDataByExitGame"));
    assertTrue(shadowOf(activity).isTaskMovedToBack());
  }

  @Test
  public void exitByGameRunsTheExitFlow() {
    activity.exitByGame();
    press(EXIT, AlertDialog.BUTTON_NEGATIVE);
    assertEquals(SIGN_IN, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }
}
