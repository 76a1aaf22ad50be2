// Stand-in for the account SDK's exit callback (a sign-in service is not rebuilt here).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
  void onExitCancel();

  void onExitConfirm();
}
