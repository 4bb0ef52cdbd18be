/*
 * Tests one point per mouse click: old "ONE_DOT" markers are cleared, the selected executor builds
 * for the click if it is not ready, and its markers and answer picture are added under that name
 * so the next click removes them.
 */
package knn;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class MyHT extends MyPrimExec {

	private static final long serialVersionUID = 1L;

	public MyHT(){
		super("handle-test");

		JLabel lab = new JLabel("To test a point", JLabel.CENTER);
		lab.setBounds(260, 25, 140, 15);
		add(lab);

		lab = new JLabel("click in the domain", JLabel.CENTER);
		lab.setBounds(260, 40, 140, 15);
		add(lab);
	}

	// --- Event handling methods ----------------------
	@Override
	public void mouseEventHandler(MouseEvent e){
		clearDeskTop("ONE_DOT");
		Point p = e.getPoint();
		// Shifts the click 5 pixels up and left, the same offset fullMapping uses for each pixel.
		p.x -=5; p.y -=5;
		if(!execs[currExec].isReady()){
			Component[] compArr = execs[currExec].Build(p);
			for(int i = 0; i < compArr.length; i++) {
				compArr[i].setName("ONE_DOT");
	            deskTop.add(compArr[i],0);
			}
		}

		Component comp = execs[currExec].solveOnePic(p);
		if(comp != null) {
			comp.setName("ONE_DOT");
            deskTop.add(comp,0);
		}
		deskTop.repaint();
	}
	@Override
	public void getMessage(int status,Object c){
		switch(status){
		case 7:
			// Status 7 marks every executor as changed, not only the selected one.
			for(int i=0; i<execs.length; i++) execs[i].hasChanged();
			break;
		case 4:
	    	Point[] p = new Point[0];
	    	tabPane.sendMess(5,p);
				break;
		}
	}
}
