/*
 * Records the most recent mouse event of any kind in lastEvent; every listener callback overwrites
 * it.
 */
package app.table;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

final class MouseTracker implements MouseInputListener {
   
   /**
    * Null until the first event arrives, then holds only the latest event, not one per kind.
    */
   MouseEvent lastEvent;
   
   private MouseTracker() {
      
   }
   
   public void mouseClicked(MouseEvent e) {
      this.lastEvent = e;
   }
   
   public void mouseEntered(MouseEvent e) {
      this.lastEvent = e;
   }
   
   public void mouseExited(MouseEvent e) {
      this.lastEvent = e;
   }
   
   public void mousePressed(MouseEvent e) {
      this.lastEvent = e;
   }
   
   public void mouseReleased(MouseEvent e) {
      this.lastEvent = e;
   }
   
   public void mouseDragged(MouseEvent e) {
      this.lastEvent = e;
   }
   
   public void mouseMoved(MouseEvent e) {
      this.lastEvent = e;
   }
   
   MouseTracker(MouseTrackerHost host) {
      this();
   }
   
}
