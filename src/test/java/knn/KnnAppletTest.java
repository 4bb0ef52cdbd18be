/*
 * Tests that start the program with KnnApplet.main on the event thread, pick the showing frame and
 * reach its tabs and desk, then drive it as a user would through helpers that select tabs, tick
 * checkboxes, click buttons and dispatch mouse presses on the desk. Every helper runs through edt,
 * so each check reads state only after the queued events are handled. Results are read from the
 * desk's child components, from pixels of an offscreen painting and from private fields by
 * reflection. start opens a fresh window before each test and close disposes it after.
 */
package knn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import mapp.CopyLeft;
import mapp.DeskTop;
import mapp.MyPane;
import mapp.MyTabbedPane;
import mapp.Palett;
import mapp.mDot;

// The jobs of the started window, clicked on the event thread as a user would
public class KnnAppletTest {
	/**
	 * Colours without alpha, as pixel returns them.
	 */
	private static final int WHITE = 0xFFFFFF, BLUE = 0x0000FF, RED = 0xFF0000;
	private JFrame frame;
	private Container content;
	private MyTabbedPane tabs;
	private DeskTop desk;
	/**
	 * A separate Palett instance; the assertSame checks pass only if its getColor returns the very
	 * objects the program's dots hold.
	 */
	private Palett palett = new Palett();

	@Before
	public void start() throws Exception {
		edt(() -> KnnApplet.main(new String[0]));
		// If several frames show, the last one found wins.
		for(Frame f : Frame.getFrames())
			if(f.isShowing())	frame = (JFrame)f;
		// The KnnApplet is the first child of the frame's content pane; its own content pane holds
		// the tabs and the desk.
		content = ((KnnApplet)frame.getContentPane().getComponent(0)).getContentPane();
		tabs = find(content, MyTabbedPane.class).get(0);
		desk = find(content, DeskTop.class).get(0);
	}

	@After
	public void close() throws Exception {
		edt(() -> frame.dispose());
	}

	private void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
		// The event queue is first in first out, so this empty task runs only after every event
		// that r posted has been handled.
		SwingUtilities.invokeAndWait(() -> { });       // the events that r posted
	}

	/**
	 * Only direct children are searched, not nested containers.
	 */
	private <T> List<T> find(Container c, Class<T> kind) {
		List<T> found = new ArrayList<>();
		for(Component comp : c.getComponents())
			if(kind.isInstance(comp))	found.add(kind.cast(comp));
		return found;
	}

	private void tab(int i) throws Exception {
		edt(() -> tabs.setSelectedIndex(i));
	}

	// The choice of that label in the tab that shows
	private void choose(String label) throws Exception {
		// A label that matches no checkbox does nothing, with no failure.
		for(Checkbox cb : find((Container)tabs.getSelectedComponent(), Checkbox.class))
			if(cb.getLabel().equals(label))
				edt(() -> {
					cb.setState(true);
					// setState alone fires no listener, so the change event is dispatched by hand.
					cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb, ItemEvent.SELECTED));
				});
	}

	private void click(String button) throws Exception {
		for(JButton b : find((Container)tabs.getSelectedComponent(), JButton.class))
			if(b.getText().equals(button))	edt(() -> b.doClick());
	}

	private void press(int x, int y, int button) throws Exception {
		edt(() -> desk.dispatchEvent(new MouseEvent(desk, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, button)));
	}

	// Dots of that colour put in the Data set tab
	private void put(String colour, int... xy) throws Exception {
		tab(0);
		choose(colour);
		for(int i=0; i<xy.length; i+=2)	press(xy[i], xy[i+1], MouseEvent.BUTTON1);
	}

	private int pixel(int x, int y) {
		BufferedImage img = new BufferedImage(desk.getWidth(), desk.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Paints the desk and its children into the image, so answer dots and maps show in the
		// pixels.
		desk.paint(img.getGraphics());
		return img.getRGB(x, y) & 0xFFFFFF;
	}

	// The colour of the answer dot of a press in the Handle test tab
	private int test(int x, int y) throws Exception {
		press(x, y, MouseEvent.BUTTON1);
		// Exactly one answer dot must be on the desk after each press.
		assertEquals(1, find(desk, Answer.class).size());
		// The answer dot is read at (x-1, y-1), one pixel up and left of the press.
		return pixel(x-1, y-1);
	}

	private Object field(Object o, String name) throws Exception {
		// getDeclaredField searches only the runtime class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void startShowsTabsDeskAndEveryControl() throws Exception {
		assertEquals(5, tabs.getTabCount());
		assertEquals("Maps", tabs.getTitleAt(4));
		assertEquals(new Rectangle(0, 100, 600, 420), desk.getBounds());
		assertEquals(1, find(content, MyPane.class).size());
		assertEquals(1, find(content, CopyLeft.class).size());
		for(int i=0; i<5; i++) {
			tab(i);
			Component pane = tabs.getSelectedComponent();
			for(Component c : ((Container)pane).getComponents())
				assertTrue(tabs.getTitleAt(i), c.getY()+c.getHeight() <= pane.getHeight());
		}
	}

	@Test
	public void dataSetPutsAndRemovesDots() throws Exception {
		put("gray", 50, 50);
		put("red", 100, 50);
		List<mDot> dots = find(desk, mDot.class);
		assertEquals(2, dots.size());
		// Children are listed newest first, so index 0 is the red dot, placed with palette index
		// 3.
		assertSame(palett.getColor((byte)3), dots.get(0).getColor());
		// A press at (100, 50) puts the dot's location 5 pixels up and left, at (95, 45).
		assertEquals(new Point(95, 45), dots.get(0).getLocation());
		assertSame(palett.getColor((byte)0), dots.get(1).getColor());

		choose("Remove a dot");
		// A right button press leaves the dot in place.
		press(52, 52, MouseEvent.BUTTON3);
		assertEquals(2, find(desk, mDot.class).size());
		press(52, 52, MouseEvent.BUTTON1);
		assertEquals(1, find(desk, mDot.class).size());

		// Leaving and coming back to the tab keeps remove mode, as the next press shows.
		tab(2);                                     // the state comes back with the tab
		tab(0);
		press(102, 48, MouseEvent.BUTTON1);
		assertEquals(0, find(desk, mDot.class).size());
		choose("blue");
		tab(3);
		tab(0);
		press(200, 200, MouseEvent.BUTTON1);
		assertSame(palett.getColor((byte)1), find(desk, mDot.class).get(0).getColor());
	}

	@Test
	public void handleTestAnswersWithEachMethod() throws Exception {
		String[] methods = { "KNN", "Yukawa potential", "Gauss potential" };
		tab(2);
		for(String m : methods) {                   // no dots: no class
			choose(m);
			assertEquals(WHITE, test(300, 200));
		}
		put("red", 100, 100, 120, 100);
		tab(2);
		choose("KNN");
		// Two red dots only: fewer than k, so the answer stays white.
		assertEquals(WHITE, test(110, 130));        // fewer dots than k
		put("blue", 400, 300);
		tab(2);
		choose("KNN");
		assertEquals(RED, test(110, 130));
		assertEquals(3, find(desk, Star9.class).size());
		for(int i=1; i<3; i++) {
			choose(methods[i]);
			assertEquals(RED, test(110, 130));
			assertEquals(BLUE, test(380, 300));
			// A width of 61 is 2*30+1, an effective radius of 30.
			assertEquals(61, find(desk, EfectiveCircle.class).get(0).getWidth());
			assertEquals(0, find(desk, Star9.class).size());
		}
	}

	@Test
	public void parametersChangeTheAnswers() throws Exception {
		put("red", 120, 100);
		put("blue", 100, 130, 100, 70);
		tab(2);
		// Red lies 20 away, the two blue dots 30 away; KNN with the default parameters answers
		// blue, Yukawa answers red.
		assertEquals(BLUE, test(100, 100));
		choose("Yukawa potential");
		assertEquals(RED, test(100, 100));
		tab(1);
		List<JSpinner> spinners = find((Container)tabs.getSelectedComponent(), JSpinner.class);
		// After the two spinner changes the answers swap: Yukawa gives blue, KNN red.
		edt(() -> spinners.get(0).setValue(1));
		edt(() -> spinners.get(1).setValue(900));
		tab(2);
		assertEquals(BLUE, test(100, 100));
		choose("KNN");
		assertEquals(RED, test(100, 100));
	}

	@Test
	public void reductionMarksDotsAndIsUndone() throws Exception {
		put("red", 100, 100, 120, 100, 110, 120, 310, 105);
		put("blue", 300, 100, 320, 100, 310, 120);
		tab(1);
		click("Implement reduction");
		int[][] kinds = new int[6][4];
		for(mDot d : find(desk, mDot.class))
			kinds[d.getColor()==palett.getColor((byte)3) ? 3 : 1][d.getKind()]++;
		// The red dot at (310, 105) lies among the blue ones and is marked as an outlier.
		assertArrayEquals(new int[] {0, 1, 2, 1}, kinds[3]);   // plain, outlier, absorbed, prototype
		assertArrayEquals(new int[] {0, 0, 2, 1}, kinds[1]);
		ReductTablo t = find(desk, ReductTablo.class).get(0);
		assertArrayEquals(new String[][] {{"33%", "0%", "67%"}, {"25%", "25%", "50%"}}, (String[][])field(t, "strings"));
		tab(2);
		// Only the two prototypes take part after reduction, fewer than k.
		assertEquals(WHITE, test(110, 130));        // two prototypes only: fewer than k

		tab(1);
		click("Undo reduction");
		// Undo sets every dot back to kind 0 and removes the table.
		for(mDot d : find(desk, mDot.class))	assertEquals(0, d.getKind());
		assertEquals(0, find(desk, ReductTablo.class).size());
	}

	@Test
	public void reductionWithFewerDotsThanTheThreshold() throws Exception {
		put("gray", 50, 50);
		put("blue", 150, 50);
		put("red", 250, 50);
		tab(1);
		click("Implement reduction");
		// With one dot per class, every dot is marked kind 1.
		for(mDot d : find(desk, mDot.class))	assertEquals(1, d.getKind());
		String[] lone = {"0%", "100%", "0%"};
		assertArrayEquals(new String[][] {lone, lone, lone}, (String[][])field(find(desk, ReductTablo.class).get(0), "strings"));
	}

	@Test
	public void crossValidationMarksErrors() throws Exception {
		put("red", 100, 100, 110, 100, 105, 110, 300, 105);
		put("blue", 300, 100, 310, 100, 305, 110);
		tab(3);
		click("Execute");
		List<Answer> marks = find(desk, Answer.class);
		assertEquals(1, marks.size());
		// The single error mark sits at the stray red dot (300, 105) less 5 on each axis.
		assertEquals(new Point(295, 100), marks.get(0).getPos(new Point()));
		assertArrayEquals(new String[] {"25%"}, (String[])field(find(desk, ErrTablo.class).get(0), "strings"));
		click("Clear CV results");
		assertEquals(0, find(desk, Answer.class).size());
		assertEquals(0, find(desk, ErrTablo.class).size());
	}

	@Test
	public void mapPaintsTheClasses() throws Exception {
		int back = desk.getBackground().getRGB() & 0xFFFFFF;
		tab(4);
		choose("Yukawa potential");
		click("Calculate MAP");
		assertEquals(back, pixel(300, 200));        // no data
		put("red", 100, 100);
		put("blue", 400, 300);
		tab(4);
		click("Calculate MAP");
		int near = pixel(120, 120);
		// Near the red dot the red channel beats the blue one; near the blue dot the reverse
		// holds.
		assertTrue((near>>16) > (near & 0xFF));
		near = pixel(380, 280);
		assertTrue((near>>16) < (near & 0xFF));
		click("Remove map");
		assertEquals(back, pixel(120, 120));
	}
}
