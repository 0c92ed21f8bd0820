package app.table;

import java.awt.Component;

/**
 * Owns a MouseTracker and installs it on components, so its lastEvent follows their mouse.
 */
final class MouseTrackerHost {
   
   final MouseTracker tracker = new MouseTracker(this);
   
   void install(Component component) {
      component.addMouseListener(tracker);
      component.addMouseMotionListener(tracker);
   }
   
}
