/*
 * Exercises the options dialog of one shared PieFrame. OK applies the fields and rebuilds the pie,
 * Abbrechen restores them, and each invalid field brings its own error box and changes nothing.
 * The fields also filter their input, and the label dialog stores labels or keeps them. Before
 * each test, refill reloads the dialog from the frame's config, so edits made by one test do not
 * reach the next. The text fields sit as static members of PieOptionsCommon and are shared by
 * every dialog instance.
 */
package ObveLor;

import static ObveLor.Dialogs.edt;
import static ObveLor.Dialogs.get;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PieOptionsTest {

	static PieFrame frame;
	/**
	 * Reassigned before each test from the frame's options dialog.
	 */
	PieOptionsCommon common;

	@BeforeAll
	static void openFrame() {
		frame = new PieFrame(35);
	}

	@BeforeEach
	void refill() throws Exception {
		common = frame.po.pCommon;
		// Runs in the event thread because it writes to Swing fields.
		edt(() -> frame.po.loadConfiguration());
	}

	@Test
	void okAppliesTheSettingsAndRebuildsThePie() throws Exception {
		edt(() -> {
			common.setSequence("1,6,2");
			common.setNumberOfPies(6);
			common.setDiameter(100);
			// A valid OK opens no dialog here, so it can run inside the waiting edt call.
			frame.po.bOK.doClick();
		});

		assertEquals(6, frame.butt.length);
		assertEquals(6, frame.piePanel.getComponentCount());
		// The pie's width follows the new diameter of 100.
		assertEquals(202, frame.piePanel.getPreferredSize().width);
		assertEquals("1,6,2", frame.config.getSequence());
		// No labels were set, so the six pieces get the numbers 1 to 6.
		assertArrayEquals(new String[] { "1", "2", "3", "4", "5", "6" }, frame.config.getPieLabels());
		assertEquals("6", frame.butt[5].pieLabel);
	}

	@Test
	void cancelRestoresTheFields() throws Exception {
		String sequence = frame.config.getSequence();
		edt(() -> {
			common.setSequence("4,4");
			frame.po.bCancel.doClick();
		});
		// Both the field and the config are expected to hold the old sequence again.
		assertEquals(sequence, common.getSequence());
		assertEquals(sequence, frame.config.getSequence());
	}

	/**
	 * Each row gives a field key, its text and the expected error message; '' is an empty field.
	 * 12345678901 is larger than an int and must still yield the size message.
	 */
	@ParameterizedTest
	@CsvSource({
		"order,      '',  Bitte geben Sie eine Reihenfolge ein!",
		"sequence,   '',  Bitte geben Sie eine Sequenz ein!",
		"sequence,   '1,9', Die größte Zahl im Sequenzfeld darf nicht größer sein als die Anzahl der Pie-Elemente!",
		"sequence,   '1,12345678901', Die größte Zahl im Sequenzfeld darf nicht größer sein als die Anzahl der Pie-Elemente!",
		"blocks,     '',  Bitte geben Sie in das Feld Wiederholungen mindestens 1 ein!",
		"blocks,     0,   Bitte geben Sie in das Feld Wiederholungen mindestens 1 ein!",
		"diameter,   0,   Bitte geben Sie in das Feld Durchmesser mindestens 1 ein!",
		"pies,       0,   Bitte geben Sie in das Feld Anzahl der Elemente mindestens 1 ein!",
		"waiting,    0,   Bitte geben Sie in das Feld Latenzzeit eine Wartezeit ein!",
	})
	void eachBadFieldGivesItsErrorBoxAndNothingIsApplied(String field, String text, String alert) throws Exception {
		PieButton[] before = frame.butt;
		String sequence = frame.config.getSequence();
		// Maps the row's key onto the static field to fill.
		JTextField f = field.equals("order") ? PieOptionsCommon.orderOfSequenceField
			: field.equals("sequence") ? PieOptionsCommon.sequenceField
			: field.equals("blocks") ? PieOptionsCommon.blocksField
			: field.equals("diameter") ? PieOptionsCommon.diameterField
			: field.equals("pies") ? PieOptionsCommon.numberOfPiesField : PieOptionsCommon.waitingTimeField;
		edt(() -> f.setText(text));

		// The error box is modal, so its waiter is armed first and the click is queued with later;
		// OK_OPTION closes the box.
		CompletableFuture<String> shown = Dialogs.option(JOptionPane.OK_OPTION);
		Dialogs.later(() -> frame.po.bOK.doClick());
		assertEquals(alert, get(shown));

		// Waits for the rest of the click handling. The array check compares references, so
		// equality means the pie was not rebuilt.
		edt(() -> {});
		assertEquals(before, frame.butt);
		assertEquals(sequence, frame.config.getSequence());
	}

	@Test
	void fieldsKeepOutWhatTheirReadersCannotTake() throws Exception {
		edt(() -> {
			// Each text mixes allowed and other characters. The filters leave 123, 1,42 and SRS:
			// lowercase s and r are dropped as well.
			PieOptionsCommon.blocksField.setText("1a 2-3");
			PieOptionsCommon.sequenceField.setText("1, 4;x2");
			PieOptionsCommon.orderOfSequenceField.setText("SRxsr S");
			frame.ptp.tAge.setText("");
			// replaceSelection goes through the same document as typing, so the age field drops
			// the letter too.
			frame.ptp.tAge.replaceSelection("3z1");
		});
		assertEquals("123", PieOptionsCommon.blocksField.getText());
		assertEquals("1,42", PieOptionsCommon.sequenceField.getText());
		assertEquals("SRS", PieOptionsCommon.orderOfSequenceField.getText());
		assertEquals("31", frame.ptp.tAge.getText());
	}

	@Test
	void labelDialogStoresTheLabelsOnOk() throws Exception {
		JTextField pies = PieOptionsCommon.numberOfPiesField;
		// The KeyEvent is handed straight to the field's listeners; a typed digit is expected to
		// turn the status red.
		KeyEvent typed = new KeyEvent(pies, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '3');
		edt(() -> {
			for (KeyListener k : pies.getKeyListeners())
				k.keyTyped(typed);
		});
		assertEquals(Color.RED, PieOptionsCommon.lStatusText.getForeground());
		// Three pieces give the label dialog three fields.
		edt(() -> common.setNumberOfPies(3));

		Dialogs.later(() -> PieOptionsCommon.labelButton.doClick());
		Dialogs.shown(PieLabel.class, l -> {
			assertEquals(3, l.descriptionField.length);
			l.descriptionField[0].setText("Start");
			l.bOK.doClick();
		});
		edt(() -> {});

		// Only the first label changed; the others keep their numbers.
		assertArrayEquals(new String[] { "Start", "2", "3" }, common.getPieButtonLabels());
		assertEquals("Button-Beschriftung aktuell", PieOptionsCommon.lStatusText.getText());
		assertEquals(Color.DARK_GRAY, PieOptionsCommon.lStatusText.getForeground());
	}

	@Test
	void labelDialogEmptiesOnLeerenAndKeepsTheLabelsOnAbbrechen() throws Exception {
		Dialogs.later(() -> PieOptionsCommon.labelButton.doClick());
		Dialogs.shown(PieLabel.class, l -> {
			// Leeren empties the fields, but Abbrechen discards that, so label 2 stays.
			l.bReset.doClick();
			assertEquals("", l.descriptionField[1].getText());
			l.bCancel.doClick();
		});
		edt(() -> {});
		assertEquals("2", common.getPieButtonLabels()[1]);
	}
}
