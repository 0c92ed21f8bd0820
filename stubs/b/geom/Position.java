// Stand-in for the outside graph library's b.geom.Position: a point with public coordinates.
package b.geom;

public class Position {
    public double x;
    public double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
