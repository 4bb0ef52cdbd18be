package mapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

// Rajzolt pont - keret nélküli "Component"

public class mDot extends Component {
	private static final long serialVersionUID = 1L;
	private Color col;          // Rajzolás színe
	private int kind;           // A pont alakja

	public mDot(Color c) {
		this.col = c;
		this.kind = 0;
	}

	public void setColor(Color c) { this.col=c; }
	
	public Color getColor(){ return this.col; }
	
	public int getKind() { return this.kind; }

	public void setKind(int aKind) { this.kind=aKind; }

	// 0 Kör
	// 1  X
	// 2 Kettős kör
	// 3 Négyzet
	public void paint(Graphics g) {
		int r=this.col.getRed();
		int gr=this.col.getGreen();
		int b=this.col.getBlue();
		g.setColor(col);
		switch(this.kind){
			case 0:
				g.drawOval(0,0,8,8);
				g.setColor(new Color(r, gr, b, 127));        // Félig átlátszó kitöltés
				g.fillOval(0,0,8,8);
				break;

			case 1:
				g.drawLine(0,0,8,8);
				g.drawLine(0,1,7,8);
				g.drawLine(1,0,8,7);
				g.drawLine(0,8,8,0);
				g.drawLine(0,7,7,0);
				g.drawLine(1,8,8,1);
				break;

			case 2:
				g.drawOval(0,0,8,8);
				g.drawOval(1,1,6,6);
				break;

			case 3:
				g.fillRect(0,0,8,8);
				g.setColor(Color.black);
				g.drawRect(0,0,8,8);
				break;
		}
		super.paint(g);
	}
	
	
	public Dimension getPreferredSize() { return new Dimension(9,9); }  // A méret ennyi kell legyen
	
	public Dimension getMinimumSize() { return this.getPreferredSize(); }

	public Dimension getMaximumSize() { return this.getPreferredSize(); }

	// A pont középpontja - a bal felső saroktól 4 pixellel eltolva
	
	public Point getPos() {
		Point p=this.getLocation();
		p.x+=4; p.y+=4;
		return p;
	}
	
	public Point getPos(Point p) {
		p=this.getLocation(p);
		p.x+=4; p.y+=4;
		return p;
	}

	// A két pont távolságának négyzete
	public static int calcDist(Point p, Point pp){
		int x,y;
		x=p.x - pp.x;
		y=p.y - pp.y;
		return x*x+y*y;
	}
};
