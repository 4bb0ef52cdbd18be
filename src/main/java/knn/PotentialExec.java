/*
 * Classifies a point with a potential field: each source dot adds exp(-d/param)/(d+0.001) to its
 * class, and the class with the largest sum wins. Build computes the class and its color and keeps
 * them. solveOneInt and solveOnePic ignore their point and return that stored result, so Build
 * must run first.
 */
package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

import mapp.mDot;

public class PotentialExec extends AbstrExecutor {

	public PotentialExec(Sourcer sourcer) {
		super(sourcer);
		param = 30;
	}

	public Component[] Build(Point p){
		ans.setPos(p);
		if(sourc.init()){
			double[] klass = new double[6];
			for (int i = 0; i < 6; i++) klass[i] = 0;
			for (int i = 0; i < sourc.dots.length; i++) {
				double d = Math.sqrt(mDot.calcDist(p, sourc.dots[i].p));
				// At d=0 the term is 1000, because the 0.001 keeps it finite; at d=30 with param
				// 30 it is about 0.012.
				klass[sourc.dots[i].klass] += Math.exp(-d/param)/(d+0.001);
			}
			// n stays -1 if no class sum is positive.
			double d=0; int n=-1;
			for (int i = 0; i < 6; i++) {
				if(klass[i]> d){
					d = klass[i];
					n = i;
				}
			}
			ansKlass = n;
			Color col[] = {sourc.palett.getColor((byte)n)};
			ans.setColors(col);

			Component comps[] = {new EfectiveCircle(param, p)};

			return comps;
		}
		ans.setColors(new Color[0]);
        ansKlass = -1;
		return new Component[0];
	}

	public int solveOneInt(Point p){
		return ansKlass;
	}
	public Component solveOnePic(Point p){
        return ans.copy();
	}
}
