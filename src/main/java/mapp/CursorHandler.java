package mapp;

import java.awt.Color;
import java.awt.Cursor;

// Kurzorkezelő: mit tesz egy kattintás a munkafelületen
// 0 - semmit, 1 - pont törlése, 2 - pont lerakása

public class CursorHandler {
	private static int[] cursors = { Cursor.DEFAULT_CURSOR, Cursor.HAND_CURSOR, Cursor.CROSSHAIR_CURSOR };
	private Palett palett;
	private DeskTop deskTop;
	private byte state = 0;
	private byte color = 0;                     // A következő pont színének indexe a palettában

	public CursorHandler(Palett p) { palett=p; }

	public Palett getPalett() { return palett; }

	public void setDeskTop(DeskTop d) { deskTop=d; }

	public void changeState(byte s) {
		state=s;
		deskTop.setCursor(Cursor.getPredefinedCursor(cursors[s]));
	}

	public byte getState() { return state; }

	public Color getColor() { return palett.getColor(color); }

	public void setColor(byte c) { color=c; }

	// Az állapot és a szín egy számban - a MyMenuPane ezt menti el és állítja vissza
	public int getFullState() { return color<<8 | state; }

	public void setFullState(int s) {
		color=(byte)(s>>8);
		changeState((byte)s);
	}
};
