package app.table;

import java.awt.Graphics2D;

/**
 * A thing that draws itself. ImageUtils.asPaintable wraps it in a DrawableAdapter.
 */
interface Drawable {
   
   void draw(Graphics2D g);
   
}
