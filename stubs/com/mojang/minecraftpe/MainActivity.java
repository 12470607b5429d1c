// Stand-in for the host game's activity (see README): the game itself is not rebuilt.
package com.mojang.minecraftpe;

import android.app.Activity;

public class MainActivity extends Activity {
}
