/*
 * Builds a small canvas listing the nonzero cross-validation error percentages, each in its
 * palette colour, one per row, placed in the bottom-right corner of the given area.
 */
package knn;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import mapp.Palett;

// This is displayed on deskTop displaying the cross-validation results.
public class ErrTablo extends Canvas {

	private static final long serialVersionUID = 1L;
	private Color cols[];
	private String[] strings;
	
	public ErrTablo(int[] errs, Palett pal, Dimension d) {
        int n=0,w=0;
        // Only the first six entries are read, and entries of zero or less get no row.
        for(int i=0; i<6; i++) if(errs[i]>0) n++;
        cols = new Color[n];
        strings = new String[n];
        n=0;
        for(int i=0; i<6; i++)
            if(errs[i]>0) {
                cols[n] = pal.getColor((byte)i);
                strings[n] = ""+errs[i]+"%";
                if(w<strings[n].length()) w=strings[n].length();
                n++;
            }
        // Size assumes 10 pixels per character and 15 per row: entries "12%" and "7%" give a 30 by
        // 30 box at (d.width-30, d.height-30).
        w *= 10;
        n *= 15;
        setBounds(d.width-w, d.height-n, w, n);
		setName("CV_DOT");
	}
	
	public void paint(Graphics g) {
		for(int i=0; i<cols.length; i++) {
			g.setColor(cols[i]);
			// Each string is centred horizontally using the same 10-pixel character width.
			g.drawString(strings[i], (getWidth()-10*strings[i].length())/2, (i+1)*15);
		}		
	}
	
}
