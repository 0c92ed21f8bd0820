package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws brackets between two fixed coordinates and the edges of an area.
 */
class BoundedBracketRenderer extends RouteBase implements BoundsFactory {
	
	/**
	 * The two fixed coordinates that the brackets join to the edges of an area.
	 */
	protected final double firstCoord;
	protected final double secondCoord;
	
	public BoundedBracketRenderer(byte orientation, byte side, Position location, double start, 
			double end, Object owner, double weight, double firstCoord, double secondCoord) {
		super(orientation, side, location, start, end, owner, weight);
		this.firstCoord = firstCoord;
		this.secondCoord = secondCoord;
	}
	
	public RouteShape createBounds(Rectangle2D area) {
		return new BracketShape(this, area);
	}

    /**
     * For orientation 0, the horizontal span runs from the bracket line to the origin. The vertical
     * span covers the area and both coordinates. Otherwise the same values are computed with the
     * axes swapped.
     */
    public Rectangle computeBounds(Rectangle2D area) {
    	final boolean mirrored = RouteFlags.mirrored;
        double x1;
        double y1;
        double x2;
        double y2;
        
        if (getOrientation() == 0) {
        	
        	if (area.getCenterX() < getLocation().x) {
            	// The area lies before the origin, so the bracket goes 8 past the farther of the
            	// area edge and the start. This keeps it outside both.
            	x1 = Math.min(area.getX(), getStart()) - 8.0D;
            	x2 = Math.max(area.getX(), getLocation().x);
            	if (mirrored) {
            		x2 = Math.min(area.getX() + area.getWidth(), getLocation().x);
                	x1 = Math.max(area.getX() + area.getWidth(), getEnd()) + 8.0D;
            	}
            } else {
            	x2 = Math.min(area.getX() + area.getWidth(), getLocation().x);
            	x1 = Math.max(area.getX() + area.getWidth(), getEnd()) + 8.0D;
            }
                        
	        y1 = firstCoord;
	        y2 = secondCoord;
	        
	        double dy1 = area.getY();
	        double dy2 = dy1 + area.getHeight();
	
	        // Height starts at 0 and is set next, so the rectangle covers both area edges and both
	        // coordinates. Example: area y 10..50 with coordinates 5 and 30 gives y 5 and height
	        // 45.
	        Rectangle2D.Double r = new Rectangle2D.Double(Math.min(x1, x2), Math.min(Math.min(dy1, dy2), Math.min(y1, y2)), Math.abs(x2 - x1), 0.0D);
	
	        r.height = Math.max(Math.max(dy1, dy2), Math.max(y1, y2)) - r.y;
	
	        Rectangle r1 = r.getBounds();
	
	        // Adds 20 on every side, so width and height each grow by 40.
	        r1.grow(20, 20);
	        return r1;
        } else { 
	        y1 = firstCoord;
	        y2 = secondCoord;
	        
	        double dx1 = area.getX();
	        double dx2 = dx1 + area.getWidth();
	        // In this branch x1 and x2 hold vertical values. They become the rectangle's y and
	        // height.
	        if (area.getCenterY() < getLocation().y) {
	            x1 = Math.min(area.getY(), getStart()) - 8.0D;
	            x2 = Math.max(area.getY(), getLocation().y);
	            if (mirrored) {
	            	x2 = Math.min(area.getY() + area.getHeight(), getLocation().y);
	                x1 = Math.max(area.getY() + area.getHeight(), getEnd()) + 8.0D;
	            }
	        } else {
	            x2 = Math.min(area.getY() + area.getHeight(), getLocation().y);
	            x1 = Math.max(area.getY() + area.getHeight(), getEnd()) + 8.0D;
	        }
	
	        Rectangle2D.Double r = new Rectangle2D.Double(Math.min(Math.min(dx1, dx2), Math
	                .min(y1, y2)), Math.min(x1, x2),
	                0.0D, Math.abs(x2 - x1));
	
	        r.width = Math.max(Math.max(dx1, dx2), Math.max(y1, y2)) - r.x;
	
	        Rectangle r1 = r.getBounds();
	
	        r1.grow(20, 20);
	        return r1;
	    }
    }

	public void drawBrackets(Graphics2D g, Rectangle2D rect) {
    	final boolean mirrored = RouteFlags.mirrored;
        double y1 = 0.0D;
        double y2 = 0.0D;
        double y3 = 0.0D;
        double y4 = 0.0D;
        double x1 = 0.0D;
        double x2 = 0.0D;
        
        if (getOrientation() == 0) {
        	if (rect.getCenterX() < getLocation().x) {
            	x1 = Math.min(rect.getX(), getStart()) - 8.0D;
            	x2 = Math.max(rect.getX(), getLocation().x);
            	if (mirrored) {
            		x2 = Math.min(rect.getX() + rect.getWidth(), getLocation().x);
                	x1 = Math.max(rect.getX() + rect.getWidth(), getEnd()) + 8.0D;
            	}
            } else {
            	x2 = Math.min(rect.getX() + rect.getWidth(), getLocation().x);
            	x1 = Math.max(rect.getX() + rect.getWidth(), getEnd()) + 8.0D;
            }
	       
	        y1 = firstCoord;
	        y2 = secondCoord;
	        y3 = rect.getY();
	        y4 = rect.getY() + rect.getHeight();
	        
        }
        // When mirrored, this block also runs for orientation 0 and replaces the values set above
        // with those of the swapped axes.
        if (getOrientation() != 0 || mirrored) {
		    y3 = rect.getX();
		    y4 = rect.getX() + rect.getWidth();
		    
		    y1 = firstCoord;
	        y2 = secondCoord;
		        
		    if (rect.getCenterY() < getLocation().y) {
		        x1 = Math.min(rect.getY(), getStart()) - 8.0D;
		        x2 = Math.max(rect.getY(), getLocation().y);
		        
		        if (mirrored) {
                	x2 = Math.min(rect.getY() + rect.getHeight(), getLocation().y);
                	x1 = Math.max(rect.getY() + rect.getHeight(), getEnd()) + 8.0D;
                }
		    } else {
		        x2 = Math.min(rect.getY() + rect.getHeight(), getLocation().y);
		        x1 = Math.max(rect.getY() + rect.getHeight(), getEnd()) + 8.0D;
		    }
        }
	    
	    if (getOrientation() == 0) {

	    	// lines at both coordinates and both edges of the area
	        g.draw(new Line2D.Double(x1, y1, x2, y1));
	        g.draw(new Line2D.Double(x1, y2, x2, y2));
	        g.draw(new Line2D.Double(x1, y3, x2, y3));
	        g.draw(new Line2D.Double(x1, y4, x2, y4));
	
	        // connecting sides
	        LineDrawer.drawLine(g, x1, y1, x1, y3);
	        LineDrawer.drawLine(g, x1, y4, x1, y2);
	        
	        // When mirrored, drawing continues below and also draws the swapped set of lines.
	        if (!mirrored) return;
        } 

        // lines at both coordinates and both edges of the area
        g.draw(new Line2D.Double(y1, x1, y1, x2));
        // Same lines as above with x and y exchanged.
        g.draw(new Line2D.Double(y2, x1, y2, x2));
        g.draw(new Line2D.Double(y3, x1, y3, x2));
        g.draw(new Line2D.Double(y4, x1, y4, x2));

        // connecting sides
        LineDrawer.drawLine(g, y1, x1, y3, x1);
        LineDrawer.drawLine(g, y2, x1, y4, x1);
    }
}
