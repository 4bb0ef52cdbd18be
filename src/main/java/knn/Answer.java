/*
 * Draws a dot as a black ring around either one fill colour or a pie of equal slices, one per
 * colour in the set array. A copy keeps the colour, position and colour array.
 */
package knn;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Answer extends AbstrDot {

	private static final long serialVersionUID = 1L;
	private Color cols[] = new Color[0];
	
	public Answer(Color color, Point point) {
		super(color, point);
	}

    public void setColors(Color[] cols) {
        this.cols = cols;
    }
    
	public void paint(Graphics g) {
        
        // A black front circle.
		int siz = dotSize+2*delt;
        g.setColor(Color.black);
        g.fillOval(0, 0, siz, siz);
        // Shrinking by 4 and drawing at offset 2 leaves a 2-pixel black rim on every side.
        siz -= 4;
        if(cols.length==0) {
            // A coloured inner area
        	g.setColor(col);
        	g.fillOval(2, 2, siz, siz);
        }
        else {
            // The slice angle is 360 divided by the colour count, rounded up: 3 colours give 120,
            // while 7 give 52, so the slices span 364 and the last one overlaps the first
            // slightly.
            int angl=0,part=(360+cols.length-1)/cols.length;
            for(int i=0; i<cols.length; i++) {
                g.setColor(cols[i]);
                g.fillArc(2,2, siz,siz, angl,part);
                angl += part;
            }
        }
    }

    public Answer copy() {
        Answer ans = new Answer(col,getPos(new Point()));
        // The copy shares this dot's colour array rather than a new one.
        ans.setColors(cols);
        return ans;
    }
	
}
