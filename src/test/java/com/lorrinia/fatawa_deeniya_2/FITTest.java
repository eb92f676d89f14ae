/*
 * Drives the screen FIT under Robolectric: each test starts a fresh FIT, reaches its views through
 * the content frame, and binds handlers into its form environment by symbol, so that a click or a
 * dispatched event runs test code. Every handler from handler(), even one that throws, first
 * appends its arguments to calls, so calls.get(i) is the i-th handler run within a test. Failures
 * inside handlers are checked through the alert they raise.
 */
package com.lorrinia.fatawa_deeniya_2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FITTest {
   private FIT fit;
   private final List<Object[]> calls = new ArrayList<>();

   @Before
   public void launch() {
      // setup() takes the activity through create, start, resume and visible, so the screen is
      // built and attached before any test body reads it.
      fit = Robolectric.buildActivity(FIT.class).setup().get();
   }

   private ViewGroup content() {
      // The content frame holds what setContentView set; its first child is the screen's vertical
      // layout, so child 0 is the banner and child 1 is Button1, in the order they were added.
      return (ViewGroup) ((ViewGroup) fit.findViewById(android.R.id.content)).getChildAt(0);
   }

   private static SimpleSymbol symbol(String name) {
      // Kawa's string->symbol interns names, so the same text always gives the same symbol, which
      // the assertSame checks rely on.
      return misc.string$To$Symbol(name);
   }

   // A handler that records its arguments, then throws the failure where one is given.
   private Procedure handler(RuntimeException failure) {
      return new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            calls.add(args);
            if (failure != null) {
               throw failure;
            }
            return null;
         }
      };
   }

   private void assertAlert(String title, String message) {
      // Reads the newest dialog, so call this right after the action that raised the alert; idling
      // the main looper after the click lets the queued dismiss and finish run before isFinishing
      // is read.
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(title, shadowOf(alert).getTitle().toString());
      assertEquals(message, shadowOf(alert).getMessage().toString());
      assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(fit.isFinishing());
   }

   @Test
   public void startShowsTheActionBarTheBannerAndAQuarterScreenButton() {
      assertTrue(fit.getActionBar().isShowing());
      assertEquals("Learn_English_In_Urdu", fit.getTitle().toString());
      assertSame(fit.Button1, fit.lookupInFormEnvironment(symbol("Button1")));
      assertSame(fit.AdMob_Banner1, fit.lookupInFormEnvironment(symbol("AdMob_Banner1")));
      assertEquals(2, content().getChildCount());
      assertEquals("Ad", ((TextView) content().getChildAt(0)).getText().toString());
      View button = content().getChildAt(1);
      assertTrue(button instanceof android.widget.Button);
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().width);
      // The expected height is heightPixels / 4 in integer arithmetic; a 470-pixel display gives
      // 117.
      assertEquals(fit.getResources().getDisplayMetrics().heightPixels / 4, button.getHeight());
   }

   @Test
   public void initializeLoadsTheAdAndAdLoadedShowsTheBanner() {
      // The banner view starts hidden, so VISIBLE shows that Initialize loaded the ad and that the
      // AdLoaded handler made the banner visible.
      assertEquals(View.VISIBLE, content().getChildAt(0).getVisibility());
   }

   @Test
   public void clickOnButton1OpensPit() {
      content().getChildAt(1).performClick();
      Intent intent = shadowOf(fit).getNextStartedActivity();
      assertEquals(PIT.class.getName(), intent.getComponent().getClassName());
      // Under Robolectric the click only records the intent, so PIT is started here from that
      // intent; becoming the active form with just its layout in the content frame shows that
      // PIT's own onCreate ran.
      PIT pit = Robolectric.buildActivity(PIT.class, intent).setup().get();
      assertSame(pit, Form.getActiveForm());
      assertEquals(1, ((ViewGroup) pit.findViewById(android.R.id.content)).getChildCount());
   }

   @Test
   public void genericHandlerGetsTheClickThatButton1ClickTook() {
      fit.addToFormEnvironment(symbol("any$Button$Click"), handler(null));
      content().getChildAt(1).performClick();
      // The generic Click handler gets the button and notAlreadyHandled, which is FALSE because
      // Button1$Click handled the click; that handler still opened PIT.
      assertArrayEquals(new Object[]{fit.Button1, Boolean.FALSE}, calls.get(0));
      assertTrue(shadowOf(fit).getNextStartedActivity() != null);
   }

   @Test
   public void uncoercibleValueInAHandlerBringsAnAlertThatEndsTheScreen() {
      fit.addToFormEnvironment(symbol("Button1$Click"), new Procedure() {
         @Override
         public Object applyN(Object[] args) throws Throwable {
            return runtime.setAndCoerceProperty$Ex(symbol("AdMob_Banner1"), symbol("Visible"), "yes", symbol("boolean"));
         }
      });
      content().getChildAt(1).performClick();
      assertAlert("Bad value for boolean", "The value yes is not of the type boolean");
   }

   @Test
   public void permissionExceptionCallsPermissionDeniedExceptForPermissionNeeded() {
      fit.addToFormEnvironment(symbol("Button1$Click"), handler(new PermissionException("CAMERA")));
      fit.addToFormEnvironment(symbol("any$FIT$PermissionDenied"), handler(null));
      content().getChildAt(1).performClick();
      // Button1$Click throws first, so calls.get(1) is the PermissionDenied handler, given the
      // form, TRUE for not already handled, the component, the event name and the permission.
      assertArrayEquals(new Object[]{fit, Boolean.TRUE, fit.Button1, "Click", "CAMERA"}, calls.get(1));

      // When the PermissionNeeded handler itself throws, the failure becomes a Runtime Error alert
      // with the exception's message instead of going to PermissionDenied, so calls grows only by
      // that handler's one call, to 3.
      fit.addToFormEnvironment(symbol("FIT$PermissionNeeded"), handler(new PermissionException("CAMERA")));
      EventDispatcher.registerEventForDelegation(fit, "FIT", "PermissionNeeded");
      EventDispatcher.dispatchEvent(fit, "PermissionNeeded");
      assertEquals(3, calls.size());
      assertAlert("Runtime Error", "Permission needed: CAMERA");
   }

   @Test
   public void eventOfAComponentBoundElsewhereIsRefusedAndOfAnUnboundOneUnregistered() {
      Button other = new Button(fit);
      fit.addToFormEnvironment(symbol("Other$Click"), handler(null));
      EventDispatcher.registerEventForDelegation(fit, "Other", "Click");
      // A registered name runs its handler only when it is bound to the very component that raised
      // the event: while bound to Button1, Other refuses other's click and dispatchEvent returns
      // false.
      fit.addToFormEnvironment(symbol("Other"), fit.Button1);
      assertFalse(EventDispatcher.dispatchEvent(other, "Click"));
      fit.addToFormEnvironment(symbol("Other"), other);
      assertTrue(EventDispatcher.dispatchEvent(other, "Click"));
      assertEquals(1, calls.size());

      // Each dispatch below also runs Other$Click, and that alone brings calls to 3; a fourth
      // entry would mean Unbound$Click ran once bound, so 3 shows that the first dispatch, finding
      // Unbound unbound, dropped its registration.
      EventDispatcher.registerEventForDelegation(fit, "Unbound", "Click");
      fit.addToFormEnvironment(symbol("Unbound$Click"), handler(null));
      EventDispatcher.dispatchEvent(other, "Click");
      fit.addToFormEnvironment(symbol("Unbound"), other);
      EventDispatcher.dispatchEvent(other, "Click");
      assertEquals(3, calls.size());
   }

   @Test
   public void replRunAddsAButtonThatOpensPitToTheLiveForm() {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         new FIT().run();
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
      // run() in REPL mode added a second banner (child 2, still hidden) and a second Button1
      // (child 3) to the launched screen and rebound Button1 to the new one, so the old button's
      // click now matches nothing and opens no screen.
      assertEquals(4, content().getChildCount());
      assertEquals(View.GONE, content().getChildAt(2).getVisibility());
      assertNotSame(fit.Button1, fit.lookupInFormEnvironment(symbol("Button1")));
      content().getChildAt(1).performClick();
      assertNull(shadowOf(fit).getNextStartedActivity());
      content().getChildAt(3).performClick();
      assertEquals(PIT.class.getName(), shadowOf(fit).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void symbolAppendJoinsSymbolsAndRefusesOtherValues() throws Throwable {
      // Joining Button1 and Click gives the interned symbol Button1Click; a string among the
      // elements raises WrongType.
      assertSame(symbol("Button1Click"), FIT.symbolAppend$V(new Object[]{symbol("Button1"), symbol("Click")}));
      assertThrows(WrongType.class, () -> FIT.symbolAppend$V(new Object[]{symbol("Button1"), "Click"}));
   }
}
