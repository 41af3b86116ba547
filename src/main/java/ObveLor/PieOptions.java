/*
 * Builds a settings dialog over a PieFrame with two tabs, a general-settings panel and a design
 * panel, and fills both from a PieConfig when created. Pressing OK runs every check on the general
 * fields, with one error box per failed check, and fits the label array to the element count. Only
 * when no check failed does it copy all panel values into the PieConfig, rebuild the pie in the
 * frame and dispose. Cancel refills the panels from the unchanged PieConfig and disposes. The
 * PieConfig is the caller's own object, so writing to it here is what applies the settings.
 */
package ObveLor;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PieOptions extends JDialog implements ActionListener {
	JPanel basicPanel = new JPanel();
	JTabbedPane tpOptions = new JTabbedPane();
	PieOptionsCommon pCommon;
	PieOptionsDesign pDesign;
	JPanel buttonPanel = new JPanel();
	JButton bOK = new JButton("OK");
	JButton bCancel = new JButton("Abbrechen");
	/**
	 * Caller's configuration object; read when filling the panels, written only after an OK press
	 * with no failed check.
	 */
	PieConfig configOpt;
	PieFrame pf;
	
	// membervariables needed for manipulating buttonlabels:
	int noOfElements;
	/**
	 * temp is the label array currently held by the general panel; newPieButtonLabels is that
	 * array fitted to the element count.
	 */
	String[] temp, newPieButtonLabels;
	
	// other membervariables:
	String sequence;
	/**
	 * Highest number found in the sequence field, compared against the element count.
	 */
	int biggest;
	/**
	 * Cleared at the start of each OK press; any failed check sets it, and while it is set nothing
	 * is applied and the dialog stays open.
	 */
	boolean problem = false;
	
	public PieOptions(PieConfig c, PieFrame f) { 
		super(f);
		
		// initiate PieOptionsCommon and PieOptionsDesign, necessary here due to pf-reference:
		pCommon = new PieOptionsCommon(f);
		pDesign = new PieOptionsDesign(f);
	
		
		setTitle("Einstellungen ändern");
		
		// set pf and configOpt:
		configOpt = c; pf = f;
		
		bOK.setToolTipText("Änderungen übernehmen und schließen");
		bCancel.setToolTipText("Änderungen verwerfen und schließen");
		
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		
		// A CardLayout holding a single card, so the tabbed pane fills the whole panel.
		basicPanel.setLayout(new CardLayout());
		
		tpOptions.add("Allgemein", pCommon);
		tpOptions.add("Darstellung", pDesign);
		tpOptions.setToolTipTextAt(0, "Allgemeine Testeinstellungen");
		tpOptions.setToolTipTextAt(1, "Farbeinstellungen und Rendering");
		bOK.addActionListener(this);
		bCancel.addActionListener(this);
	
		basicPanel.add("OptionsPanel", tpOptions);
		
		
		// buttonPanel erzeugen und Buttons anordnen:
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		
		buttonPanel.setLayout(gbl);
		// OK is added with default constraints before the insets change, so only Cancel gets the
		// 5-pixel left gap; GridBagLayout keeps its own copy of the constraints for each add.
		buttonPanel.add(bOK, gbc);
		gbc.insets = new Insets(0,5,0,0);
		buttonPanel.add(bCancel, gbc);
		
		// basicPanel zum Container hinzufügen
		cp.add(basicPanel, BorderLayout.NORTH);
		cp.add(buttonPanel, BorderLayout.SOUTH);
		
		// initiate Panels with values from PieConfig:
		pCommon.setSequence(configOpt.getSequence());
		pCommon.setOrderOfSequence(configOpt.getOrderOfSequence());
		pCommon.setBlocks(configOpt.getBlocks());
		pCommon.setDiameter(configOpt.getDiameter());
		pCommon.setNumberOfPies(configOpt.getNumberOfPies());
		pCommon.setWaitingTime(configOpt.getWaitingTime());
		pCommon.setPieButtonLabels(configOpt.getPieLabels());
		
		pDesign.setClickColor(configOpt.getPieClickColor());
		pDesign.setColor(configOpt.getPieColor());
		pDesign.setBgColor(configOpt.getPieBgColor());
		pDesign.setFontColor(configOpt.getPieFontColor());
		pDesign.setHighlightColor(configOpt.getPieHighlightColor());
		pDesign.setLineColor(configOpt.getPieLineColor());
		pDesign.setRendering(configOpt.getRendering());
	}
	
	/**
	 * Both buttons report here, and the source is told apart by reference. All checks run even
	 * after one fails, so several error boxes can appear in a row.
	 */
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == bOK) {
			problem = false;
			
			// check common settings:
			if (pCommon.getOrderOfSequence().equals("")) {
				showAlert("Bitte geben Sie eine Reihenfolge ein!");
				problem = true;
			}
			
			sequence = pCommon.getSequence();
			
			// Splits the sequence on commas and parses each token as an int, e.g. "1,4,2" gives
			// {1,4,2}. Tokens are passed to Integer.parseInt as they are, without trimming.
			StringTokenizer t = new StringTokenizer(sequence, ",");
			int[] numbers = new int[t.countTokens()];
			int j = 0;
			while (t.hasMoreTokens()) {
				try {
					numbers[j] = Integer.parseInt(t.nextToken());
				}
				// The field holds only digits and commas, so a token that fails is too large for
				// an int and thus larger than any element count.
				catch (NumberFormatException exc) {
					numbers[j] = Integer.MAX_VALUE;
				}
				j++;
			}
			
			// Zero tokens, e.g. from empty text or ",,", means no sequence was entered.
			if (numbers.length == 0) {
				showAlert("Bitte geben Sie eine Sequenz ein!");
				problem = true;
			}
			
			// With an empty array numbers[0] throws, and the catch leaves biggest as it was; that
			// case was already flagged just above.
			try {
				// get highest number for sequence
				biggest = numbers[0];
				for (int i = 1; i < numbers.length; i++)
					if (numbers[i] > biggest) 
						biggest = numbers[i];
			}
			catch (IndexOutOfBoundsException exc) {} 
				
			
			// No sequence number may exceed the element count, e.g. sequence 1,4,7 with 5 elements
			// gives biggest 7 > 5 and fails. A count of 0 is left out here because it gets its own
			// message below.
			if (pCommon.getNumberOfPies() < biggest && pCommon.getNumberOfPies() > 0) {
				showAlert("Die größte Zahl im Sequenzfeld darf nicht größer sein als die Anzahl der Pie-Elemente!");
				problem = true;
			}
			
			// getBlocks parses the field text and throws NumberFormatException on empty or
			// non-numeric text, so that case gets the same message as a value below 1.
			try {
				if (pCommon.getBlocks() < 1) {
					showAlert("Bitte geben Sie in das Feld Wiederholungen mindestens 1 ein!");
					problem = true;
				}
			}
			catch (NumberFormatException exc) {
				showAlert("Bitte geben Sie in das Feld Wiederholungen mindestens 1 ein!");
				problem = true;
			}
			
			// Only exactly 0 is rejected here; the same try/catch pattern covers unparsable text.
			try {
				if (pCommon.getDiameter() == 0) {
					showAlert("Bitte geben Sie in das Feld Durchmesser mindestens 1 ein!");
					problem = true;
				}
			}
			catch (NumberFormatException exc) {
				showAlert("Bitte geben Sie in das Feld Durchmesser mindestens 1 ein!");
				problem = true;
			}
			
			// getNumberOfPies already turns unparsable text into 0, so bad input reaches the == 0
			// branch.
			try {
				if (pCommon.getNumberOfPies() == 0) {
					showAlert("Bitte geben Sie in das Feld Anzahl der Elemente mindestens 1 ein!");
					problem = true;
				}
			}
			catch (NumberFormatException exc) {
				showAlert("Bitte geben Sie in das Feld Anzahl der Elemente mindestens 1 ein!");
				problem = true;
			}
			
			try {
				if (pCommon.getWaitingTime() == 0) {
					showAlert("Bitte geben Sie in das Feld Latenzzeit eine Wartezeit ein!");
					problem = true;
				}
			}
			catch (NumberFormatException exc) {
				showAlert("Bitte geben Sie in das Feld Latenzzeit eine Wartezeit ein!");
				problem = true;
			}

			
			// update pieButtonLabels	
			temp = pCommon.getPieButtonLabels();
			noOfElements = pCommon.getNumberOfPies();
			// New slots start as empty strings, then existing labels are copied up to the shorter
			// length: 8 labels with 5 elements keep labels 0 to 4, and 3 labels with 5 elements
			// give those 3 plus two empty strings.
			newPieButtonLabels = new String[noOfElements];
			
			for (int i = 0; i < newPieButtonLabels.length; i++) {
				newPieButtonLabels[i] = "";
			}
			
			if (noOfElements >= temp.length) {
				for (int i = 0; i < temp.length; i++) {
					newPieButtonLabels[i] = temp[i];
				}
			}
			else {
				for (int i = 0; i < noOfElements; i++) {
					newPieButtonLabels[i] = temp[i];
				}
			}
			
			// only if everything is ok, shall we proceed:
			if (!problem) {
				// if everything is ok, apply settings (common):
				pCommon.setPieButtonLabels(newPieButtonLabels);
				// The fitted labels were handed to the panel just before, so the
				// getPieButtonLabels call below stores the fitted array in the PieConfig.
				configOpt.setSequence(pCommon.getSequence());
				configOpt.setOrderOfSequence(pCommon.getOrderOfSequence());
				configOpt.setBlocks(pCommon.getBlocks());
				configOpt.setDiameter(pCommon.getDiameter());
				configOpt.setNumberOfPies(pCommon.getNumberOfPies());
				configOpt.setWaitingTime(pCommon.getWaitingTime());
				configOpt.setPieLabels(pCommon.getPieButtonLabels());
				
				// apply settings (design):
				configOpt.setPieClickColor(pDesign.getClickColor());
				configOpt.setPieColor(pDesign.getColor());
				configOpt.setPieBgColor(pDesign.getBgColor());
				configOpt.setPieFontColor(pDesign.getFontColor());
				configOpt.setPieHighlightColor(pDesign.getHighlightColor());
				configOpt.setPieLineColor(pDesign.getLineColor());
				configOpt.setRendering(pDesign.getRendering());
				
				// destroy pie and create new:
				pf.hidePie();
				// The old pie is hidden and destroyed before the new one is created, so the new
				// one is built from the PieConfig values written above.
				pf.destroyPie();
				pf.createPie();
				pf.showPie();
				
				// Marks the frame's layout stale and lays it out again so the rebuilt pie is
				// placed.
				pf.invalidate();
				pf.validate();
				
				// and get out of here:
				dispose();
			}
		} // end of if bOK
		
		// The panels keep their field text after dispose, so refilling them from the PieConfig
		// means this dialog shows the saved values if it is shown again.
		if (ae.getSource() == bCancel) {
			this.loadConfiguration();
			dispose();
		}
	}
	
	/**
	 * Copies every PieConfig value into the two panels, the same steps the constructor runs.
	 */
	public void loadConfiguration() {
		// initiate Panels with values from PieConfig:
		pCommon.setSequence(configOpt.getSequence());
		pCommon.setOrderOfSequence(configOpt.getOrderOfSequence());
		pCommon.setBlocks(configOpt.getBlocks());
		pCommon.setDiameter(configOpt.getDiameter());
		pCommon.setNumberOfPies(configOpt.getNumberOfPies());
		pCommon.setWaitingTime(configOpt.getWaitingTime());
		pCommon.setPieButtonLabels(configOpt.getPieLabels());
		
		pDesign.setClickColor(configOpt.getPieClickColor());
		pDesign.setColor(configOpt.getPieColor());
		pDesign.setBgColor(configOpt.getPieBgColor());
		pDesign.setFontColor(configOpt.getPieFontColor());
		pDesign.setHighlightColor(configOpt.getPieHighlightColor());
		pDesign.setLineColor(configOpt.getPieLineColor());
		pDesign.setRendering(configOpt.getRendering());
	}
	
	/**
	 * A null parent centres the box on the screen. The message dialog blocks until dismissed, so
	 * the alerts from several failed checks appear one after another.
	 */
	public void showAlert(String alert) {
		JOptionPane.showMessageDialog(null, alert, "Fehlerhafte Eingabe", JOptionPane.ERROR_MESSAGE);
	}
}
