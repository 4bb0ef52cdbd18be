/*
 * Builds a parameter panel whose spinners pass k to the nearest-neighbour executor and one radius
 * to two field executors, and whose toggle button runs or undoes a data reduction over the
 * desktop's mDot components. The reduction computes all pairwise distances and sorts each dot's
 * neighbours. It then marks outliers, ranks the rest by a weighted gap, and promotes prototypes
 * until no remaining dot's nearest prototype is missing or of another class. Results show through
 * each dot's kind and a percentage table added on top of the desktop. The executor array is
 * static, so every instance shares the one given to setExec.
 */
package knn;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import mapp.MyMenuPane;
import mapp.Palett;
import mapp.mDot;

public class MethodParam extends MyMenuPane {

	private static final long serialVersionUID = 1L;
	
	// Connected classes
	protected static AbstrExecutor[] execs;
	
	/**
	 * The models give initial value, minimum, maximum and step: k runs from 1 to 51 and the radius
	 * from 5 to 900.
	 */
	private JSpinner nKnn = new JSpinner(new SpinnerNumberModel(3,1,51,1));
	private JSpinner rPF = new JSpinner(new SpinnerNumberModel(30,5,900,1));
	private JSpinner nCnn = new JSpinner(new SpinnerNumberModel(3,1,51,1));
    private JButton reduction = new JButton("Implement reduction");
    private int threshold=3;         // Number of (nearest) neighbours considered in outlier detection
    /**
     * True while no reduction is displayed; each button press flips it, so presses alternate
     * between running and undoing the reduction.
     */
    private boolean state = true;

	public MethodParam() {
		nKnn.setBounds(177,22,60,20);
		nKnn.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// execs is static and only assigned in setExec, so it must be set before any
				// spinner changes; index 0 receives k.
				execs[0].setParam((((SpinnerNumberModel)nKnn.getModel()).getNumber()).intValue());
				
			}
		});
		rPF.setBounds(177,47,60,20);
		rPF.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// The one radius spinner feeds the same value to executors 1 and 2.
				execs[1].setParam((((SpinnerNumberModel)rPF.getModel()).getNumber()).intValue());
				execs[2].setParam((((SpinnerNumberModel)rPF.getModel()).getNumber()).intValue());
			}
		});
		nCnn.setBounds(357,25,50,20);
		nCnn.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Only stored here; it takes effect the next time dataReduction runs.
				threshold=(((SpinnerNumberModel)nCnn.getModel()).getNumber()).intValue();
			}
		});
        
        this.add(nKnn);
        this.add(rPF);
        this.add(nCnn);
        
        JLabel lab = new JLabel("For testing and validation", SwingConstants.CENTER);
        lab.setBounds(0,5,237,15);
        this.add(lab);
        lab = new JLabel("Number of nearest neighbours", SwingConstants.RIGHT);
        lab.setBounds(0,25,175,15);
        this.add(lab);
        lab = new JLabel("Effective radius of interaction", SwingConstants.RIGHT);
        lab.setBounds(0,50,175,15);
        this.add(lab);
        lab = new JLabel("For data reduction", SwingConstants.CENTER);
        lab.setBounds(243,5,167,15);
        this.add(lab);
        lab = new JLabel("Number of NNs", SwingConstants.RIGHT);
        lab.setBounds(243,20,112,15);
        this.add(lab);
        lab = new JLabel("for outlier detection", SwingConstants.RIGHT);
        lab.setBounds(243,35,112,15);
        this.add(lab);
        JSeparator sep = new JSeparator(SwingConstants.VERTICAL);
        sep.setBounds(240,1,3,70);
        this.add(sep);
        
        reduction.setBounds(243,50,163,21);
        reduction.setMargin(new Insets(1,5,1,5));
        this.add(reduction);
        reduction.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		state=!state;
        		if(state) {
		            reduction.setText("Implement reduction");
		            // Walks from the last index down so that removing a component does not shift
		            // the ones still to be visited; every mDot goes back to kind 0 and DR_DOT
		            // components are dropped.
		            for(int i=deskTop.getComponentCount()-1; i>=0; i--) {
		                Component comp = deskTop.getComponent(i);
		                if(comp.getClass().getName()=="mapp.mDot")
		            		((mDot)comp).setKind(0);
		                if(comp.getName()=="DR_DOT")
		                    deskTop.remove(comp);
		            }
        		}
                else {
                    reduction.setText("Undo reduction");
                    dataReduction();
                }
                tabPane.sendMess(7,null);
            	deskTop.repaint();
        	}
        });
	}
		
    // Data reduction
    private void dataReduction() {
        // Works on index arrays: x holds ranked candidates (-1 once removed) and u marks each
        // prototype by its own index (-1 otherwise).
        mDot[] dots = new mDot[0];
        Vector<Object> v = new Vector<Object>();
        for(int i=deskTop.getComponentCount()-1; i>=0; i--) {
            Component comp = deskTop.getComponent(i);
            if(comp.getClass().getName()=="mapp.mDot")
                v.add(comp);
        }
        if(dots.length>v.size()) dots = new mDot[v.size()];
        // The empty array passed in makes toArray allocate one sized to the vector.
        dots = v.toArray(dots);
        v.clear();
        Point[] pp = new Point[dots.length];
        int[] klass = new int[dots.length];
        Palett pal = cursHandl.getPalett();
        for(int i=0; i<dots.length; i++) {
            pp[i] = dots[i].getLocation(pp[i]);
            klass[i] = 0;
            // The class is the index of the first palette colour that is the same Color object as
            // the dot's; with no match it ends at pal.colors().
            while(klass[i]<pal.colors()&& dots[i].getColor()!=pal.getColor((byte)klass[i]))
                klass[i]++;
        }
        // dist[i][j] is the calcDist value between dots i and j; distOrder[i] starts as 0..n-1 and
        // is reordered so distOrder[i][k] is the kth nearest to i.
        int[][] dist = new int[dots.length][dots.length];    // The distance matrix
        int[][] distOrder = new int[dots.length][dots.length]; // The point at the kth nearest to i
        for(int i=0; i<dots.length; i++)
            for(int j=0; j<dots.length; j++) {
                dist[i][j] = mDot.calcDist(pp[i], pp[j]);
                distOrder[i][j] = j;
            }

        // Afterwards distOrder[i][0] is normally i itself at distance 0, which is why the
        // neighbour scans below start at j=1.
        for(int i=0; i<dots.length; i++)                  // Sort the dist[i][j] for given i
            qSort(dist[i], distOrder[i], 0, dots.length-1);

        // Start by detecting any outliers.
        int[] x = new int[dots.length];
        int[] u = new int[dots.length];
        for(int i=0; i<dots.length; i++) {
            x[i] = i;
            u[i] = -1;
        }
        // A dot is an outlier when none of its threshold nearest neighbours shares its class, e.g.
        // with threshold 3 a class-0 dot whose three nearest are of classes 1, 1 and 2 gets x=-1
        // and kind 1; running off the end of the list without a match counts the same.
        for(int i=0; i<dots.length; i++) {
            int j=1;
            while(j<=threshold && j<dots.length && klass[distOrder[i][j]]!=klass[i])j++;
            if(j>threshold || j==dots.length) {
                x[i] = -1;
                dots[i].setKind(1);
            }
        }

        // Calculate the rankings - the "significance-weighted" density at each knowledge element in X.
        // Start by calculating the weighted gap.
        float[] bound = new float[dots.length];
        // bound[i] is the distance from i's nearest non-outlier enemy jj to jj's nearest
        // non-outlier of i's class, divided by the distance from i to jj; e.g. an enemy at 40
        // whose nearest such dot is at 20 gives 0.5. A dot with no non-outlier enemy gets 1.0,
        // outliers get 0.
        for(int i=0; i<dots.length; i++)
            if(x[i]>=0){
                int j=1;
                while(j<dots.length &&(x[distOrder[i][j]]==-1||klass[distOrder[i][j]]==klass[i]))
                    j++;
                if(j==dots.length) bound[i]=1.0f;
                else {
                    int k=1, jj=distOrder[i][j];
                    while(k<dots.length &&(x[distOrder[jj][k]]==-1||klass[distOrder[jj][k]]!=klass[i]))
                        k++;
                    bound[i] = (float)dist[jj][distOrder[jj][k]]/(float)dist[i][jj];
                }
            }
            else bound[i]=0.0f;
        // Reorders x so candidate indices run from largest bound to smallest; -1 entries are never
        // swapped, so they keep their places and the candidates are sorted around them.
        qSortx(bound, x, 0, dots.length-1);

        // Now reduce the knowledge to the nearest correct neighbour as with kNN.
        int added=0;
        // Candidates are visited in ranked order; one whose nearest prototype is missing or of
        // another class becomes a prototype and leaves x. The first pass therefore promotes the
        // first remaining candidate, and passes repeat until one adds nothing, since each addition
        // can change other dots' nearest prototype.
        do {
            added = 0;
            for(int i=0; i<dots.length; i++)
                if(x[i]>=0) {
                    int j=1;
                    while(j<dots.length && u[distOrder[x[i]][j]]<0) j++;
                    if(j==dots.length || klass[distOrder[x[i]][j]]!=klass[x[i]]) {
                        u[x[i]]=x[i];
                        x[i] = -1;
                        added++;
                    }
                }
        } while(added>0);

        // Display the results.
        for(int i=0; i<dots.length; i++)
            if(x[i]>=0)
                dots[x[i]].setKind(2);
        // Prototypes get kind 3 after absorbed candidates get kind 2; outliers keep the kind 1 set
        // earlier, as they never enter u.
        for(int i=0; i<dots.length; i++)
            if(u[i]>=0)
                dots[i].setKind(3);
        
        // The table of the results
        int[] prot = new int[6];
        int[] outlier = new int[6];
        int[] empts = new int[6];
        for(int i=0; i<6; i++) {
        	prot[i] = 0;
        	outlier[i] = 0;
        	empts[i] = 0;
        }
        // Every dot starts as an outlier of its class and is moved to prototypes or absorbed
        // (empts) if u or x still holds it; e.g. a class of 10 with 3 prototypes and 5 absorbed
        // leaves 2 outliers, giving 30, 20 and 50 percent.
        for(int i=0; i<dots.length; i++) {
        	outlier[klass[i]]++;
        	if(u[i]>=0) {
        		prot[klass[i]]++;
        		outlier[klass[i]]--;
        	}
        	if(x[i]>=0) {
        		empts[klass[x[i]]]++;
        		outlier[klass[x[i]]]--;
        	}
        }
        for(int i=0; i<6; i++) {
        	int n = prot[i]+outlier[i]+empts[i];
        	if(n>0) {
        		prot[i] = Math.round((float)(prot[i]*100)/n);
        		outlier[i] = Math.round((float)(outlier[i]*100)/n);
        		empts[i] = Math.round((float)(empts[i]*100)/n);
        	}
        }
		// Inserting at index 0 places the table above the other desktop components.
		deskTop.add(new ReductTablo(prot, outlier, empts, cursHandl.getPalett(), deskTop.getSize()),0);
    }
    
    // distOrder is sorted on dist.
    private void qSort(int[] dist, int[] distOrder, int beg, int end) {
        // Sorts distOrder[beg..end] by ascending dist value, splitting at the integer mean of the
        // range rather than at a pivot element, e.g. values 2, 9 and 4 give 5; the left scan stops
        // above the mean, the right scan at or below it, and the two are swapped.
        int d=0,i,j,q;
        for(i=beg; i<=end; i++) d +=dist[distOrder[i]];
        d /= end-beg+1;
        i=beg; j=end;
        while(i<j) {
            while(i<j && dist[distOrder[i]]<=d) i++;
            while(i<j && dist[distOrder[j]]>d) j--;
            q=distOrder[i]; distOrder[i]=distOrder[j]; distOrder[j]=q;
        }
        if(i-1>beg) qSort(dist,distOrder,beg,i-1);
        if(i<end) qSort(dist,distOrder,i,end);
    }

    // distOrder is sorted on dist in decreasing order. Slight modification to the above,
    // which ignores negative distOrders.
    private void qSortx(float[] dist, int[] distOrder, int beg, int end) {
        float d = 0.0f;
        int i,j,q;
        // Same scheme on float keys in descending order; negative entries add nothing to the mean
        // but count in its divisor, and a mean of zero ends the recursion for that range.
        for(i=beg; i<=end; i++) if(distOrder[i]>=0) d +=dist[distOrder[i]];
        d /= end-beg+1;
        if(d==0.0f) return;
        i=beg; j=end;
        while(i<j) {
            while(i<j && (distOrder[i]<0||dist[distOrder[i]]>=d)) i++;
            while(i<j && (distOrder[j]<0||dist[distOrder[j]]<d)) j--;
            q=distOrder[i]; distOrder[i]=distOrder[j]; distOrder[j]=q;
        }
        if(i-1>beg) qSortx(dist,distOrder,beg,i-1);
        if(i<end) qSortx(dist,distOrder,i,end);
    }

	/**
	 * Replaces the static array shared by all instances and read by the spinner listeners.
	 */
	public void setExec(AbstrExecutor[] execs) {
		MethodParam.execs = execs;
	}

	
}
