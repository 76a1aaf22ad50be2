// Stand-in for the account SDK (a sign-in service is not rebuilt here): sign-in is a plain dialog
// that takes an account name, and exit a plain dialog that asks to confirm.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class VivoUnionSDK {
  private static VivoAccountCallback accountCallback;

  // The stand-in has no privacy terms of its own to record.
  public static void onPrivacyAgreed(Context context) {
  }

  public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
    accountCallback = callback;
  }

  public static void login(Activity activity) {
    EditText name = new EditText(activity);
    name.setHint("Account name");
    new AlertDialog.Builder(activity)
        .setTitle("Sign in")
        .setView(name)
        .setCancelable(false)
        .setPositiveButton("Sign in", (dialog, which) -> {
          String userName = name.getText().toString();
          String openId = UUID.nameUUIDFromBytes(userName.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
          accountCallback.onVivoAccountLogin(userName, "0", openId);
        })
        .setNegativeButton("Cancel", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
        .show();
  }

  public static void exit(Activity activity, VivoExitCallback callback) {
    new AlertDialog.Builder(activity)
        .setTitle("Exit the game?")
        .setCancelable(false)
        .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
        .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
        .show();
  }
}
