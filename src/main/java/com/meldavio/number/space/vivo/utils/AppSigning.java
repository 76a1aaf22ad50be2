package com.meldavio.number.space.vivo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppSigning {
  // The SHA-1 of the app's signing certificate as upper-case hex pairs joined by ':', e.g. "A9:99:3E:...";
  // null where the package reports no signature.
  public static String getSha1(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      if (info.signatures == null || info.signatures.length == 0) {
        return null;
      }
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        if (hex.length() > 0) {
          hex.append(':');
        }
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (Exception e) {
      return null;
    }
  }
}
