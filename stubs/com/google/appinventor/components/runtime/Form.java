// Small replacement for the App Inventor screen, for the screens FIT and PIT: a vertical layout that
// the components add their views to, the screen's own properties, and opening other screens.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import gnu.kawa.functions.GetNamedPart;
import gnu.mapping.Procedure;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
   private static Form activeForm;
   private LinearLayout layout;

   // Declares and creates the screen's components, properties and handlers.
   public abstract void $define();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activeForm = this;
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(layout);
      $define();
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   public static Form getActiveForm() {
      return activeForm;
   }

   void addView(View view) {
      layout.addView(view);
   }

   public void ActionBar(boolean show) {
      if (show) {
         getActionBar().show();
      } else {
         getActionBar().hide();
      }
   }

   public void AppName(String name) {
      setTitle(name);
   }

   public void callInitialize(Object component) throws Throwable {
      try {
         ((Procedure) GetNamedPart.getNamedPart.apply2(component, "Initialize")).apply0();
      } catch (NoSuchMethodException e) {
         // Not every component has an Initialize method.
      }
   }

   public void PermissionDenied(Component component, String functionName, String permissionName) {
      EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
   }

   public void switchForm(String formName) {
      startActivity(new Intent().setClassName(this, getPackageName() + "." + formName));
   }
}
