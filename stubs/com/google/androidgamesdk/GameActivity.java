// Stand-in for the game SDK's GameActivity, which hosts the native game (not rebuilt here):
// a plain Activity, so that NumberSpaceActivity runs its own lifecycle and layers.
package com.google.androidgamesdk;

import android.app.Activity;

public class GameActivity extends Activity {
}
