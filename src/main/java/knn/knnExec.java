/*
 * Implements k-nearest-neighbour voting: Build ranks the dots by distance to p, keeps the param
 * closest, votes on their classes and returns a marker per neighbour. The solve methods then
 * report the stored vote without using their point argument.
 */
package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

import mapp.mDot;

public class knnExec extends AbstrExecutor {

	public knnExec(Sourcer sourcer) {
		super(sourcer);
	}

	public Component[] Build(Point p){
		ans.setPos(p);
		// With no data or fewer dots than param, the answer has no colours and class -1.
		if(!sourc.init() || param > sourc.dots.length){
			ans.setColors(new Color[0]);
	        ansKlass = -1;
			return new Component[0];
		}
		Component comp[] = new Component[param];
		int[] dist   = new int[param];
		int[] num    = new int[param];
		for(int i = 0; i < param; i++) dist[i] = 1000000;

		for(int i = 0; i < sourc.dots.length; i++){
			int d = mDot.calcDist(p,sourc.dots[i].p);
			// Keeps dist ascending by insertion: with dist [2,5,9] and d=4, 9 and 5 shift right
			// and 4 lands at index 1, giving [2,4,5]; 9 drops out.
			if (d < dist[param-1]) {
				int n;
				for(n = param-1; n > 0 && d < dist[n-1]; n--) {
					dist[n] = dist[n-1];
					num[n]  = num[n-1];
				}
				dist[n] = d;
				num[n]  = i;
			}
        }//  end of for
        int[] klass = new int[6];
        for (int i = 0; i < 6; i++) klass[i] = 0;

       	for(int i = 0; i < param; i++)
        		klass[sourc.dots[num[i]].klass]++;

        // ------- Choose the greatest number of dots of one colour --------
        int d = klass[0]; int n = 1;
        for(int i = 1; i < 6; i++){
        	if(klass[i] > d) {
        		d = klass[i];
        		n = 1;
        	}
        	else if(klass[i] == d) n++;
        }
        Color[] col = new Color[n];
        n = 0;
        for(int i = 0; i < 6; i++){
        	if(klass[i] == d) {
        		col[n++] = sourc.palett.getColor((byte)i);
        		ansKlass = i; // with several winning colours this holds the highest of them
        	}
        }
        if(n > 1) ansKlass = -1;
        ans.setColors(col);

        for(int i = 0; i < param; i++){
        	OneDot od = sourc.dots[num[i]];
	        comp[i] = new Star9(sourc.palett.getColor((byte)od.klass), od.p);
        }
        return comp;
	}

	public int solveOneInt(Point p){
		return ansKlass;
	}
	public Component solveOnePic(Point p){
        return ans.copy();
	}
}
