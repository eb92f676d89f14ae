// Stand-in for the ad banner, for the screen FIT: no ad service is reached. A solid strip with the
// word "Ad" stands where the ad would, hidden until LoadAd, which fetches nothing, raises AdLoaded.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ThunkableAdMobBanner implements Component {
   private final TextView view;
   private String adUnitId;

   public ThunkableAdMobBanner(Form container) {
      view = new TextView(container);
      view.setText("Ad");
      view.setGravity(Gravity.CENTER);
      view.setTextColor(Color.BLACK);
      view.setBackgroundColor(Color.YELLOW);
      view.setVisibility(View.GONE);
      container.addView(view);
   }

   public void AdUnitID(String id) {
      adUnitId = id;
   }

   public void LoadAd() {
      EventDispatcher.dispatchEvent(this, "AdLoaded");
   }

   public void Visible(boolean visible) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
   }
}
