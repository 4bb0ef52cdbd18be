/*
 * Canvas table showing three percentages per class, one row for each class whose three values are
 * not all zero. Column widths come from the longest text in each column. paint draws a marker
 * above each column and the rows in their class colors.
 */
package knn;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import mapp.Palett;

public class ReductTablo extends Canvas{

	private static final long serialVersionUID = 1L;

	private Color[] cols;
	private String[][] strings;
	private int[] w = { 0, 0, 0 };

	public ReductTablo(int[] prot, int[] outlier, int[] emptys, Palett pal, Dimension d){
		int n=0; int ww=0;
		// The first pass only counts rows so that the arrays can be sized exactly.
		for (int i = 0; i < 6; i++)
			if(prot[i]+outlier[i]+emptys[i]>0) n++;
		cols = new Color[n];
		strings = new String[n][3]; 
		n = 0;
		for (int i = 0; i < 6; i++) {
			if(prot[i]+outlier[i]+emptys[i]>0) {
				cols[n] = pal.getColor((byte)i);
				strings[n][0] = ""+prot[i]+"%";
				strings[n][1] = ""+outlier[i]+"%";
				strings[n][2] = ""+emptys[i]+"%";
				for(int j=0; j<3; j++) {
					if(w[j] < strings[n][j].length()) w[j] = strings[n][j].length();
				}
				n++;
			}
		}
		for(int i=0; i<3; i++) {
			// Each column gets 10 px per character of its longest entry, so "100%" gives a width
			// of 40.
			w[i] *= 10;
			ww += w[i];
		}

		n *= 15;
		// The canvas sits at the left edge with its bottom on d.height; three rows give a height
		// of 45+10=55.
		setBounds(0, d.height-n-10, ww, n+10);
		setName("DR_DOT");
	}

	@Override
	public void paint(Graphics g){ // Canvas
		g.setColor(Color.black);
		// The 8 px markers are centred in their columns: a filled square, a cross drawn with three
		// lines per diagonal, and a double ring.
		int ww = (w[0]-8)/2;
		g.fillRect(ww+0, 0, 8, 8);
		ww = (w[1]-8)/2 + w[0];
		g.drawLine(ww+0, 0, ww+8, 8);
		g.drawLine(ww+0, 1, ww+7, 8);
		g.drawLine(ww+1, 0, ww+8, 7);
		g.drawLine(ww+0, 8, ww+8, 0);
		g.drawLine(ww+0, 7, ww+7, 0);
		g.drawLine(ww+1, 8, ww+8, 1);
		ww = (w[2]-8)/2 + w[1]+w[0];
		g.drawOval(ww+0, 0, 8, 8);
		g.drawOval(ww+1, 1, 6, 6);
		
		for (int i = 0; i < cols.length; i++){
			g.setColor(cols[i]);
			// The rows are 14 px apart, and the first baseline is at y=24, below the markers.
			g.drawString(strings[i][0] , (w[0]-10*strings[i][0].length())/2, (i+1)*14+10);
			g.drawString(strings[i][1] , (w[1]-10*strings[i][1].length())/2 + w[0], (i+1)*14+10);
			g.drawString(strings[i][2] , (w[2]-10*strings[i][2].length())/2 + w[0] + w[1]+5, (i+1)*14+10);
		}
	}
}
