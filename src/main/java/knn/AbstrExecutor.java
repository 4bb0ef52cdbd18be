package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

public class AbstrExecutor {

	/**
	 * Static, so every executor shares the Sourcer passed to the most recently constructed one.
	 */
	static Sourcer sourc;
	protected boolean ready=false;                   // Whether we've finished our setup-process.
	protected int param=3;                                          // A supplementary method parameter
	protected Answer ans=new Answer(Color.white,new Point(0,0));
	protected int ansKlass=-1;
	
	
	public AbstrExecutor(Sourcer sourc) {
		AbstrExecutor.sourc = sourc;
	}
	
	// Build the pic for this method, solve for location p.
	public Component[] Build(Point p) {
		return new Component[0];
	}
	
	// Return the colour code (from 0 to 5) for a single point.
	public int solveOneInt(Point p) {
		// The default of -1 matches no colour class.
		return -1;
	}
	
    // Return a component displaying the solution for a single point.
    // Returns null as default case.
	public Component solveOnePic(Point p) {
		return null;
	}
	
	public boolean isReady() {return ready;}
	
	/**
	 * Marks the executor as needing a rebuild and tells the shared Sourcer that the dots changed.
	 */
	public void hasChanged() {
		ready=false;
		sourc.dotsChanged();
	}

	public void setParam(int num) {
		param = num;
	}
	
}
