package app.table;

import java.awt.Shape;

/**
 * The clip a graphics had when a path was about to be painted (null for none).
 */
public final class ClipState {
   
   final Shape clip;
   
   ClipState(Shape clip) {
      this.clip = clip;
   }
   
}
