// Small replacement for the YAIL runtime, for the screen FIT: the current form, property setters and
// method calls on its components by name, with each value coerced to the type that the blocks give,
// opening another screen, and adding components and handlers to the live form in the REPL.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class runtime extends ModuleBody {
   public static final runtime $instance = new runtime();
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;
   public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);

   public static void initRuntime() {
      setThisForm();
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
      return method(component, property).apply1(coerce(value, type));
   }

   public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
      return method(component, method).applyN(coerceAll(args, types));
   }

   public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
      // name is ignored here; the YAIL runtime uses it to name the operation in the error that a
      // failed coercion raises.
      return ((Procedure) procedure).applyN(coerceAll(args, types));
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      formEnvironment().put(name, value);
   }

   // Creates the component in its container on the current form, binds it under its name there and
   // runs its init thunk.
   public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
      addToCurrentFormEnvironment((Symbol) name, Invoke.make.apply2(type, lookup(containerName)));
      return ((Procedure) initThunk).apply0();
   }

   // open-another-screen, the one procedure of this module.
   @Override
   public Object apply1(ModuleMethod method, Object screenName) {
      ((Form) $Stthis$Mnform$St).switchForm(screenName.toString());
      return Values.empty;
   }

   private static Environment formEnvironment() throws Throwable {
      return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
   }

   // A symbol names a component of the current form; anything else is the component itself.
   private static Object lookup(Object component) throws Throwable {
      return component instanceof Symbol ? formEnvironment().get((Symbol) component) : component;
   }

   private static Procedure method(Object component, Object name) throws Throwable {
      return (Procedure) GetNamedPart.getNamedPart.apply2(lookup(component), name);
   }

   private static Object[] coerceAll(Object args, Object types) {
      Object[] values = ((LList) args).toArray();
      Object[] kinds = ((LList) types).toArray();
      for (int i = 0; i < values.length; i++) {
         values[i] = coerce(values[i], kinds[i]);
      }
      return values;
   }

   private static Object coerce(Object value, Object type) {
      switch (type.toString()) {
         case "boolean":
            if (value instanceof Boolean) {
               return value;
            }
            break;
         case "text":
            return String.valueOf(value);
         // Only a Number passes here; the YAIL runtime also turns a numeric string such as "5"
         // into a number.
         case "number":
            if (value instanceof Number) {
               double number = ((Number) value).doubleValue();
               return number == (int) number ? (Object) (int) number : (Object) number;
            }
            break;
         default:
            return value;
      }
      throw new YailRuntimeError("The value " + value + " is not of the type " + type, "Bad value for " + type);
   }
}
