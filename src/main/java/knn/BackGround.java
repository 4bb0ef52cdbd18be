/*
 * Fills its whole area with a light grey until an image is set, then draws that image at its
 * top-left corner; setting null brings the grey back.
 */
package knn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

public class BackGround extends Component {

	private static final long serialVersionUID = 1L;

	private transient Image bgImage=null;            // The background image.
    private Color bgColor=new Color(238, 238, 238);
    public void setImage(Image img) {this.bgImage = img; }
    public void paint(Graphics g) {
        if(bgImage==null) {
            g.setColor(bgColor);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        else g.drawImage(bgImage, 0, 0, this);
    }
    
}
