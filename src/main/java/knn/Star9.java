/*
 * Paints a ten-point closed polygon in black and fills a smaller copy of it in col on top. The
 * parent's painting follows.
 */
package knn;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Star9 extends AbstrDot{
	private static final long serialVersionUID = 1L;
	private static int[] bpx = {12,  8, 20,  2, 24,  0, 22,  4, 16, 12};
	private static int[] bpy = { 0, 23,  3, 18, 10, 10, 18,  3, 23,  0};
	private static int[] spx = {12, 10, 16,  7, 19,  5, 17,  8, 14, 12};
	private static int[] spy = { 5, 18,  8, 15, 11, 11, 15,  8, 18,  5};

	public Star9(Color color, Point p){
		super(color, p);
	}

	public void paint(Graphics g){ // -------- Canvas
		g.setColor(Color.black);
		g.fillPolygon(bpx, bpy, bpx.length);
		g.setColor(col);
		// bpx.length works here because both shapes have ten points, and the first point repeats
		// as the last.
		g.fillPolygon(spx, spy, bpx.length);
		super.paint(g);
	}
}
