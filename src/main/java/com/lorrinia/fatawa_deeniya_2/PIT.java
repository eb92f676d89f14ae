/*
 * Builds nothing in $define and ignores every dispatch, so any event raised while PIT is the
 * active screen goes unhandled.
 */
package com.lorrinia.fatawa_deeniya_2;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

/**
 * Screen named PIT, which Button1 on FIT opens. Its blocks are not part of this project, so it is
 * the plainest screen: no components and no handlers.
 */
public class PIT extends Form {
   @Override
   public void $define() {
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // Always false, whatever component or event name arrives, so a dispatcher reports the event
      // as not handled.
      return false;
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
   }
}
