/*
 * Collects mDot components of kind 0 or 3 from the desktop into OneDot entries. init caches the
 * result until dotsChanged clears the flag. It reports true only when at least one dot was found.
 */
package knn;

import java.awt.Component;
import java.util.Vector;

import mapp.DeskTop;
import mapp.Palett;
import mapp.mDot;

public class Sourcer{
	OneDot[] dots = new OneDot[0];
    private boolean ready = false;

    protected DeskTop deskTop;
    Palett palett;

    public Sourcer(DeskTop d, Palett p){
    	deskTop = d;
    	palett = p;
    }
	public boolean init(){
		if(!ready){
			Vector<OneDot> v = new Vector<>();
        	// The scan runs from the last component to the first, so dots holds them in reverse
        	// order.
        	for(int i = deskTop.getComponentCount()-1; i>=0; i--) {
                Component comp = deskTop.getComponent(i);
                if(comp.getClass().getName() == "mapp.mDot" && 
                		(((mDot)comp).getKind() == 0 || ((mDot)comp).getKind() == 3)){
                		v.add(new OneDot((mDot)comp, palett));
                	}
            }
            // Vector.toArray keeps a longer array's length and writes a null after the last
            // element, so the longer array is replaced to get an exact length.
            if(dots.length > v.size()) dots = new OneDot[v.size()];
            dots = v.toArray(dots);
            v.clear();

            // An empty result leaves ready false, so the next init scans again.
            ready = (dots.length > 0);
        }
		return ready;
	}
    public void dotsChanged(){
        ready = false;
    }

}
