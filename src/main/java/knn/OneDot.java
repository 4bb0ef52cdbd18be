/*
 * Stores a dot's position and class: the first palette index whose color matches the dot's color,
 * or colors() if none matches.
 */
package knn;

import java.awt.Point;

import mapp.Palett;
import mapp.mDot;

public class OneDot{
	Point p;
	int klass;
	
	public OneDot(mDot dot, Palett pal){
		p = new Point();
		p = dot.getLocation(p);
		klass = 0;
		while( klass < pal.colors() &&
				dot.getColor() != pal.getColor((byte)klass) ){
			klass++;
		}
	}
}
