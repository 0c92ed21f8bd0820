/*
 * Exercises ImageUtils: drawing a Paintable into a snapshot of a rectangle, rendering with
 * antialiasing hints, falling back to a copy when a filter cannot run, and passing the items of a
 * render context to an ItemSink.
 */
package app.table;

import static org.junit.Assert.*;

import app.collections.ItemList;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.ConvolveOp;
import java.awt.image.DataBuffer;
import java.awt.image.Kernel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

public class ImageUtilsTest {
   
   @Test
   public void snapshotHoldsTheDrawing() {
      Paintable p = ImageUtils.asPaintable(g -> {
         g.setColor(Color.RED);
         g.fillRect(10, 10, 5, 5);
      });
      Snapshot s = ImageUtils.createSnapshot(p, new Rectangle(10, 10, 20, 20));
      // The snapshot's origin is the rectangle's corner (10,10), so the red square drawn over
      // 10..14 lands on image pixels 0..4. Pixel (2,2) is therefore red, and (8,8) was never
      // painted, so it stays fully transparent (0).
      assertEquals(0xFFFF0000, s.image.getRGB(2, 2));
      assertEquals(0, s.image.getRGB(8, 8));
   }
   
   @Test
   public void enabledHintsKeepAntialiasing() {
      BufferedImage image = ImageUtils.renderToImage(g -> g.drawLine(0, 0, 30, 7),
       new Rectangle(0, 0, 32, 10), new RenderHints(true, new HashMap()));
      boolean partial = false;
      for (int x = 0; x < 32; x++) {
         for (int y = 0; y < 10; y++) {
            // Takes the alpha byte. Only an antialiased edge gives a value strictly between 0 and
            // 255, since a hard line writes fully opaque pixels.
            int alpha = image.getRGB(x, y) >>> 24;
            partial |= alpha > 0 && alpha < 255;
         }
      }
      assertTrue(partial);
   }
   
   @Test
   public void failedFilterGivesCopy() {
      // ConvolveOp cannot convolve float samples
      ColorModel cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false,
       false, Transparency.OPAQUE, DataBuffer.TYPE_FLOAT);
      BufferedImage src = new BufferedImage(cm, cm.createCompatibleWritableRaster(4, 4), false, null);
      src.setRGB(1, 2, 0xFF404040);
      BufferedImage copy = ImageUtils.filterImage(
       new ConvolveOp(new Kernel(1, 1, new float[] {2})), src, null);
      // The result must be a new image that holds the source pixels, not the source itself.
      assertNotSame(src, copy);
      assertEquals(0xFF404040, copy.getRGB(1, 2));
   }
   
   @Test
   public void itemsReachConsumeInOrder() {
      ItemList items = new ItemList();
      items.add("a");
      items.add("b");
      items.add("c");
      List seen = new ArrayList();
      ImageUtils.sendItems(new RenderContext(new Projector(), items), new ItemSink() {
         public void consume(Object item) {
            seen.add(item);
         }
         
         public void accept(Object item) {
            // Items must arrive through consume only; a call to accept fails the test.
            fail();
         }
      });
      assertEquals(java.util.Arrays.asList("a", "b", "c"), seen);
   }
   
}
