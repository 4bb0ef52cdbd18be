package mapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

// A közös munkafelület a fülek alatt: a rajta történő kattintást
// az éppen látható fül panelje kezeli

public class DeskTop extends JPanel {
	private static final long serialVersionUID = 1L;
	private MyMenuPane menuPane;                // Az aktuális panel

	public DeskTop() {
		this.setLayout(null);
		this.setBounds(0, 100, 600, 420);
		this.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				menuPane.mouseEventHandler(e);
			}
		});
	}

	public void setMenuPane(MyMenuPane mp) { menuPane=mp; }
};
