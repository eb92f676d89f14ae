/*
 * Launches FIT, then prints the action bar's title and whether it shows, and one line per
 * component view with its class, visibility and laid-out size; it asserts nothing, so it fails
 * only if FIT cannot start.
 */
package com.lorrinia.fatawa_deeniya_2;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the host here, launches FIT as the device would, and this prints what the
 * screen shows. Run it with mvn -q test -Dtest=StartFit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFit {
   @Test
   public void start() {
      FIT fit = Robolectric.buildActivity(FIT.class).setup().get();
      System.out.println("Action bar \"" + fit.getActionBar().getTitle() + "\", showing: " + fit.getActionBar().isShowing());
      // Child 0 of the content frame is the screen's layout, whose children are the components in
      // the order they were added.
      ViewGroup content = (ViewGroup) ((ViewGroup) fit.findViewById(android.R.id.content)).getChildAt(0);
      for (int i = 0; i < content.getChildCount(); i++) {
         View view = content.getChildAt(i);
         System.out.println(view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? " visible " : " hidden ")
               + view.getWidth() + "x" + view.getHeight());
      }
   }
}
