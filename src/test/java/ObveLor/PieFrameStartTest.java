/*
 * Builds a fresh PieFrame and checks its start state: four menus in the order shown and a pie of
 * eight pieces labelled 1 to 8, with the colours expected from standard.cfg, on a white
 * background.
 */
package ObveLor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class PieFrameStartTest {

	@Test
	void mainWindowHoldsThePieOfStandardCfg() throws Exception {
		PieFrame frame = new PieFrame(35);

		assertEquals(4, frame.menuBar.getMenuCount());
		String[] menus = new String[4];
		for (int i = 0; i < 4; i++)
			menus[i] = frame.menuBar.getMenu(i).getText();
		assertArrayEquals(new String[] { "Datei", "Test", "Einstellungen", "?" }, menus);

		assertEquals(8, frame.butt.length);
		// Each piece is a child of piePanel, so its component count equals the number of buttons.
		assertEquals(8, frame.piePanel.getComponentCount());
		for (int i = 0; i < 8; i++) {
			assertEquals(Integer.toString(i + 1), frame.butt[i].pieLabel);
			assertEquals(Color.LIGHT_GRAY, frame.butt[i].pieCol);
			assertEquals(Color.GRAY, frame.butt[i].clickCol);
			assertEquals(Color.BLACK, frame.butt[i].lineCol);
		}
		assertEquals(Color.WHITE, frame.basicPanel.getBackground());
		assertEquals(302, frame.piePanel.getPreferredSize().width);
	}
}
