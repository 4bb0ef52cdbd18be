package mapp;

import javax.swing.JTabbedPane;

// A MyMenuPane paneleket tartalmazó füles panel

public class MyTabbedPane extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	// Üzenet a panelek felé:
	// 0 - fülek engedélyezése bitmaszkkal, 1 - fül kiválasztása,
	// egyéb - továbbítás minden panelnek
	public void sendMess(int state, Object c) {
		switch(state)  {

			case 0:	
			{
				int n=((Number)c).intValue();
				int mask=1;
				for(int i=0; i < getTabCount(); i++)  {
					if((n & mask)==mask) {
						setEnabledAt(i,true);
					} else {
						setEnabledAt(i,false);
					}
					mask<<=1;

					((MyMenuPane)getComponent(i)).setDeskTopParam();
				}
				break;
			}
	   		case 1:	
	   		{
				setSelectedIndex(((Number)c).intValue());
				break;
	   		}
  
  			default:
  				for(int i=0; i < getTabCount(); i++)  {
  					((MyMenuPane)getComponent(i)).getMessage(state, c);
  				}

  		}   
	} 
  	
}
