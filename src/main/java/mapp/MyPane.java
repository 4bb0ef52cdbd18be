package mapp;

import javax.swing.JLabel;
import javax.swing.JPanel;

// A fülek melletti felirat: a program és a három módszer neve

public class MyPane extends JPanel {
	private static final long serialVersionUID = 1L;
	private static String[] lines = { "Classification of points", "KNN", "Yukawa potential", "Gauss potential" };

	public MyPane() {
		this.setLayout(null);
		this.setBounds(415, 0, 185, 82);
		for(int i=0; i<lines.length; i++) {
			JLabel lab = new JLabel(lines[i], JLabel.CENTER);
			lab.setBounds(0, 5+i*19, 185, 15);
			add(lab);
		}
	}
};
