package mapp;

import java.awt.Color;

// Színpaletta
// gray, BLUE, green, red, barna, magenta
public class Palett {
	private static Color []palett = { Color.gray,  Color.BLUE, Color.green, Color.red, new Color(165,82,0), Color.magenta };
	
	public Color getColor(byte i) {
		if(i < 0 || i>5)	return null;
		return palett[i];
	}

	// Mennyi színünk van összesen?
	public int colors() { return palett.length; }

};
