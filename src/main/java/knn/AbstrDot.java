package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class AbstrDot extends Component {

	private static final long serialVersionUID = 1L;
	protected static int dotSize = 9;                // Dots are drawn as circles 9 pixels in diameter.
	protected static int delt = 8;                   // Offset between a dot's position and its component location
	protected Color col;
	
	// Assign a dot to a location at the specified colour.
	// Dots all have same size, and are drawn as circles.
    public AbstrDot(Color c, Point p) {
    	col = c;
    	setPos(p);
    	// The component is dotSize+2*delt = 9+16 = 25 pixels square, with a margin of delt on each
    	// side of the dot area.
    	setSize(dotSize+2*delt, dotSize+2*delt);
    }

    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * Preferred, minimum and maximum size all report the fixed size, so layouts have no room to
     * resize a dot.
     */
    public Dimension getPreferredSize() {
    	return getSize();
    }
    
    public Dimension getMinimumSize() {
    	return getSize();
    }

    public Dimension getMaximumSize() {
    	return getSize();
    }
    
    public void setPos(Point p) {
        setLocation(p.x-delt, p.y-delt);
    }

    public void setPos(int x, int y) {
        setLocation(x-delt, y-delt);
    }
    
    /**
     * Reverses the delt shift of setPos, so getPos returns the point that was passed to setPos.
     * The result is written into p.
     */
    public Point getPos(Point p) {
    	p = getLocation(p);
    	p.x += delt;
    	p.y += delt;
    	return p;
    }

}
