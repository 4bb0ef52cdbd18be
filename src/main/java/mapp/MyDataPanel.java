/*
 * Builds the data tab, where seven grouped checkboxes pick one of six palette colours or removal.
 * Their listener stores the choice in the shared CursorHandler as a colour index and a cursor
 * state. A later click on the desktop reads that state back: state 2 places a 9x9 dot centred on
 * the click, and state 1 removes a dot under it.
 */
package mapp;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

// Az adathalmaz füle: pontok lerakása a választott színnel, illetve törlése

public class MyDataPanel extends MyMenuPane {
	private static final long serialVersionUID = 1L;
	private static String[] names = { "gray", "blue", "green", "red", "brown", "magenta" };
	private CheckboxGroup what = new CheckboxGroup();

	public MyDataPanel(CursorHandler ch) {
		super();
		cursHandl=ch;
		stat=2;                                 // Megnyitáskor szürke pontot rak le

		JLabel lab = new JLabel("Choose a colour", JLabel.CENTER);
		lab.setBounds(0, 20, 120, 15);
		add(lab);
		lab = new JLabel("and click to put", JLabel.CENTER);
		lab.setBounds(0, 40, 120, 15);
		add(lab);
		JSeparator sep = new JSeparator(SwingConstants.VERTICAL);
		sep.setBounds(285,1,3,70);
		add(sep);

		ItemListener il = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if(e.getStateChange()!=ItemEvent.SELECTED)	return;
				// Each checkbox's name holds its loop index as text, so the selection maps back to
				// 0-5 for a colour or 6 for removal; choosing "green" gives 2, setting colour 2
				// and state 2.
				int i=Integer.parseInt(what.getSelectedCheckbox().getName());
				if(i<6)	cursHandl.setColor((byte)i);
				cursHandl.changeState((byte)(i<6 ? 2 : 1));
			}
		};
		Checkbox cb;
		for(int i=0; i<7; i++) {
			cb = new Checkbox(i<6 ? names[i] : "Remove a dot", what, i==0);
			cb.setName(""+i);
			if(i<6) {
				cb.setForeground(cursHandl.getPalett().getColor((byte)i));
				cb.setBounds(130+i/3*75, 10+i%3*21, 75, 15);
			} else	cb.setBounds(295, 31, 110, 15);
			cb.addItemListener(il);
			add(cb);
		}
	}

	// Jobb egérgombnál visszatér, egyébként lerak vagy töröl egy pontot
	public void mouseEventHandler(MouseEvent e) {
		if(e.getButton()==MouseEvent.BUTTON3)	return;
		if(cursHandl.getState()==2) {
			mDot dot = new mDot(cursHandl.getColor());
			dot.setBounds(e.getX()-5, e.getY()-5, 9, 9);
			deskTop.add(dot,0);
		} else if(cursHandl.getState()==1) {
			// Only the first dot whose bounds contain the click is removed, so overlapping dots go
			// one per click.
			for(int i=0; i<deskTop.getComponentCount(); i++) {
				Component comp = deskTop.getComponent(i);
				if(comp instanceof mDot && comp.getBounds().contains(e.getPoint())) {
					deskTop.remove(comp);
					break;
				}
			}
		} else	return;
		// Reached only after placing or trying to remove a dot; any other state has already
		// returned.
		tabPane.sendMess(7,null);
		deskTop.repaint();
	}
};
