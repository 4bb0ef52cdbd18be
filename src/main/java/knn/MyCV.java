/*
 * Runs leave-one-out cross-validation for the current executor from a panel with Execute and Clear
 * buttons. Each mDot is taken off the desktop in turn, and the executor is told the data changed,
 * then built and solved at that dot's location. A predicted class that differs from the colour's
 * class counts an error and adds the executor's picture, named CV_DOT. The dot is then put back,
 * and per-class error percentages go into a table on top.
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
import javax.swing.SwingConstants;

import mapp.mDot;

public class MyCV extends MyPrimExec {

	private static final long serialVersionUID = 1L;
	private JButton execute = new JButton("Execute");
	private JButton clearAll = new JButton("Clear CV results");
    
    public MyCV() {
    	super("cross-validation");
        JLabel lab = new JLabel("Many points may", SwingConstants.CENTER);
        lab.setBounds(260,0,140,15);
        this.add(lab);
        lab = new JLabel("take a long time", SwingConstants.CENTER);
        lab.setBounds(260,15,140,15);
        this.add(lab);
        
        execute.setBounds(260,28,150,21);
        execute.setMargin(new Insets(1,5,1,5));
        clearAll.setBounds(260,50,150,21);
        clearAll.setMargin(new Insets(1,5,1,5));
        this.add(execute);
        this.add(clearAll);
        
        clearAll.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
            	clearResults();
        		deskTop.repaint();
        	}
        });
        
        execute.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
	            fullCV();
        		deskTop.repaint();
        	}
        });
    }
    
    // Remove the results of the preceding cross-validation.
    private void clearResults() {

        // Clears components by these names before each new run or when the user asks.
        clearDeskTop("ONE_DOT");
        clearDeskTop("CV_DOT");
    }
    
    // Do cross-validation calculations.
    public void fullCV() {
        
        clearResults();
        
        mDot[] dots = new mDot[0];
        Vector<Object> v = new Vector<Object>();
        for(int i=deskTop.getComponentCount()-1; i>=0; i--) {
            Component comp = deskTop.getComponent(i);
            if(comp.getClass().getName() == "mapp.mDot")
                v.add(comp);
        }
        if(dots.length>v.size()) dots = new mDot[v.size()];
        dots = v.toArray(dots);
        v.clear();
        
        Point p = new Point();
        int klassOk=0;
        int[] errs = {0,0,0,0,0,0};
        int[] all = {0,0,0,0,0,0};
        // Each iteration removes one dot, so the executor works on all the others; hasChanged
        // resets its ready flag and tells the shared Sourcer the dots changed.
        for(int i=0; i<dots.length; i++) {
            deskTop.remove(dots[i]);
            execs[currExec].hasChanged();
            
            // Find the class of the removed dot from its colour.
            for(byte j=0; j<6; j++)
                if(dots[i].getColor()==palett.getColor(j)) {
                	// The class is the first of the six palette colours that is the same Color
                	// object as the dot's.
                	klassOk = j;
                	break;
                }
            all[klassOk]++;
            
            p = dots[i].getLocation(p);
            // Build runs before solveOneInt and solveOnePic, so the executor has solved for p
            // before its class and picture are read.
            execs[currExec].Build(p);
            int klass = execs[currExec].solveOneInt(p);
            Component comp = execs[currExec].solveOnePic(p);
            if(klass!=klassOk){
                if(comp!=null) {
	                comp.setName("CV_DOT");
	                deskTop.add(comp,0);
                }
                errs[klassOk]++;
            }
            // Index 1 puts the dot back just under the top component, which is the CV_DOT picture
            // when one was just added.
            deskTop.add(dots[i],1);
        }
        // A final hasChanged after all dots are back lets the executor rebuild from the full set.
        execs[currExec].hasChanged();
        // Calculate the percentage errors for drawing.
        for(int i=0; i<6; i++)
            if(all[i]>0) errs[i] = Math.round((float)(errs[i]*100)/all[i]);
        // For example, 2 errors among 7 dots of one class round to 29 percent; classes with no
        // dots stay at 0.
        deskTop.add(new ErrTablo(errs, cursHandl.getPalett(), deskTop.getSize()),0);
    }
}
