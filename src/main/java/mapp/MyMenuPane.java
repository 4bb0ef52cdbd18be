package mapp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/*------------------------------------------  MENÜK  ---------------------------------------------*/

// A fülekre kerülő panelek ősosztálya

public class MyMenuPane extends JPanel {
	private static final long serialVersionUID = 1L;
	private boolean first=true;
	protected static DeskTop deskTop;           // A közös munkafelület
	protected int stat = 0;                     // A kurzorkezelő elmentett állapota
	protected static MyTabbedPane tabPane;
	protected static CursorHandler cursHandl;
	
	public MyMenuPane() {
		try  { 
			jbInit(); 
		} catch(Exception e) { 
			e.printStackTrace(); 
		}
	}

	/**
	 * The field is static, so setting it here changes the desktop for every pane.
	 */
	public void setDeskTop(DeskTop d) { deskTop=d; }
	
	// A MyTabbedPane hívja a fülek engedélyezésekor
	public void setDeskTopParam() {
	}
	
	// Jobb egérgombnál visszatér - egyébként sem történik itt semmi
	public void mouseEventHandler(MouseEvent e) {
		if(e.getButton()==MouseEvent.BUTTON3)	return;
	}
		
	
	private void jbInit() throws Exception {
		this.setSize(new Dimension(410, 77));
		this.setBackground(new Color(198, 198, 198));
		// With no layout manager, child components need explicit bounds.
		this.setLayout(null);
		this.addComponentListener(new ComponentAdapter() {
			public void componentHidden(ComponentEvent e) {
				// The first hide saves nothing, so stat keeps its initial 0 and that state is
				// restored on the first show.
				if(!first)	stat=cursHandl.getFullState();
				first=false;
				otherWorkHide();
			}
			public void componentShown(ComponentEvent e) {
				setDeskShown();
			}
		});
	}
	
	// A panel megjelenésekor hívódik: visszaállítja a kurzorkezelő állapotát
	// és beállítja a panelt a munkafelületen
	public void setDeskShown() {

		// The cursor state is restored before the pane is registered and otherWorkShow runs, so
		// subclass hooks see the restored state.
		cursHandl.setFullState(stat);
		deskTop.setMenuPane(this);        // A munkafelületre beállítja, hogy ez az aktuális panel
		otherWorkShow();
	}
	
	public void otherWorkHide() { }     // A panel elrejtésekor hívódik
    public void otherWorkShow() { }     // A panel megjelenésekor hívódik
	  
    // A közös MyTabbedPane beállítása
    public void setTabbedPane(MyTabbedPane mtp) { tabPane=mtp; }

    // A MyTabbedPane által továbbított üzenet fogadása
	public void getMessage(int state, Object c) {
	}
	

};
