/*
 * Assembles the classifier demo: a desktop drawing area, a label, a notice and a five-tab panel
 * for data, parameters, handle test, cross-validation and maps. One palette and cursor handler are
 * shared, and the data panel and desktop are linked to each other. The same three executors, all
 * built on one source object over the desktop, are handed to both the parameter and handle-test
 * tabs. The applet can also run alone in a window through main.
 */
package knn;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JApplet;
import javax.swing.JFrame;

import mapp.CopyLeft;
import mapp.CursorHandler;
import mapp.DeskTop;
import mapp.MyDataPanel;
import mapp.MyPane;
import mapp.MyTabbedPane;
import mapp.Palett;

public class KnnApplet extends JApplet  {

	private static final long serialVersionUID = 1L;
	
	private transient Palett palett = new Palett();
	private transient CursorHandler cursHandl = new CursorHandler(palett);
	private MyDataPanel mData = new MyDataPanel(cursHandl);
	private MyHT mHT = new MyHT();
	private MyCV mCV = new MyCV();
	private MyMap mMap = new MyMap();
	private MethodParam mParam = new MethodParam();
	private DeskTop deskTop = new DeskTop();
	private MyPane mLabel = new MyPane();
	private MyTabbedPane jTabbedPane = new MyTabbedPane();

	 //Construct the applet
	public KnnApplet() {
    }

	  //Initialize the applet
	private void jbInit() throws Exception {

        // With null layouts, every child is placed by the bounds it sets itself, such as the tab
        // panel at 415 by 100.
        getContentPane().setLayout(null);
		this.setBounds(new Rectangle(0, 0, 600, 520));
		this.setLayout(null);
        
        // One source object feeds all three executors, so they all work from the same desktop and
        // palette.
        Sourcer sr = new Sourcer(deskTop,palett);
        
        cursHandl.setDeskTop(deskTop);
    	mData.setDeskTop(deskTop);
    	deskTop.setMenuPane(mData);
        cursHandl.changeState((byte)2);
        
        mData.setTabbedPane(jTabbedPane);
        
        // The same array is passed to both tabs below, so both act on these same three executor
        // instances.
        AbstrExecutor execs[] = {new knnExec(sr), new PotentialExec(sr), new GaussExec(sr)};
        mHT.setExec(execs);
        mParam.setExec(execs);
        
        jTabbedPane.setBounds(new Rectangle(0, 0, 415, 100));
        jTabbedPane.setFont(jTabbedPane.getFont().deriveFont(10f));
        jTabbedPane.addTab("Data set", mData);
        jTabbedPane.addTab("Parameters", mParam);
		jTabbedPane.addTab("Handle test", mHT);
		jTabbedPane.addTab("Cross-validation", mCV);
		jTabbedPane.addTab("Maps", mMap);
		
        CopyLeft cl = new CopyLeft();
		this.getContentPane().add(cl);
        this.getContentPane().add(mLabel);
		this.getContentPane().add(deskTop);
		this.getContentPane().add(jTabbedPane, null);
		
   		jTabbedPane.sendMess(0,31);
	}
    
	  //Start the applet
	public void start() {
	}
	  //Stop the applet
	public void stop() {
	}
	  //Destroy the applet
	public void destroy() {
	}
    
      //Initialize the applet
	public void init()  {
		// Any failure while building is only printed, leaving the applet partly assembled.
		try {
			jbInit();
		}
		catch(Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Outside a browser, the applet is placed in a frame, and init and start are called by hand
	 * before showing it.
	 */
	public static void main(String [] args) {
		
		KnnApplet applet = new KnnApplet();
		
		// Set up the frame
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(applet, "Center");
        frame.setTitle("Applet Frame Knn and all-all-all");
        applet.init();
        applet.start();
        frame.setSize(623,560);
        
        // Configure position of frame
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();        
        Dimension frameSize = frame.getSize();
        // Centres the frame on the screen from the size set just above.
        frame.setLocation((d.width-frameSize.width)/2,
							(d.height-frameSize.height)/2);
        frame.setVisible(true);
		
	}
	  
}
