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
	 * Taken from the constructor's second and third values; the first value goes to the
	 * superclass.
	 */
	protected final double firstCoord;
	protected final double secondCoord;
	
	public BoundedBracketRenderer(byte bendCount, byte direction, Position hostPos, double negGap, 
			double posGap, Object linkRoot, double first, double second, double third) {
		super(bendCount,  direction, hostPos,  negGap,  posGap, linkRoot, first);
		this.firstCoord = second;
		this.secondCoord = third;
	}
	
	public RouteShape createBounds(Rectangle2D area) {
		return new BracketShape(this, area);
	}

    /**
     * For direction 0, the horizontal span runs from the bracket line to the origin. The vertical
     * span covers the area and both coordinates. Otherwise the same values are computed with the
     * axes swapped.
     */
    public Rectangle computeBounds(Rectangle2D area) {
    	final boolean mirrored = RouteFlags.mirrored;
        double x1;
        double y1;
        double x2;
        double y2;
        
        if (direction() == 0) {
        	
        	if (area.getCenterX() < origin().x) {
            	// The area lies before the origin, so the bracket goes 8 past the farther of the
            	// area edge and lowEdge. This keeps it outside both.
            	x1 = Math.min(area.getX(), lowEdge()) - 8.0D;
            	x2 = Math.max(area.getX(), origin().x);
            	if (mirrored) {
            		x2 = Math.min(area.getX() + area.getWidth(), origin().x);
                	x1 = Math.max(area.getX() + area.getWidth(), highEdge()) + 8.0D;
            	}
            } else {
            	x2 = Math.min(area.getX() + area.getWidth(), origin().x);
            	x1 = Math.max(area.getX() + area.getWidth(), highEdge()) + 8.0D;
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
	        if (area.getCenterY() < origin().y) {
	            x1 = Math.min(area.getY(), lowEdge()) - 8.0D;
	            x2 = Math.max(area.getY(), origin().y);
	            if (mirrored) {
	            	x2 = Math.min(area.getY() + area.getHeight(), origin().y);
	                x1 = Math.max(area.getY() + area.getHeight(), highEdge()) + 8.0D;
	            }
	        } else {
	            x2 = Math.min(area.getY() + area.getHeight(), origin().y);
	            x1 = Math.max(area.getY() + area.getHeight(), highEdge()) + 8.0D;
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
        
        if (direction() == 0) {
        	if (rect.getCenterX() < origin().x) {
            	x1 = Math.min(rect.getX(), lowEdge()) - 8.0D;
            	x2 = Math.max(rect.getX(), origin().x);
            	if (mirrored) {
            		x2 = Math.min(rect.getX() + rect.getWidth(), origin().x);
                	x1 = Math.max(rect.getX() + rect.getWidth(), highEdge()) + 8.0D;
            	}
            } else {
            	x2 = Math.min(rect.getX() + rect.getWidth(), origin().x);
            	x1 = Math.max(rect.getX() + rect.getWidth(), highEdge()) + 8.0D;
            }
	       
	        y1 = firstCoord;
	        y2 = secondCoord;
	        y3 = rect.getY();
	        y4 = rect.getY() + rect.getHeight();
	        
        }
        // When mirrored, this block also runs for direction 0 and replaces the values set above
        // with those of the swapped axes.
        if (direction() != 0 || mirrored) {
		    y3 = rect.getX();
		    y4 = rect.getX() + rect.getWidth();
		    
		    y1 = firstCoord;
	        y2 = secondCoord;
		        
		    if (rect.getCenterY() < origin().y) {
		        x1 = Math.min(rect.getY(), lowEdge()) - 8.0D;
		        x2 = Math.max(rect.getY(), origin().y);
		        
		        if (mirrored) {
                	x2 = Math.min(rect.getY() + rect.getHeight(), origin().y);
                	x1 = Math.max(rect.getY() + rect.getHeight(), highEdge()) + 8.0D;
                }
		    } else {
		        x2 = Math.min(rect.getY() + rect.getHeight(), origin().y);
		        x1 = Math.max(rect.getY() + rect.getHeight(), highEdge()) + 8.0D;
		    }
        }
	    
	    if (direction() == 0) {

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
