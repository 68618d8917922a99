// Stand-in for prime31's UnityPlayerNativeActivity, the Unity engine's activity that hosts the game's view:
// a plain Activity, since the engine is not part of this project.
package com.prime31;

import android.app.Activity;

public class UnityPlayerNativeActivity extends Activity {
}
