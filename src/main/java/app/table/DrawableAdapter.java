package app.table;

import java.awt.Graphics2D;

/**
 * A Paintable that paints by letting its Drawable draw itself.
 */
final class DrawableAdapter implements Paintable {
   
   private final Drawable drawable;
   
   DrawableAdapter(Drawable drawable) {
      this.drawable = drawable;
   }
   
   public void paint(Graphics2D g) {
      drawable.draw(g);
   }
   
}
