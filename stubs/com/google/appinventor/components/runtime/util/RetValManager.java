// Stand-in for the channel that returns errors to the blocks editor, for the screen FIT: no editor
// is connected here, so the error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
   public static void sendError(String error) {
      Log.e("RetValManager", String.valueOf(error));
   }
}
