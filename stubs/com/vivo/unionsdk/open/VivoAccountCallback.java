// Stand-in for the account SDK's sign-in callback (a sign-in service is not rebuilt here).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
  void onVivoAccountLogin(String userName, String userType, String openId);

  void onVivoAccountLogout(int code);

  void onVivoAccountLoginCancel();
}
