// Small replacement for the App Inventor component type, for the screen FIT: what raises events.
package com.google.appinventor.components.runtime;

/**
 * Empty here; App Inventor's Component declares methods such as getDispatchDelegate.
 */
public interface Component {
}
