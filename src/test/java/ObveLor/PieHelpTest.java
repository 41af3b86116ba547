/*
 * Opens the help through its menu item and checks that the dialog is centred, holds the help text
 * and closes on OK.
 */
package ObveLor;

import static ObveLor.Dialogs.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Toolkit;

import org.junit.jupiter.api.Test;

class PieHelpTest {

	@Test
	void helpMenuOpensTheTextCentredAndOkClosesIt() throws Exception {
		PieFrame frame = new PieFrame(35);
		// later is used because the modal dialog would block edt until it closes.
		Dialogs.later(() -> frame.miHelp.doClick());
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		PieHelp help = Dialogs.shown(PieHelp.class, h -> {
			// A tolerance of 1 covers the halving of odd sizes.
			assertEquals(screen.width / 2, h.getX() + h.getWidth() / 2, 1);
			assertEquals(screen.height / 2, h.getY() + h.getHeight() / 2, 1);
			assertTrue(h.text.getText().contains("Reihenfolge"));
			h.bOK.doClick();
		});
		// The empty call waits until the events queued by the OK click have run.
		edt(() -> {});
		assertFalse(help.isShowing());
	}
}
