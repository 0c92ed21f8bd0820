package app.table;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * A paintable together with the image painted from it and the bounds the image covers.
 */
final class Snapshot {
   
   final Paintable paintable;
   
   final BufferedImage image;
   
   final Rectangle bounds;
   
   Snapshot(Paintable paintable, BufferedImage image, Rectangle bounds) {
      this.paintable = paintable;
      this.image = image;
      this.bounds = bounds;
   }
   
}
