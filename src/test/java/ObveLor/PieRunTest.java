/*
 * Runs whole tests on one shared PieFrame the way a person would: the Test menu, the person
 * dialog, the round start button, then mouse presses on the pieces. openFrame cuts a run down to
 * sequence 2,5, order SR, one block and 1 ms latency, which makes four trials: two fixed ones,
 * then two random ones. Presses are sent as MOUSE_PRESSED events in the event thread. startRun
 * waits with Dialogs.until for the run to come alive and light a piece.
 */
package ObveLor;

import static ObveLor.Dialogs.edt;
import static ObveLor.Dialogs.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PieRunTest {

	static PieFrame frame;

	@TempDir
	Path dir;

	@BeforeAll
	static void openFrame() {
		frame = new PieFrame(35);
		// Sequence positions count from zero, so the first trial lights piece index 1 and the
		// second index 4.
		frame.config.setSequence("2,5");
		frame.config.setOrderOfSequence("SR");
		frame.config.setBlocks(1);
		frame.config.setWaitingTime(1);
	}

	/** Starts a run as a user does: Test > Starten, person dialog OK, then the start button. */
	static void startRun(String age) throws Exception {
		// The person dialog is modal, so the click is queued instead of awaited.
		Dialogs.later(() -> frame.miStart.doClick());
		Dialogs.shown(PieTestPerson.class, p -> {
			p.tAge.setText(age);
			p.rGender2.setSelected(true);
			p.bOK.doClick();
		});
		assertTrue(PieFrame.glass.isVisible());
		assertFalse(frame.miStart.isEnabled());
		edt(() -> PieFrame.startButton.doClick());
		// buttNo is not yet 0 or more until the run has lit its first piece.
		Dialogs.until(() -> frame.pt.pieTestAlive && frame.pt.buttNo >= 0);
	}

	static void press(Component c) throws Exception {
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 160, 40, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	void fullRunRecordsEachTrialAndOffersToSave() throws Exception {
		startRun("33");
		assertEquals(1, frame.pt.buttNo);
		assertEquals(frame.config.getPieHighlightColor(), frame.butt[1].pieCol);

		// A press on a piece that is not lit, then the lit one; the CSV later marks this trial as
		// missed.
		press(frame.butt[0]);
		press(frame.butt[1]);
		assertEquals(4, frame.pt.buttNo);
		// A press on the background before the right piece also makes the second trial missed.
		press(frame.basicPanel);
		press(frame.butt[4]);
		// The last press ends the run, so the save question and the chooser behind its Ja are
		// armed before it.
		CompletableFuture<String> prompt = Dialogs.option(JOptionPane.YES_OPTION);
		CompletableFuture<?> chooser = Dialogs.chooser(dir.resolve("run1").toFile());
		// The random block lights pieces that cannot be predicted, so each press goes to whatever
		// piece is lit.
		for (int i = 0; i < 2; i++)
			press(frame.butt[frame.pt.buttNo]);

		assertEquals("Soll das Ergebnis jetzt gespeichert werden?", get(prompt));
		get(chooser);
		Dialogs.until(() -> frame.pt.getIsSaved());
		assertTrue(frame.miStart.isEnabled());
		assertTrue(frame.miEditOptions.isEnabled());
		assertTrue(frame.pt.getIsSaved());
		List<String> rows = Files.readAllLines(dir.resolve("run1.csv"));
		// One header row plus four trials.
		assertEquals(5, rows.size());
		assertTrue(rows.get(1).matches("-?\\d+;-?\\d+;-?\\d+;-?\\d+;\\d+;missed;S"), rows.get(1));
		assertTrue(rows.get(2).endsWith(";missed;S"), rows.get(2));
		assertTrue(rows.get(3).endsWith(";OK;R"), rows.get(3));
		assertTrue(rows.get(4).endsWith(";OK;R"), rows.get(4));
		String dat = Files.readString(dir.resolve("run1.dat"));
		assertTrue(dat.contains("Alter:                      33\n"), dat);
		// rGender2 is recorded as weiblich.
		assertTrue(dat.contains("Geschlecht:                 weiblich\n"), dat);
		assertTrue(dat.contains("Sequenz:                    2,5\n"), dat);
	}

	@Test
	void abortStopsTheRunAndRestoresTheMenus() throws Exception {
		// An empty age is accepted.
		startRun("");
		int lit = frame.pt.buttNo;
		edt(() -> frame.miStop.doClick());

		assertFalse(frame.pt.pieTestAlive);
		// Aborting gives the lit piece its normal colour back.
		assertEquals(frame.config.getPieColor(), frame.butt[lit].pieCol);
		assertTrue(frame.miStart.isEnabled());
		assertFalse(frame.miStop.isEnabled());
		assertTrue(frame.miLoadOptions.isEnabled());
		// An aborted run leaves nothing to save.
		assertTrue(frame.pt.getIsSaved());
		press(frame.butt[lit]);
		// A press after the abort does not move the run on.
		assertEquals(0, frame.pt.position);
	}

	@Test
	void personDialogResetClearsAndCancelLeavesNoRun() throws Exception {
		Dialogs.later(() -> frame.miStart.doClick());
		Dialogs.shown(PieTestPerson.class, p -> {
			p.tAge.setText("40");
			p.rGender1.setSelected(true);
			p.slider.setValue(4);
			// Zurücksetzen clears the age and gender and sets the slider back to 1.
			p.bReset.doClick();
			assertEquals("", p.tAge.getText());
			assertFalse(p.rGender1.isSelected());
			assertEquals(1, p.slider.getValue());
			p.bCancel.doClick();
		});
		edt(() -> {});
		// Cancelling shows no start button and leaves the menus as they were.
		assertFalse(PieFrame.glass.isVisible());
		assertTrue(frame.miStart.isEnabled());
		assertFalse(frame.miStop.isEnabled());
		assertTrue(frame.miEditOptions.isEnabled());
	}
}
