// Small replacement for the App Inventor button, for the screen FIT: a button view in its screen
// that raises Click, and its size.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public class Button implements Component {
   private final android.widget.Button view;

   public Button(Form container) {
      view = new android.widget.Button(container);
      view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
      container.addView(view);
   }

   public void Height(int height) {
      view.getLayoutParams().height = pixels(height, view.getResources().getDisplayMetrics().heightPixels);
      view.requestLayout();
   }

   public void Width(int width) {
      view.getLayoutParams().width = pixels(width, view.getResources().getDisplayMetrics().widthPixels);
      view.requestLayout();
   }

   // -1 is automatic, -2 fills the parent and -1000 - p is p percent of the screen's side.
   private static int pixels(int size, int screenSide) {
      if (size <= -1000) {
         return screenSide * (-1000 - size) / 100;
      }
      return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
   }
}
