/*
 * Base panel for the executor tabs. It lays out the method label, a vertical separator and three
 * radio buttons whose names "0", "1" and "2" pick the index currExec into the shared executor
 * array. Subclasses place their controls right of the separator and call the selected executor
 * through execs[currExec].
 */
package knn;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import mapp.MyMenuPane;
import mapp.Palett;

public class MyPrimExec extends MyMenuPane {

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so setExec on any panel replaces the array for every panel; each panel still keeps
	 * its own currExec.
	 */
	protected static AbstrExecutor[] execs;

	private CheckboxGroup what = new CheckboxGroup();
	protected int currExec = 0;
	protected transient Palett palett;

	public MyPrimExec(String arg){
	    super();
		palett = cursHandl.getPalett();

		JLabel lab = new JLabel("Select metod for", JLabel.CENTER);
		lab.setBounds(0, 20, 120, 15);
		add(lab);
		lab = new JLabel(arg, JLabel.CENTER);
		lab.setBounds(0, 40, 120, 15);
		add(lab);
		// ----- Create a separator -----
		JSeparator sep = new JSeparator(SwingConstants.VERTICAL);
		sep.setBounds(255,1,3,70);
		add(sep);
		// ------ Create a radio-buttons ----------
		ItemListener il = new ItemListener() {
			public void itemStateChanged(ItemEvent e){
				radioChange(e);
			}
		};
		Checkbox cb;
		cb = new Checkbox("KNN", what, true);
		cb.setName("0");
		cb.setBounds(130, 10, 120, 15);
		cb.addItemListener(il);
		add(cb);
		cb = new Checkbox("Yukawa potential", what, false);
		cb.setName("1");
		cb.setBounds(130, 32, 120, 15);
		cb.addItemListener(il);
		add(cb);
		cb = new Checkbox("Gauss potential", what, false);
		cb.setName("2");
		cb.setBounds(130, 52, 120, 15);
		cb.addItemListener(il);
		add(cb);
	}

	public void setExec(AbstrExecutor[] execs){
		MyPrimExec.execs = execs;
	}

	public void radioChange(ItemEvent e){
		if(e.getStateChange()==ItemEvent.SELECTED){
            Checkbox cb = what.getSelectedCheckbox();
			String s = cb.getName();
			// Names are compared by reference; this matches because setName received these same
			// literals. An unknown name falls back to index 1.
			if(s == "0"){ // KNN
				currExec = 0;
			} else if(s == "1"){
				currExec = 1;
			} else if(s == "2"){
				currExec = 2;
			} else {
				currExec = 1;
			}
		}
	}
	public void clearDeskTop(String name){
        // Walks from the last index down so removing a component does not shift the ones still to
        // be checked; names match by reference, as in radioChange.
        for(int i = deskTop.getComponentCount()-1; i>=0; i--) {
            Component comp = deskTop.getComponent(i);
			if(comp.getName()==name)
				deskTop.remove(comp);
		}
	}
}
