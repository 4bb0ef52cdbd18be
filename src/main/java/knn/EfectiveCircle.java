package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;

// The circle of the effective radius of interaction around a tested point.
// p is in the dots' location space: its centre is p+(4,4).
public class EfectiveCircle extends Component {

	private static final long serialVersionUID = 1L;

	public EfectiveCircle(int radius, Point p) {
		setBounds(p.x+4-radius, p.y+4-radius, 2*radius+1, 2*radius+1);
	}

	public void paint(Graphics g) {
		g.setColor(Color.black);
		g.drawOval(0, 0, getWidth()-1, getHeight()-1);
	}
}
