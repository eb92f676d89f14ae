/*
 * Builds one screen, holding the banner component AdMob_Banner1 and the button Button1, on the App
 * Inventor runtime for Kawa Scheme. run(CallContext) creates the environments and then handles
 * each piece of setup in one of two ways. When the runtime reports a REPL, it applies properties,
 * handlers and components at once; otherwise it queues them on four lists built by prepending.
 * $define runs that setup, registers the queued events, creates each component, runs its property
 * thunk and calls its Initialize. Later, dispatchEvent and dispatchGenericEvent look up Scheme
 * handlers by name in the form environment and pass failures to processException.
 */
package com.lorrinia.fatawa_deeniya_2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class FIT extends Form implements Runnable {
   /**
    * Selector 18, a procedure that returns null. $define queues it as the value thunk of the
    * *the-null-value* global variable. Like the other static thunks, each constructor call
    * reassigns it to the newest frame.
    */
   static ModuleMethod nullValueThunk = null;
   public final ModuleMethod get$Mnsimple$Mnname;
   public Boolean $Stdebug$Mnform$St;
   /**
    * Maps symbols to the form itself, its components and its event handlers. It stays null until
    * run(CallContext) creates it, and only lookupInFormEnvironment guards against that.
    */
   public Environment form$Mnenvironment;
   /**
    * Holds global variable values. $define fills it by calling each queued value thunk.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * The most recently defined form. run(CallContext) clears it, and $define sets it to this once
    * the setup step has finished.
    */
   public static FIT FIT;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Pending (component . event) pairs, newest first.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Pending four-element lists of container, class name, component name and init thunk, newest
    * first.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Pending (variable value-thunk) lists, newest first.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Pending promises or values. $define forces them before any component exists.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Names given to the form's procedures by the ModuleMethods built in the constructor.
    */
   static final SimpleSymbol SYM_LOOKUP_HANDLER;
   static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
   static final SimpleSymbol SYM_DISPATCH_EVENT;
   static final SimpleSymbol SYM_SEND_ERROR;
   static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
   static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
   static final SimpleSymbol SYM_ADD_TO_EVENTS;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
   static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
   /**
    * Procedure handles for the form's own methods. FIT$frame maps each one's selector back to the
    * Java method of the same purpose.
    */
   public final ModuleMethod onCreate;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   static final SimpleSymbol SYM_ANDROID_LOG_FORM;
   static final SimpleSymbol SYM_GET_SIMPLE_NAME;
   /**
    * Component, property, event and type names passed to the runtime's property-setting and
    * method-calling helpers.
    */
   static final SimpleSymbol SYM_CLICK;
   static final SimpleSymbol SYM_BUTTON1_CLICK;
   static final SimpleSymbol SYM_TEXT;
   /**
    * Source position that Button1$Click passes to callYailPrimitive as the location of its
    * open-screen call.
    */
   static final PairWithPosition OPEN_SCREEN_SOURCE;
   /**
    * Holds the same class name as STR_BUTTON_CLASS. This copy is used on the queued path of
    * run(CallContext) and the other on the REPL path; the two admob strings are split the same
    * way.
    */
   static final FString STR_BUTTON_CLASS_2;
   /**
    * Width and Height values that Button1's property thunks apply, read as numbers through
    * SYM_NUMBER.
    */
   static final IntNum INT_MINUS_2;
   static final SimpleSymbol SYM_WIDTH;
   static final SimpleSymbol SYM_NUMBER;
   static final IntNum INT_MINUS_1025;
   static final SimpleSymbol SYM_HEIGHT;
   static final SimpleSymbol SYM_BUTTON1;
   static final FString STR_BUTTON_CLASS;
   static final SimpleSymbol SYM_AD_LOADED;
   /**
    * Selector 20, which sets the form's ActionBar and AppName. It is queued inside a Promise when
    * no REPL is active.
    */
   static ModuleMethod formSetupThunk;
   static final SimpleSymbol SYM_ADMOB_AD_LOADED_HANDLER;
   static final SimpleSymbol SYM_VISIBLE;
   static final FString STR_ADMOB_CLASS_2;
   static final SimpleSymbol SYM_AD_UNIT_ID;
   static final FString STR_ADMOB_CLASS;
   static final SimpleSymbol SYM_INITIALIZE;
   static final SimpleSymbol SYM_FIT_INITIALIZE;
   static final SimpleSymbol SYM_LOAD_AD;
   static final SimpleSymbol SYM_ADMOB_BANNER1;
   static final SimpleSymbol SYM_APP_NAME;
   static final SimpleSymbol SYM_BOOLEAN;
   static final SimpleSymbol SYM_ACTION_BAR;
   /**
    * Selectors 22 and 23, which both set AdMob_Banner1's AdUnitID. The first goes to
    * addComponentWithinRepl, and the second is queued with the component descriptor.
    */
   static ModuleMethod adMobInitThunkRepl;
   static ModuleMethod adMobInitThunk;
   public final ModuleMethod $define;
   public final ModuleMethod FIT$Initialize;
   public final ModuleMethod AdMob_Banner1$AdLoaded;
   /**
    * Filled by $define through SlotSet, using the field whose name equals the component symbol.
    * Renaming the field without changing the symbol would break that step.
    */
   public ThunkableAdMobBanner AdMob_Banner1;
   /**
    * Selectors 25 and 26, which both set Button1's Height and Width. They are used on the REPL
    * path and the queued path respectively.
    */
   static ModuleMethod buttonInitThunkRepl;
   static ModuleMethod buttonInitThunk;
   public final ModuleMethod Button1$Click;
   public Button Button1;
   static final SimpleSymbol SYM_THE_NULL_VALUE;
   static final SimpleSymbol SYM_GET_MESSAGE;
   static final SimpleSymbol SYM_FIT;

   static {
      // Builds the constant symbols and literals once, when the class loads. Any failure is
      // rethrown unchecked out of the initializer.
      try {
         SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
         SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
         SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
         SYM_BUTTON1_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
         SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         OPEN_SCREEN_SOURCE = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1582783491382_0.26277752905897445-0/youngandroidproject/../src/com/example_user/fatawa_deeniya_2/FIT.yail", 143434);
         STR_BUTTON_CLASS_2 = new FString("com.google.appinventor.components.runtime.Button");
         INT_MINUS_2 = IntNum.make(-2);
         SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         INT_MINUS_1025 = IntNum.make(-1025);
         SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
         STR_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
         SYM_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
         SYM_ADMOB_AD_LOADED_HANDLER = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
         SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
         STR_ADMOB_CLASS_2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
         SYM_AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
         STR_ADMOB_CLASS = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
         SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
         SYM_FIT_INITIALIZE = (SimpleSymbol) new SimpleSymbol("FIT$Initialize").readResolve();
         SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
         SYM_ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
         SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
         SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         SYM_FIT = (SimpleSymbol) new SimpleSymbol("FIT").readResolve();
      } catch (Throwable exc) {
         throw rethrow(exc);
      }
   }

   /**
    * Declares the form's setup. Each step checks runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. If it is
    * anything but Boolean.FALSE, the step takes effect at once through the runtime's current form,
    * and any result is written to the context's consumer. Otherwise the step is recorded in this
    * form's environment or pending lists for $define to replay.
    */
   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_FIT));
      // The global environment is named after the form symbol plus a suffix: FIT gives
      // FIT-global-vars.
      FString globalVars = strings.stringAppend(new Object[]{misc.symbol$To$String(SYM_FIT), "-global-vars"});
      this.global$Mnvar$Mnenvironment = Environment.make(globalVars == null ? null : globalVars.toString());
      // Cleared here. $define sets it back to this only after this method returns.
      FIT = null;
      this.form$Mnname$Mnsymbol = SYM_FIT;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_FIT, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_FIT, SYM_APP_NAME, "Learn_English_In_Urdu", SYM_TEXT), $result);
      } else {
         // Wrapping the thunk in a Promise means that forcing it in $define runs the property
         // setters once.
         this.addToFormDoAfterCreation(new Promise(formSetupThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_FIT_INITIALIZE, this.FIT$Initialize);
      } else {
         // Handlers are bound under their full names, such as FIT$Initialize, which lookupHandler
         // later searches for.
         this.addToFormEnvironment(SYM_FIT_INITIALIZE, this.FIT$Initialize);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "FIT", "Initialize");
      } else {
         // Recorded as (FIT . Initialize) so that $define can register it with the event
         // dispatcher.
         this.addToEvents(SYM_FIT, SYM_INITIALIZE);
      }

      // Stays null until $define creates the component. On the REPL path, addComponentWithinRepl
      // takes over that job.
      this.AdMob_Banner1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_FIT, STR_ADMOB_CLASS, SYM_ADMOB_BANNER1, adMobInitThunkRepl), $result);
      } else {
         this.addToComponents(SYM_FIT, STR_ADMOB_CLASS_2, SYM_ADMOB_BANNER1, adMobInitThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_ADMOB_AD_LOADED_HANDLER, this.AdMob_Banner1$AdLoaded);
      } else {
         this.addToFormEnvironment(SYM_ADMOB_AD_LOADED_HANDLER, this.AdMob_Banner1$AdLoaded);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
      } else {
         this.addToEvents(SYM_ADMOB_BANNER1, SYM_AD_LOADED);
      }

      this.Button1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_FIT, STR_BUTTON_CLASS, SYM_BUTTON1, buttonInitThunkRepl), $result);
      } else {
         this.addToComponents(SYM_FIT, STR_BUTTON_CLASS_2, SYM_BUTTON1, buttonInitThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_BUTTON1_CLICK, this.Button1$Click);
      } else {
         this.addToFormEnvironment(SYM_BUTTON1_CLICK, this.Button1$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
      } else {
         this.addToEvents(SYM_BUTTON1, SYM_CLICK);
      }

      runtime.initRuntime();
   }

   /**
    * Body of formSetupThunk (selector 20). AppName is set last, and its result is the thunk's
    * value.
    */
   static Object setFormProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_FIT, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_FIT, SYM_APP_NAME, "Learn_English_In_Urdu", SYM_TEXT);
   }

   /**
    * Handler for the form's Initialize event. It asks AdMob_Banner1 to run LoadAd, with empty
    * argument and type lists.
    */
   public Object FIT$Initialize() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(SYM_ADMOB_BANNER1, SYM_LOAD_AD, LList.Empty, LList.Empty);
   }

   static Object setAdUnitId() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", SYM_TEXT);
   }

   static Object setAdUnitIdAgain() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", SYM_TEXT);
   }

   /**
    * Handler for AdLoaded, which sets the banner's Visible property to true when the event fires.
    */
   public Object AdMob_Banner1$AdLoaded() throws Throwable {
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
   }

   /**
    * Body of buttonInitThunkRepl. Height is applied before Width, and the Width result is
    * returned.
    */
   static Object setButtonSize() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_HEIGHT, INT_MINUS_1025, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER);
   }

   static Object setButtonSizeAgain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_HEIGHT, INT_MINUS_1025, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER);
   }

   /**
    * Click handler, which opens the screen named PIT through the runtime's open-another-screen
    * primitive.
    */
   public Object Button1$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("PIT"), OPEN_SCREEN_SOURCE, "open another screen");
   }

   /**
    * Gives the short class name used in generic handler names. For example, a Button instance
    * yields Button.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   /**
    * Classic mode is set before super.onCreate runs, so it is already in place while the base Form
    * builds itself.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   public void androidLogForm(Object message) {
   }

   /**
    * Writing the same symbol again replaces its earlier value. The log message is built even when
    * androidLogForm does nothing with it.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.form$Mnenvironment, value}));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * The two-argument lookup. Returning the default for an unbound name lets callers probe for
    * handlers without an exception.
    */
   public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
      // The environment is only consulted once it has been created.
      if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
         return this.form$Mnenvironment.get(name);
      } else {
         return default$Mnvalue;
      }
   }

   /**
    * Uses Boolean.FALSE as the not-found marker, which dispatchGenericEvent tests by identity. A
    * binding whose value is Boolean.FALSE therefore looks unbound to such callers.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Unlike lookupInFormEnvironment, this requires run(CallContext) to have created the
    * environment already.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.global$Mnvar$Mnenvironment, value}));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   /**
    * Events are prepended and later registered in list order. The declarations in run(CallContext)
    * therefore register Button1/Click first and FIT/Initialize last.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Stores the descriptor so that $define reads it back with car, cadr, caddr and cadddr:
    * container, type, name, init thunk.
    */
   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object value$Mnthunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * A null error is passed on as a null string.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Calls getMessage on the given object through Kawa's named-part lookup. The alert title is the
    * error type of a YailRuntimeError, or "Runtime Error" for anything else, with "End
    * Application" as the last argument. A failure inside this method is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         Object messageGetter = GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE);
         Object message = Scheme.applyToArgs.apply1(messageGetter);
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Returns true only when the component name is bound, is bound to this very component, and its
    * handler runs without throwing. Every other outcome returns false.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      boolean handled = true;
      Symbol componentSymbol = misc.string$To$Symbol(componentName);
      if (this.isBoundInFormEnvironment(componentSymbol)) {
         // Compared by identity, so an event from any object other than the one now bound under
         // that name is reported unhandled.
         if (this.lookupInFormEnvironment(componentSymbol) == component) {
            Object possibleHandler = this.lookupHandler(componentName, eventName);

            try {
               Scheme.apply.apply2(possibleHandler, LList.makeList(args, 0));
            } catch (PermissionException e) {
               e.printStackTrace();
               // A PermissionException goes to PermissionDenied, except when it comes from the
               // form's own PermissionNeeded event. That case goes to processException instead.
               if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.PermissionDenied(component, eventName, e.getPermissionNeeded());
               } else {
                  this.processException(e);
               }

               handled = false;
            } catch (Throwable ex) {
               this.androidLogForm(ex.getMessage());
               ex.printStackTrace();
               this.processException(ex);
               handled = false;
            }
         } else {
            handled = false;
         }
      } else {
         // For an unbound name, the delegation registration for this component and event is
         // dropped before false is returned.
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         handled = false;
      }

      return handled;
   }

   /**
    * Looks up a handler named any$, then the component's simple class name, then $, then the
    * event. A Button firing Click gives any$Button$Click. When nothing is bound, nothing runs.
    * Failures are handled as in dispatchEvent, but no result is returned.
    */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      FString methodName = strings.stringAppend(new Object[]{"any$", this.getSimpleName(component), "$", eventName});
      Symbol possibleHandlerName = misc.string$To$Symbol(methodName);
      Object possibleHandler = this.lookupInFormEnvironment(possibleHandlerName);
      if (possibleHandler != Boolean.FALSE) {
         try {
            // The handler receives the component, then the notAlreadyHandled flag as a Boolean,
            // then the event's own arguments.
            Object allArgs = lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0)));
            Scheme.apply.apply2(possibleHandler, allArgs);
         } catch (PermissionException e) {
            e.printStackTrace();
            if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
               this.PermissionDenied(component, eventName, e.getPermissionNeeded());
            } else {
               this.processException(e);
            }
         } catch (Throwable ex) {
            this.androidLogForm(ex.getMessage());
            ex.printStackTrace();
            this.processException(ex);
         }
      }

   }

   /**
    * Builds the full event name with EventDispatcher.makeFullEventName, turns it into a symbol and
    * returns its binding, or Boolean.FALSE.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String fullName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      Symbol possibleHandlerName = misc.string$To$Symbol(fullName);
      return this.lookupInFormEnvironment(possibleHandlerName);
   }

   /**
    * Runs the setup and then replays the queued work in a fixed order. It registers events, forces
    * after-creation thunks, creates every component, evaluates global variables, runs init thunks
    * and finally calls each component's Initialize. Each stage relies on the ones before it.
    */
   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());
         try {
            // An Exception from setup is reported and construction carries on. Any other Throwable
            // reaches the outer catch.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         FIT = this;
         // Bound before components are built, because every queued descriptor names FIT as its
         // container and the creation loop looks that name up.
         this.addToFormEnvironment(SYM_FIT, this);
         Object remaining = this.events$Mnto$Mnregister;

         while (remaining != LList.Empty) {
            Pair event;
            try {
               event = (Pair)remaining;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, remaining);
            }

            Object eventInfo = event.getCar();
            Object componentValue = lists.car.apply1(eventInfo);
            String component = componentValue == null ? null : componentValue.toString();
            Object eventValue = lists.cdr.apply1(eventInfo);
            String event$Mnname = eventValue == null ? null : eventValue.toString();
            EventDispatcher.registerEventForDelegation(this, component, event$Mnname);
            remaining = event.getCdr();
         }

         try {
            // Reversed once and reused by three loops, so components are built, set up and
            // initialized in declaration order: AdMob_Banner1, then Button1.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Queued so that the global-variable loop below binds *the-null-value* to null.
            this.addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
            remaining = lists.reverse(this.form$Mndo$Mnafter$Mncreation);

            while (remaining != LList.Empty) {
               Pair thunkPair;
               try {
                  thunkPair = (Pair)remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }

               // Forcing these first applies the form's own properties before any component
               // exists.
               misc.force(thunkPair.getCar());
               remaining = thunkPair.getCdr();
            }

            remaining = components;

            while (remaining != LList.Empty) {
               Pair component$Mndescriptor;
               try {
                  component$Mndescriptor = (Pair)remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }

               Object componentInfo = component$Mndescriptor.getCar();
               Object component$Mnname = lists.caddr.apply1(componentInfo);
               Object component$Mntype = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol component$Mncontainer$Mnname;
               try {
                  component$Mncontainer$Mnname = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               Object component$Mncontainer = this.lookupInFormEnvironment(component$Mncontainer$Mnname);
               // Invoke.make builds an instance of the named class, passing the container as the
               // argument. SlotSet stores it in the field named by the component symbol, such as
               // Button1.
               Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
               SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)component$Mnname;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
               }

               this.addToFormEnvironment(componentSymbol, component$Mnobject);
               remaining = component$Mndescriptor.getCdr();
            }

            remaining = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

            while (remaining != LList.Empty) {
               Pair varPair;
               try {
                  varPair = (Pair)remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }

               Object varInfo = varPair.getCar();
               Object var = lists.car.apply1(varInfo);
               Object valueThunk = lists.cadr.apply1(varInfo);

               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               // Runs after every component exists, so a value thunk can reach any component.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
               remaining = varPair.getCdr();
            }

            remaining = components;

            while (remaining != LList.Empty) {
               Pair component$Mndescriptor;
               try {
                  component$Mndescriptor = (Pair)remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }

               Object componentInfo = component$Mndescriptor.getCar();
               Object init$Mnthunk = lists.cadddr.apply1(componentInfo);
               // Boolean.FALSE marks a descriptor with no init thunk.
               if (init$Mnthunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init$Mnthunk);
               }

               remaining = component$Mndescriptor.getCdr();
            }

            remaining = components;

            while (remaining != LList.Empty) {
               Pair component$Mndescriptor;
               try {
                  component$Mndescriptor = (Pair)remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }

               Object componentInfo = component$Mndescriptor.getCar();
               Object component$Mnname = lists.caddr.apply1(componentInfo);
               // Called only after all init thunks have run, so each Initialize sees every
               // component's properties already set.
               this.callInitialize(SlotGet.field.apply2(this, component$Mnname));
               remaining = component$Mndescriptor.getCdr();
            }

         } catch (YailRuntimeError ex) {
            // A YailRuntimeError from any of these stages is reported, and the stages after it are
            // skipped.
            this.processException(ex);
            return;
         }
      } catch (Throwable exception) {
         // Any other Throwable leaves $define unchecked.
         throw rethrow(exception);
      }
   }

   /**
    * Joins the names of the given symbols into one symbol. For example, Button1 and Click give
    * Button1Click. A non-symbol element raises a WrongType naming symbol->string.
    */
   public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
      LList args = LList.makeList(argsArray, 0);
      Object acc = LList.Empty;

      Object remaining = args;
      while (remaining != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)remaining;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
         }

         remaining = pair.getCdr();
         Object element = pair.getCar();

         Symbol symbol;
         try {
            symbol = (Symbol)element;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, element);
         }

         // Strings are collected in reverse and then flipped by reverseInPlace, which restores
         // argument order before string-append.
         acc = Pair.make(misc.symbol$To$String(symbol), acc);
      }

      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(acc));

      CharSequence sequence;
      try {
         sequence = (CharSequence)appended;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, appended);
      }

      return misc.string$To$Symbol(sequence);
   }

   static Object nullValue() {
      return null;
   }

   /**
    * Registers the module and creates a single frame shared by all of this form's ModuleMethods.
    * frame.form is set before any ModuleMethod exists, so dispatch always reaches this instance.
    */
   public FIT() {
      ModuleInfo.register(this);
      FIT$frame frame = new FIT$frame();
      frame.form = this;
      // The selector numbers given here must match the cases in FIT$frame's applyN and matchN
      // methods.
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
      this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
      // The static thunks are reassigned on every construction, so they point at the newest form's
      // frame.
      nullValueThunk = new ModuleMethod(frame, 18, null, 0);
      nullValueThunk.setProperty("source-location", "/tmp/runtime7695939472259607296.scm:622");
      this.$define = new ModuleMethod(frame, 19, "$define", 0);
      formSetupThunk = new ModuleMethod(frame, 20, null, 0);
      this.FIT$Initialize = new ModuleMethod(frame, 21, SYM_FIT_INITIALIZE, 0);
      adMobInitThunkRepl = new ModuleMethod(frame, 22, null, 0);
      adMobInitThunk = new ModuleMethod(frame, 23, null, 0);
      this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 24, SYM_ADMOB_AD_LOADED_HANDLER, 0);
      buttonInitThunkRepl = new ModuleMethod(frame, 25, null, 0);
      buttonInitThunk = new ModuleMethod(frame, 26, null, 0);
      this.Button1$Click = new ModuleMethod(frame, 27, SYM_BUTTON1_CLICK, 0);
   }

   /**
    * Runnable entry point used by $define. It discards output by swapping in a VoidConsumer, runs
    * run(CallContext), and catches any Throwable.
    */
   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      $ctx.consumer = VoidConsumer.instance;
      Throwable $ex = null;

      try {
         this.run($ctx);
      } catch (Throwable ex) {
         $ex = ex;
      }

      // Hands the saved consumer and any caught Throwable to ModuleBody.runCleanup.
      ModuleBody.runCleanup($ctx, $ex, $result);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      // The unchecked cast to T lets a checked throwable leave without a throws clause. Returning
      // RuntimeException lets callers write "throw rethrow(e)", so the compiler treats that
      // statement as ending the method.
      throw (T) exception;
   }
}
