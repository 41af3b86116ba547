/*
 * Shows a short German help text on the menus and the course of a test in a dialog owned by the
 * PieFrame, which centres it on the screen before showing it; OK closes it.
 */
package ObveLor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The class PieHelp is a child class of JDialog used for
 * showing the help text.
 */
public class PieHelp extends JDialog implements ActionListener {
	JButton bOK = new JButton("OK");
	JPanel buttonpane = new JPanel();
	JTextArea text = new JTextArea(
		"Datei\n"
		+ "  Beenden: schließt das Programm. Ist ein Ergebnis nicht gespeichert,\n"
		+ "  wird vorher gefragt.\n"
		+ "\n"
		+ "Test\n"
		+ "  Starten: öffnet die Personendaten (Alter, Geschlecht, PC-Erfahrung).\n"
		+ "  Nach OK erscheint in der Mitte des Kreises ein runder Knopf; sein Klick\n"
		+ "  startet den Test. Die Elemente werden nacheinander hervorgehoben, die\n"
		+ "  Testperson klickt jeweils das hervorgehobene Element an. Ein Klick\n"
		+ "  daneben wird als Fehler (missed) gezählt.\n"
		+ "  Abbrechen: bricht den laufenden Test ab.\n"
		+ "  Ergebnisse speichern: schreibt NAME.csv (eine Zeile je Durchgang:\n"
		+ "  Positionen, Zeit, OK/missed, Typ) und NAME.dat (Personendaten und\n"
		+ "  Einstellungen) in den gewählten Ordner. Am Ende eines Tests wird das\n"
		+ "  Speichern auch angeboten.\n"
		+ "\n"
		+ "Einstellungen\n"
		+ "  Laden / Speichern: liest oder schreibt eine Konfigurationsdatei (*.cfg).\n"
		+ "  Ändern:\n"
		+ "  Sequenz = Nummern der Elemente, durch Komma getrennt (1,4,2,...)\n"
		+ "  Reihenfolge = S (angegebene Sequenz) und R (Zufallssequenz), z.B. SRRS\n"
		+ "  Wiederholungen = wie oft jede Sequenz je S und R läuft\n"
		+ "  Durchmesser = Größe des Kreises in Pixel\n"
		+ "  Anzahl der Elemente = Zahl der Kreissegmente\n"
		+ "  Latenzzeit = Mindestzeit je Durchgang in Millisekunden\n"
		+ "  Unter Darstellung stehen Farben und Rendering; Ansehen/Ändern\n"
		+ "  beschriftet die Elemente.\n");

	/** Sets up the help text in a new dialog.
	 * @param f PieFrame object which will be parent of this dialog.
	 */
	public PieHelp(PieFrame f) {
		super(f);
		setTitle("Hilfe");
		text.setEditable(false);
		bOK.setToolTipText("Hilfe schließen");
		bOK.addActionListener(this);
		buttonpane.add(bOK);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		getContentPane().add(buttonpane, BorderLayout.SOUTH);
		setSize(600, 400);
	}

	/** Puts the dialog in the middle of the screen. */
	public void center() {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
	}

	/** The method actionPerformed is used for ActionListening.
	 * @param e The ActionEvent to be recognized.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bOK) {
			this.dispose();
		}
	}
}
