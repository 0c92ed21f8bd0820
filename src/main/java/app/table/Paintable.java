package app.table;

import java.awt.Graphics2D;

/**
 * Something ImageUtils can paint into an image.
 */
interface Paintable {
   
   void paint(Graphics2D g);
   
}
