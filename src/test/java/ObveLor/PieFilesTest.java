/*
 * Drives the file menus of one shared PieFrame through their real dialogs (saving results, saving
 * and loading settings, quitting with an unsaved result) and checks PieConfig's own file round
 * trip. Each case clicks a menu item in the event thread while Dialogs futures, armed before the
 * click, answer the modal choosers and option panes from background threads. The frame is built
 * once, so config, results and menu states left by one test are what the next one finds.
 * unsavedResult and the reload of standard.cfg reset the parts that matter. Files go into a fresh
 * temp folder per test, except the first save, which is deleted by hand.
 */
package ObveLor;

import static ObveLor.Dialogs.edt;
import static ObveLor.Dialogs.get;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PieFilesTest {

	/**
	 * Shared by every test in this class and built after the look and feel is set, so its choosers
	 * use that look.
	 */
	static PieFrame frame;

	/**
	 * JUnit gives each test a new empty folder here and removes it afterwards.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void openFrame() throws Exception {
		// the look that main sets on every system but Windows 2000, whose choosers keep "." as folder
		UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
		frame = new PieFrame(35);
	}

	/** Leaves one unsaved trial in the frame's test, as the end of a run does. */
	static void unsavedResult() {
		// One trial with highlight (1,2), click (3,4), 500 ms and no error, so a saved CSV ends in
		// the row 1;2;3;4;500;OK;S that the overwrite case checks.
		PieTestResults r = new PieTestResults();
		r.increaseIndex();
		r.addType("S");
		r.addXHighlight(1);
		r.addYHighlight(2);
		r.addXClick(3);
		r.addYClick(4);
		r.addTime(500);
		// Replacing the results and clearing the saved flag puts the frame in the state a finished
		// run leaves. The save item is enabled here because no run takes place.
		frame.pt.pieTestResults = r;
		frame.pt.setIsSaved(false);
		frame.miSaveResults.setEnabled(true);
	}

	@Test
	void saveResultsWritesBothFilesIntoTheChosenFolderAndAsksBeforeOverwriting() throws Exception {
		unsavedResult();
		// nanoTime makes the name unique, so a leftover file cannot bring up the overwrite
		// question.
		String name = "pieSaveTest" + System.nanoTime();
		// The absolute path resolves against the working directory, which the chooser is expected
		// to open in.
		File start = new File(name + ".csv").getAbsoluteFile();
		// The finally block deletes both files even when an assertion fails, since they lie
		// outside the temp folder.
		try {
			// a name typed in the chooser's start folder
			CompletableFuture<JFileChooser> chooser = Dialogs.next(JFileChooser.class, c -> {
				// The name has no extension; the files checked below show that .csv and .dat are
				// added to it.
				c.setSelectedFile(new File(c.getCurrentDirectory(), name));
				c.approveSelection();
			});
			// The waiter is armed before the click because the chooser is modal: edt returns only
			// after the chooser is answered and the save has run.
			edt(() -> frame.miSaveResults.doClick());
			get(chooser);
			assertTrue(start.exists());
			assertTrue(new File(name + ".dat").getAbsoluteFile().exists());
			assertTrue(frame.pt.getIsSaved());
			assertFalse(frame.miSaveResults.isEnabled());
		} finally {
			start.delete();
			new File(name + ".dat").getAbsoluteFile().delete();
		}

		// an existing file in another folder: Nein opens the chooser again, which is cancelled
		unsavedResult();
		Path sub = Files.createDirectory(dir.resolve("sub"));
		Files.writeString(sub.resolve("run.csv"), "alt");
		// The three futures form a chain in which each waiter starts only after the previous
		// dialog is answered. This matches the first chooser, the question and the second chooser
		// in order, instead of answering the same chooser twice.
		CompletableFuture<JFileChooser> first = Dialogs.chooser(sub.resolve("run.csv").toFile());
		CompletableFuture<String> question = first.thenCompose(c -> Dialogs.option("Nein"));
		CompletableFuture<JFileChooser> again = question.thenCompose(q -> Dialogs.chooser(null));
		edt(() -> frame.miSaveResults.doClick());
		assertEquals("Soll die Datei run.csv wirklich überschrieben werden?", get(question));
		get(again);
		// Cancelling the second chooser keeps the old content and leaves the result unsaved.
		assertEquals("alt", Files.readString(sub.resolve("run.csv")));
		assertFalse(frame.pt.getIsSaved());

		// closing the question, as Escape does, keeps the file too
		first = Dialogs.chooser(sub.resolve("run.csv").toFile());
		// CLOSED_OPTION is the value a JOptionPane gets when its window is closed; the expected
		// handling is the same as for Nein.
		question = first.thenCompose(c -> Dialogs.option(JOptionPane.CLOSED_OPTION));
		again = question.thenCompose(q -> Dialogs.chooser(null));
		edt(() -> frame.miSaveResults.doClick());
		get(again);
		assertEquals("alt", Files.readString(sub.resolve("run.csv")));

		// Ja overwrites
		first = Dialogs.chooser(sub.resolve("run.csv").toFile());
		question = first.thenCompose(c -> Dialogs.option("Ja"));
		edt(() -> frame.miSaveResults.doClick());
		get(question);
		// endsWith is used because the file starts with a header row.
		assertTrue(Files.readString(sub.resolve("run.csv")).endsWith("1;2;3;4;500;OK;S\n"));
		assertTrue(Files.exists(sub.resolve("run.dat")));
		assertTrue(frame.pt.getIsSaved());
	}

	@Test
	void saveSettingsWritesACfgFileThatLoadsBack() throws Exception {
		CompletableFuture<JFileChooser> chooser = Dialogs.chooser(dir.resolve("profil").toFile());
		edt(() -> frame.miSaveOptions.doClick());
		get(chooser);

		PieConfig read = new PieConfig();
		// A count of 0 is set first, so a matching count afterwards cannot come from the defaults
		// of a new PieConfig.
		read.setNumberOfPies(0);
		read.readConfigFile(dir.resolve("profil.cfg").toString());
		assertEquals(frame.config.getNumberOfPies(), read.getNumberOfPies());
		assertEquals(frame.config.getSequence(), read.getSequence());
	}

	@Test
	void loadSettingsFromAnotherFolderRebuildsThePieAndRefillsTheOptions() throws Exception {
		PieConfig other = new PieConfig();
		other.setNumberOfPies(5);
		other.setPieLabels(new String[] { "a", "b", "c", "d", "e" });
		other.setSequence("5,1");
		// The file lies in a subfolder, so loading has to use the chosen folder and not just the
		// file name.
		Path sub = Files.createDirectory(dir.resolve("profile"));
		other.writeConfigFile(sub.resolve("fuenf.cfg").toString());

		CompletableFuture<JFileChooser> chooser = Dialogs.chooser(sub.resolve("fuenf.cfg").toFile());
		edt(() -> frame.miLoadOptions.doClick());
		get(chooser);

		assertEquals(5, frame.butt.length);
		assertEquals("e", frame.butt[4].pieLabel);
		// The options dialog is expected to be refilled from the loaded file too.
		assertEquals("5,1", frame.po.pCommon.getSequence());
		assertEquals(5, frame.po.pCommon.getNumberOfPies());
		// Puts the shared config back for later tests; the pie itself is not rebuilt here.
		frame.config.readConfigFile("standard.cfg");
	}

	@Test
	void quitWithAnUnsavedResultStaysOpenOnAbbrechen() throws Exception {
		unsavedResult();
		CompletableFuture<String> prompt = Dialogs.option(JOptionPane.CANCEL_OPTION);
		edt(() -> frame.miExit.doClick());
		assertEquals("Ein Ergebnis wurde nicht gespeichert. Soll das Ergebnis jetzt gespeichert werden?", get(prompt));
		// A frame that is still displayable has not been disposed.
		assertTrue(frame.isDisplayable());
		assertFalse(frame.pt.getIsSaved());
	}

	@Test
	void configFilesKeepTheirValuesGetCfgAppendedOnlyWhenMissingAndRefuseOtherClasses() throws Exception {
		PieConfig c = new PieConfig();
		c.setPieHighlightColor(new Color(1, 2, 3));
		c.setPieLabels(new String[] { "x", "y" });
		c.setOrderOfSequence("RS");
		c.setWaitingTime(77);
		c.setRendering(false);
		// Three names cover the extension rule: none is appended to a name already ending in CFG
		// in any case, and .cfg is added after any other ending, such as c.txt becoming c.txt.cfg.
		c.writeConfigFile(dir.resolve("a").toString());
		c.writeConfigFile(dir.resolve("b.CFG").toString());
		c.writeConfigFile(dir.resolve("c.txt").toString());
		assertTrue(Files.exists(dir.resolve("a.cfg")));
		assertTrue(Files.exists(dir.resolve("b.CFG")));
		assertFalse(Files.exists(dir.resolve("b.CFG.cfg")));
		assertTrue(Files.exists(dir.resolve("c.txt.cfg")));

		PieConfig read = new PieConfig();
		read.readConfigFile(dir.resolve("a.cfg").toString());
		assertEquals(new Color(1, 2, 3), read.getPieHighlightColor());
		assertArrayEquals(new String[] { "x", "y" }, read.getPieLabels());
		assertEquals("RS", read.getOrderOfSequence());
		assertEquals(77, read.getWaitingTime());
		assertFalse(read.getRendering());
		// The diameter was never set, so this checks that an untouched default also survives the
		// round trip.
		assertEquals(c.getDiameter(), read.getDiameter());

		File foreign = dir.resolve("fremd.cfg").toFile();
		// A file holding a serialized ArrayList instead of a config: reading it must leave the
		// values loaded before in place.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(foreign))) {
			out.writeObject(new ArrayList<>());
		}
		read.readConfigFile(foreign.getPath());
		assertEquals(new Color(1, 2, 3), read.getPieHighlightColor());
		assertEquals(77, read.getWaitingTime());
	}
}
