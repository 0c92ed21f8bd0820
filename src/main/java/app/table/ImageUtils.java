/*
 * Static helpers that render a Paintable into a translucent image matching the default screen
 * configuration, wrap that image with its source and bounds in a Snapshot, and run a convolution
 * that falls back to a plain copy. createSnapshot and createSnapshotWithHints both go through
 * renderToImage, which gets its blank image from createScreenImage and paints into it through a
 * disposable Graphics2D. sendItems and sendItemsReversed walk a context's items, projecting each
 * one before handing it to an ItemSink.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ConvolveOp;
import java.awt.image.ImagingOpException;
import java.awt.image.WritableRaster;

import app.collections.ItemIterator;
import app.render.Renderer;

final class ImageUtils {
   
   private ImageUtils() {
      
   }
   
   // Falls back to a plain copy when the convolution cannot be applied.
   static BufferedImage filterImage(ConvolveOp convolve, BufferedImage src, BufferedImage dst) {
      try {
         return convolve.filter(src, dst);
      } catch (ImagingOpException e) {
         // The source is then drawn unfiltered, so the caller still gets src's pixels, either in
         // dst or in a new image.
         return drawOnto(src, dst);
      }
   }
   
   private static BufferedImage drawOnto(BufferedImage src, BufferedImage dst) {
      // With no destination, a new image is built from src's own color model and size, so the copy
      // matches src in layout and alpha premultiplication.
      if (dst == null) {
         ColorModel model = src.getColorModel();
         WritableRaster raster = model.createCompatibleWritableRaster(
         src.getWidth(), src.getHeight());
         dst = new BufferedImage(model, raster,
         model.isAlphaPremultiplied(), null);
      }
      Graphics2D g = dst.createGraphics();
      try {
         g.drawImage(src, 0, 0, null);
      } finally {
         g.dispose();
      }
      return dst;
   }
   
   static void sendItems(RenderContext context, ItemSink sink) {
      Projector projector = context.projector();
      ItemIterator i = context.items().iterator();
      while (i.hasNext()) {
         // The item is read through current() and projected before advance() moves the iterator
         // on.
         sink.consume(projector.project(i.current()));
         i.advance();
         if (RenderContext.CHECK) break;
      }
   }
   
   /**
    * Same walk as sendItems, but items go to accept.
    */
   static void sendItemsReversed(RenderContext context, ItemSink sink) {
      Projector projector = context.projector();
      ItemIterator i = context.items().iterator();
      while (i.hasNext()) {
         sink.accept(projector.project(i.current()));
         i.advance();
         if (RenderContext.CHECK) break;
      }
   }
   
   static final double unitScale = 1.0;
   
   static final Renderer defaultRenderer = new DefaultRenderer();
   
   static BufferedImage createScreenImage(Rectangle bounds) {
    GraphicsConfiguration config;
      // Scales the caller's rectangle in place, and each product is cast back to int; with
      // unitScale at 1.0 a 200 by 100 bounds stays 200 by 100.
      bounds.width *= unitScale;
      bounds.height *= unitScale;
      config = GraphicsEnvironment.getLocalGraphicsEnvironment().
      getDefaultScreenDevice().getDefaultConfiguration();
      // TRANSLUCENT gives the image an alpha channel, so areas the paintable never touches stay
      // transparent.
      return config.createCompatibleImage(
       bounds.width, bounds.height, Transparency.TRANSLUCENT);
   }
   
   static BufferedImage renderToImage(
    Paintable paintable, Rectangle bounds, RenderHints hints) {
      BufferedImage image = createScreenImage(bounds);
      Graphics2D g = image.createGraphics();
      try {
         // With no hints, text and shape antialiasing are both switched on; with hints, they are
         // switched on only when isEnabled() returns true.
         if (hints == null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
         } else {
            if (hints.isEnabled()) {
               g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
               RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
               g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
               RenderingHints.VALUE_ANTIALIAS_ON);
            }
            // addRenderingHints keeps the antialiasing keys above unless toHints() overrides them.
            g.addRenderingHints(hints.toHints());
         }
         // Scaling comes before translating, so the offset is in unscaled units: with bounds at
         // (50, 20), the paintable's point (50, 20) lands on pixel (0, 0).
         g.scale(unitScale, unitScale);
         g.translate(-bounds.x, -bounds.y);
         paintable.paint(g);
      } finally {
         g.dispose();
      }
      return image;
   }
   
   /**
    * The image holds the paintable's output, painted with no hints (renderToImage's defaults).
    */
   static Snapshot createSnapshot(Paintable paintable, Rectangle bounds) {
      BufferedImage image = renderToImage(paintable, bounds, null);
      return new Snapshot(paintable, image, bounds);
   }
   
   static Snapshot createSnapshotWithHints(Paintable paintable,
    Rectangle bounds, RenderHints hints) {
      // Passing null hints here gives the same image as createSnapshot.
      BufferedImage image = renderToImage(paintable, bounds, hints);
      return new Snapshot(paintable, image, bounds);
   }
   
   static Paintable asPaintable(Drawable drawable) {
      // A drawable that already is a Paintable is returned unchanged; any other drawable is
      // wrapped in an adapter.
      if (drawable instanceof Paintable) {
         return (Paintable)drawable;
      } else {
         return new DrawableAdapter(drawable);
      }
   }
   
}
