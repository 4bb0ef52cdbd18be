/*
 * Small centred copyleft notice label, fixed directly below the title pane, in nine-point type.
 */
package mapp;

import javax.swing.JLabel;

// Copyleft sor a MyPane alatt

public class CopyLeft extends JLabel {
	private static final long serialVersionUID = 1L;

	public CopyLeft() {
		super("Copyleft: free to use, copy and share", JLabel.CENTER);
		this.setBounds(415, 82, 185, 15);
		this.setFont(getFont().deriveFont(9f));
	}
};
