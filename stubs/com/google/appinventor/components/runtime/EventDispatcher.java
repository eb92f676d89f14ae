// Small replacement for the App Inventor event dispatcher, for the screen FIT: keeps which screens
// take which component's event, offers each event to them, then to the active screen's generic
// handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
   // Event name, then the dispatcher, then the component names registered with it for that event.
   private static final Map<String, Map<HandlesEventDispatching, Set<String>>> registry = new HashMap<>();

   public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      registry.computeIfAbsent(eventName, name -> new LinkedHashMap<>())
            .computeIfAbsent(dispatcher, key -> new LinkedHashSet<>()).add(componentName);
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      Set<String> componentNames = registry.getOrDefault(eventName, Map.of()).get(dispatcher);
      if (componentNames != null) {
         componentNames.remove(componentName);
      }
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      boolean handled = false;
      // This stub offers each event to every registered screen and never asks canDispatchEvent;
      // App Inventor's dispatcher goes only to the component's dispatch delegate, and only when
      // that allows it.
      Map<HandlesEventDispatching, Set<String>> dispatchers = registry.getOrDefault(eventName, Map.of());
      for (Map.Entry<HandlesEventDispatching, Set<String>> entry : new ArrayList<>(dispatchers.entrySet())) {
         for (String componentName : new ArrayList<>(entry.getValue())) {
            handled |= entry.getKey().dispatchEvent(component, componentName, eventName, args);
         }
      }
      Form.getActiveForm().dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
   }
}
