package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

import mapp.mDot;

public class GaussExec extends PotentialExec {

	public GaussExec(Sourcer sourcer) {
		super(sourcer);
	}

	// Build the pic for this method, solve for location p.
    public Component[] Build(Point p) {

        ans.setPos(p);
        if(!sourc.init()) {
            ans.setColors(new Color[0]);
            ansKlass = -1;
            return new Component[0];
        }
        double[] klass = new double[6];
        for(int i=0; i<6; i++) klass[i] = 0.0f;
        
        // Act similarly to the basic Potential-Field method, except that the significance of
        // a knowledge element decreases exponentially, in this case with |p-p_i|^2.
        for(int i=0; i<sourc.dots.length; i++) {
            double d = Math.sqrt(mDot.calcDist(p, sourc.dots[i].p));
            double dd = d*d/param/param;
            klass[sourc.dots[i].klass] += Math.exp(-dd)/(d+0.001); // Avoid division by zero at d=0.
        }
        double d = 0.0f;
        int n = -1;
        for(int i=0; i<6; i++)
            if(klass[i]>d) {d=klass[i]; n=i;}
        ansKlass = n;
        
        Color cols[] = {sourc.palett.getColor((byte)n)};
        ans.setColors(cols);
        Component comps[] = {new EfectiveCircle(param,p)};
        return comps;
    }
   
}
