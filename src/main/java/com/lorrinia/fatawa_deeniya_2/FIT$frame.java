/*
 * Routes calls on the form's ModuleMethod objects to the Java methods of FIT, keyed by the integer
 * selector that each ModuleMethod gets in the FIT constructor. For each argument count there is a
 * pair of methods. The matchN method checks the arguments and stores them in the CallContext. The
 * applyN method casts them and calls into the shared form, or into one of FIT's static property
 * thunks. The selector numbers here must stay in step with the constructor's, and any selector
 * without a case falls through to ModuleBody's own handling.
 */
package com.lorrinia.fatawa_deeniya_2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's procedures by their ModuleMethod selector.
public class FIT$frame extends ModuleBody {
   /**
    * The form that the instance-method cases call into. The FIT constructor sets it right after
    * creating this frame. The static cases (18, 20, 22, 23, 25, 26) never read it, but every other
    * case dereferences it.
    */
   FIT form;

   /**
    * Handles zero-argument procedures. Selectors 18, 20, 22, 23, 25 and 26 are the static thunks
    * that FIT keeps in nullValueThunk, formSetupThunk, adMobInitThunkRepl, adMobInitThunk,
    * buttonInitThunkRepl and buttonInitThunk. Selectors 19, 21, 24 and 27 run $define and the
    * three event handlers on the form.
    */
   @Override
   public Object apply0(ModuleMethod moduleMethod) throws Throwable {
      Object result;
      switch (moduleMethod.selector) {
         case 18:
            result = FIT.nullValue();
            return result;
         case 19:
            this.form.$define();
            // $define has no result of its own, so the empty Values object is returned as its
            // value.
            result = Values.empty;
            return result;
         case 20:
            result = FIT.setFormProperties();
            return result;
         case 21:
            result = this.form.FIT$Initialize();
            return result;
         case 22:
            result = FIT.setAdUnitId();
            return result;
         case 23:
            result = FIT.setAdUnitIdAgain();
            return result;
         case 24:
            result = this.form.AdMob_Banner1$AdLoaded();
            return result;
         case 25:
            result = FIT.setButtonSize();
            return result;
         case 26:
            result = FIT.setButtonSizeAgain();
            return result;
         case 27:
            result = this.form.Button1$Click();
            return result;
         default:
            result = super.apply0(moduleMethod);
            return result;
      }
   }

   /**
    * Accepts every zero-argument selector without any checks. It records the procedure and sets pc
    * to 0, matching the empty argument list. Returning 0 means the call was accepted.
    */
   @Override
   public int match0(ModuleMethod moduleMethod, CallContext callContext) {
      switch (moduleMethod.selector) {
         case 18:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 19:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 20:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 21:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 22:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 23:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 24:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 25:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 26:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         case 27:
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
         default:
            return super.match0(moduleMethod, callContext);
      }
   }

   /**
    * Handles one-argument procedures. A failed cast becomes a WrongType carrying the Scheme-side
    * procedure name and argument position 1, so the error names the procedure instead of surfacing
    * as a bare ClassCastException.
    */
   @Override
   public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
      Object result;
      switch (moduleMethod.selector) {
         case 1:
            result = this.form.getSimpleName(object);
            return result;
         case 2: {
            FIT target = this.form;

            Bundle bundle;
            try {
               bundle = (Bundle)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "onCreate", 1, object);
            }

            target.onCreate(bundle);
            result = Values.empty;
            return result;
         }
         case 3:
            this.form.androidLogForm(object);
            result = Values.empty;
            return result;
         case 5: {
            FIT target = this.form;

            Symbol symbol;
            try {
               symbol = (Symbol)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, object);
            }

            // Selector 5 also appears in apply2. This one-argument form falls back to
            // Boolean.FALSE when the symbol is unbound, while the two-argument form falls back to
            // the caller's default.
            result = target.lookupInFormEnvironment(symbol);
            return result;
         }
         case 7: {
            FIT target = this.form;

            Symbol symbol;
            try {
               symbol = (Symbol)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, object);
            }

            // The result is mapped to the shared Boolean.TRUE and Boolean.FALSE objects. This
            // matters because FIT tests results against Boolean.FALSE by identity.
            result = target.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            return result;
         }
         case 12:
            this.form.addToFormDoAfterCreation(object);
            result = Values.empty;
            return result;
         case 13:
            this.form.sendError(object);
            result = Values.empty;
            return result;
         case 14:
            this.form.processException(object);
            result = Values.empty;
            return result;
         default:
            result = super.apply1(moduleMethod, object);
            return result;
      }
   }

   /**
    * Copies the single argument into value1 for the matching apply1 and sets pc to 1. Selectors 2,
    * 5, 7 and 14 accept the argument only if it passes their instanceof check. When the check
    * fails, they return the same nonzero code and leave ctx unchanged. The other selectors accept
    * any value.
    */
   @Override
   public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
      switch (proc.selector) {
         case 1:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
         case 2:
            if (arg1 instanceof FIT) {
               ctx.value1 = arg1;
               ctx.proc = proc;
               ctx.pc = 1;
               return 0;
            }
            return -786431;
         case 3:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
         case 5:
            if (arg1 instanceof Symbol) {
               ctx.value1 = arg1;
               ctx.proc = proc;
               ctx.pc = 1;
               return 0;
            }
            return -786431;
         case 7:
            if (arg1 instanceof Symbol) {
               ctx.value1 = arg1;
               ctx.proc = proc;
               ctx.pc = 1;
               return 0;
            }
            return -786431;
         case 12:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
         case 13:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
         case 14:
            if (arg1 instanceof FIT) {
               ctx.value1 = arg1;
               ctx.proc = proc;
               ctx.pc = 1;
               return 0;
            }
            return -786431;
         default:
            return super.match1(proc, arg1, ctx);
      }
   }

   /**
    * Handles two-argument procedures. Only selectors 4, 5 and 8 cast their first argument, to the
    * Symbol naming a binding. The second argument always passes through unchecked, as the value or
    * the default.
    */
   @Override
   public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
      Object result;
      switch (moduleMethod.selector) {
         case 4: {
            FIT target = this.form;

            Symbol symbol;
            try {
               symbol = (Symbol)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, object);
            }

            target.addToFormEnvironment(symbol, object2);
            result = Values.empty;
            return result;
         }
         case 5: {
            FIT target = this.form;

            Symbol symbol;
            try {
               symbol = (Symbol)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, object);
            }

            result = target.lookupInFormEnvironment(symbol, object2);
            return result;
         }
         case 8: {
            FIT target = this.form;

            Symbol symbol;
            try {
               symbol = (Symbol)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, object);
            }

            target.addToGlobalVarEnvironment(symbol, object2);
            result = Values.empty;
            return result;
         }
         case 9:
            // Both arguments go on as plain objects. addToEvents and addToGlobalVars only prepend
            // them to the form's pending lists.
            this.form.addToEvents(object, object2);
            result = Values.empty;
            return result;
         case 11:
            this.form.addToGlobalVars(object, object2);
            result = Values.empty;
            return result;
         case 17:
            // Returns the handler bound for that component and event, or Boolean.FALSE when none
            // is bound.
            result = this.form.lookupHandler(object, object2);
            return result;
         default:
            result = super.apply2(moduleMethod, object, object2);
            return result;
      }
   }

   /**
    * Selectors 4, 5 and 8 reject a first argument that is not a Symbol. The other cases store both
    * arguments unchecked and set pc to 2.
    */
   @Override
   public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
      switch (proc.selector) {
         case 4:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
         case 5:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
         case 8:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
         case 9:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
         case 11:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
         case 17:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
         default:
            return super.match2(proc, arg1, arg2, ctx);
      }
   }

   /**
    * Handles four-argument procedures. Selector 10 queues a component descriptor, and selectors 15
    * and 16 hand an event to the form's dispatchers.
    */
   @Override
   public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) throws Throwable {
      boolean notAlreadyHandled = true;
      Object result;
      switch (moduleMethod.selector) {
         case 10:
            this.form.addToComponents(object, object2, object3, object4);
            result = Values.empty;
            return result;
         case 15: {
            FIT target = this.form;

            Component component;
            // Each of the four arguments is cast in turn, and a failure reports its own position,
            // 1 to 4, in the WrongType.
            try {
               component = (Component)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, object);
            }

            String componentName;
            try {
               componentName = (String)object2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, object2);
            }

            String eventName;
            try {
               eventName = (String)object3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, object3);
            }

            Object[] args;
            try {
               args = (Object[])object4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, object4);
            }

            // True only when dispatchEvent found the component bound under its name and the
            // handler call did not throw.
            result = target.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            return result;
         }
         case 16: {
            FIT target = this.form;

            Component component;
            try {
               component = (Component)object;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 1, object);
            }

            String eventName;
            try {
               eventName = (String)object2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 2, object2);
            }

            // The flag becomes false only when the third argument is the Boolean.FALSE object
            // itself. Boolean.TRUE, null or any other value all give true.
            if (object3 == Boolean.FALSE) {
               notAlreadyHandled = false;
            }

            Object[] args;
            try {
               args = (Object[])object4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 4, object4);
            }

            target.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
            result = Values.empty;
            return result;
         }
         default:
            result = super.apply4(moduleMethod, object, object2, object3, object4);
            return result;
      }
   }

   /**
    * Checks the arguments left to right and stops at the first one that fails. Each position
    * returns its own nonzero code, one value for each of arguments 1 to 4, so the code shows which
    * argument was rejected. Arguments stored in ctx before the failure stay there. Selector 10
    * accepts any four values.
    */
   @Override
   public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
      switch (proc.selector) {
         case 10:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.value3 = arg3;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
         case 15:
            if (arg1 instanceof FIT) {
               ctx.value1 = arg1;
               if (arg2 instanceof Component) {
                  ctx.value2 = arg2;
                  if (arg3 instanceof String) {
                     ctx.value3 = arg3;
                     if (arg4 instanceof String) {
                        ctx.value4 = arg4;
                        ctx.proc = proc;
                        ctx.pc = 4;
                        return 0;
                     }

                     return -786428;
                  }

                  return -786429;
               }

               return -786430;
            }
            return -786431;
         case 16:
            if (arg1 instanceof FIT) {
               ctx.value1 = arg1;
               if (arg2 instanceof Component) {
                  ctx.value2 = arg2;
                  if (arg3 instanceof String) {
                     ctx.value3 = arg3;
                     // Selector 16 checks only the first three arguments and stores the fourth as
                     // it is.
                     ctx.value4 = arg4;
                     ctx.proc = proc;
                     ctx.pc = 4;
                     return 0;
                  }

                  return -786429;
               }

               return -786430;
            }
            return -786431;
         default:
            return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
      }
   }
}
