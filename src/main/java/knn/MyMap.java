/*
 * Paints a classification map: fullMapping asks the selected executor for a class at every
 * desk-top pixel and turns the answers into one image on a background component kept beneath the
 * other desk-top components. The clear button drops that image, and both buttons repaint the desk
 * top.
 */
package knn;

import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.MemoryImageSource;

import javax.swing.JButton;
import javax.swing.JLabel;

public class MyMap extends MyPrimExec {

	private static final long serialVersionUID = 1L;

	private JButton execute = new JButton("Calculate MAP");
	private JButton clearAll = new JButton("Remove map");

	private BackGround bkDeskTop = new BackGround();

	public MyMap(){
		super("mapping");

		JLabel lab = new JLabel("Many points may", JLabel.CENTER);
		lab.setBounds(260, 0, 140, 15);
		add(lab);
		lab = new JLabel("take a long time", JLabel.CENTER);
		lab.setBounds(260, 15, 140, 15);
		add(lab);

		execute.setBounds(260, 28, 150, 21);
		execute.setMargin(new Insets(1,5,1,5));
		clearAll.setBounds(260, 50, 150, 21);
		clearAll.setMargin(new Insets(1,5,1,5));
		add(execute);
		add(clearAll);

	    clearAll.addActionListener( new ActionListener(){
		    public void actionPerformed(ActionEvent e) {
		    	clearResults();
				deskTop.repaint();
		    }
		});
	    execute.addActionListener( new ActionListener(){
		    public void actionPerformed(ActionEvent e) {
		    	fullMapping();
				deskTop.repaint();
		    }
		});
	}
	@Override
	public void setDeskTopParam(){
		bkDeskTop.setBounds(0, 0, deskTop.getWidth(), deskTop.getHeight());
		// Index -1 appends the background as the last child, which is painted first, so dots added
		// at index 0 stay visible above the map.
		deskTop.add(bkDeskTop,-1);
	}

	// --- Event handling methods ----------------------
	private void clearResults(){
		bkDeskTop.setImage(null);
	}

	public void fullMapping(){
		clearResults();
		int w = deskTop.getWidth();
		int h = deskTop.getHeight();
		int dot = 0, s = 0;
		// Pixels are filled row by row, so dot equals y*w+x, matching the scan width w given to
		// MemoryImageSource.
		int[] pix = new int[w*h];
		Point p = new Point();
		int[] cols = new int[7];
		for(int i=0; i<6; i++){
			// Masking the alpha byte with 0x5F makes the map translucent, e.g. an opaque alpha of
			// 0xFF becomes 0x5F; slots 0–5 hold the class colours and slot 6 the background used
			// for an answer of -1.
			cols[i] = palett.getColor((byte)i).getRGB() & 0x5FFFFFFF;
		}
		cols[6] = deskTop.getBackground().getRGB();
		
		for(int y=0; y<h; y++){
			p.y = y-5;
			for(int x=0; x<w; x++){
				p.x = x-5;
				if(!execs[currExec].isReady()){
					execs[currExec].Build(p);
				}
				s = execs[currExec].solveOneInt(p);
				if(s == -1){
					pix[dot++] = cols[6];
				} else {
					pix[dot++] = cols[s];
				}
			}
		}
		Image img = createImage(new MemoryImageSource(w,h,pix,0,w));
		bkDeskTop.setImage(img);
		deskTop.add(bkDeskTop,-1);
	}
}
