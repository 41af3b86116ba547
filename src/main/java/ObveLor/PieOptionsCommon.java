/*
 * Builds the panel of general test settings: sequence, order, repetitions, diameter, element
 * count, waiting time, a button that opens the label dialog, and a status line. The rows sit in a
 * grid panel placed in a leading-aligned flow layout. Numeric getters parse the field text each
 * time they are called, so the dialog meets parse errors only when it reads a value; only the
 * element count turns bad text into 0. Typing in the element-count field marks the labels as
 * outdated, and closing the modal label dialog marks them current again. Widgets, the grid panel
 * and the layout helpers are static, so all instances share the same components and field text.
 */
package ObveLor;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class PieOptionsCommon extends JPanel implements ActionListener, KeyListener {
	/**
	 * Static: every instance works on these same objects, and each constructor call repeats the
	 * setup on them.
	 */
	static JSeparator sep1 = new JSeparator();
	static JLabel title = new JLabel("Test-Einstellungen");
	static JLabel lSequence = new JLabel("Sequenz:");
	static JLabel lOrderOfSequence = new JLabel("Reihenfolge:");
	static JLabel lBlocks = new JLabel("Wiederholungen:");
	static JLabel lDiameter = new JLabel("Durchmesser:");
	static JLabel lDiameterUnit = new JLabel("Pixel");
	static JLabel lNumberOfPies = new JLabel("Anzahl der Elemente:");
	static JLabel lNumberOfPiesUnit = new JLabel("Stück");
	static JLabel lWaitingTime = new JLabel("Latenzzeit:");
	static JLabel lWaitingTimeUnit = new JLabel("Millisekunden");
	static JLabel lLabel = new JLabel("Beschriftung:");
	static JLabel lStatus = new JLabel("Status:");
	static JLabel lStatusText = new JLabel();
	static PieSequenceField sequenceField = new PieSequenceField(20);
	static PieSequenceOrderField orderOfSequenceField = new PieSequenceOrderField(20);
	static PieNumberField blocksField = new PieNumberField(5);
	static PieNumberField diameterField = new PieNumberField(5);
	static PieNumberField numberOfPiesField = new PieNumberField(5);
	static PieNumberField waitingTimeField = new PieNumberField(5);
	static JButton labelButton = new JButton("Ansehen/Ändern");
	
	// standard fuer GridBag-Layout
	static GridBagLayout gbl = new GridBagLayout();
	/**
	 * One constraints object is changed between adds; GridBagLayout stores a copy on each add, so
	 * later changes never move components already placed.
	 */
	static GridBagConstraints gbc = new GridBagConstraints();
	
	// objects needed for the layout:
	static JPanel tmpPanel = new JPanel();
	static FlowLayout layout = new FlowLayout();
	
	// membervariables for PieLabel:
	public String[] sNewPieButtonLabels, sPieButtonLabels;
	PieLabel pieLabel;
	boolean inscribe = false;
	
	// reference to the owning frame:
	PieFrame pieFrame;

	
	public PieOptionsCommon(PieFrame pf) {
		// we need to talk to this
		pieFrame = pf;
		
		labelButton.addActionListener(this);
		
		// Leading alignment keeps the grid at its preferred size at the left instead of centring
		// it.
		layout.setAlignment(FlowLayout.LEADING);
		setLayout(layout);
		tmpPanel.setLayout(gbl);
		
		sequenceField.setToolTipText("Zahlenreihe, durch Komma getrennt (1,4,2,...)");
		orderOfSequenceField.setToolTipText("S=angegebene Sequenz; R=Zufallssequenz (SRRSS...)");
		blocksField.setToolTipText("Anzahl der Wiederholungen pro Sequenz (je R und S)");
		diameterField.setToolTipText("Durchmesser des Kreises in Pixel");
		numberOfPiesField.setToolTipText("Anzahl der Pie-Buttons");
		waitingTimeField.setToolTipText("Latenzzeit in Millisekunden");
		labelButton.setToolTipText("Beschriftung der Pie-Buttons ansehen/ändern");
		
		title.setFont(new Font("Times-Roman", Font.BOLD, 16));
		gbc.insets = new Insets(20,0,10,0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// REMAINDER ends the row, so the title and the separator below it each take a full row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		tmpPanel.add(title, gbc);
		gbc.anchor = GridBagConstraints.NORTH;
		// HORIZONTAL fill stretches the separator across the grid width.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0,0,10,0);
		tmpPanel.add(sep1, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lSequence, gbc);
		// The strut is added without constraints, so it gets GridBagLayout defaults and forms a
		// 10-pixel gap cell between label and field.
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		// Fill goes back to NONE so fields keep their set column width, and it stays that way for
		// all later rows.
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(sequenceField, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lOrderOfSequence, gbc);
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(orderOfSequenceField, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lBlocks, gbc);
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(blocksField, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lDiameter, gbc);
		tmpPanel.add(Box.createHorizontalStrut(10));
		// The diameter field keeps width 1 so the unit label that ends the row sits next to it;
		// the same is done for element count and waiting time.
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(diameterField, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(0,5,0,0);
		tmpPanel.add(lDiameterUnit, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lNumberOfPies, gbc);
		// Only the element-count field is watched, since that count decides how many labels are
		// needed.
		numberOfPiesField.addKeyListener(this);
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(numberOfPiesField, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(0,5,0,0);
		tmpPanel.add(lNumberOfPiesUnit, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lWaitingTime, gbc);
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(waitingTimeField, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(0,5,0,0);
		tmpPanel.add(lWaitingTimeUnit, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lLabel, gbc);
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(labelButton, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0,0,0,0);
		tmpPanel.add(lStatus, gbc);
		tmpPanel.add(Box.createHorizontalStrut(10));
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		tmpPanel.add(lStatusText, gbc);
		
		add(tmpPanel);
		
		// Starts in the current state, gray text.
		setStatusText("Button-Beschriftung aktuell");
		setStatusTextColor(Color.DARK_GRAY);
	}
	
	/**
	 * The dialog is modal, so show() returns only once it is closed; then the status is reset to
	 * current.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == labelButton) {
			pieLabel = new PieLabel(this, pieFrame);
			pieLabel.setModal(true);
			pieLabel.show();
			
			setStatusText("Button-Beschriftung aktuell");
			setStatusTextColor(Color.DARK_GRAY);
		}
	}
	
	// this gets triggered when a key is typed in the number-of-elements field:
	public void keyTyped(KeyEvent arg0) {
		// inform the user that our button labels are outdated
		setStatusText("Button-Beschriftung nicht aktuell");
		// Text and colour are set together; the red state lasts until the label dialog has been
		// opened and closed.
		setStatusTextColor(Color.RED);
	}
	
	public void keyPressed(KeyEvent arg0) {} // we don't need this here, but it must be implemented
	public void keyReleased(KeyEvent arg0) {} // same here
	
	public String getSequence() {
		return sequenceField.getText();
	}
	
	public void setSequence(String s) {
		sequenceField.setText(s);
	}
	
	public String getOrderOfSequence() {
		return orderOfSequenceField.getText();
	}
	
	public void setOrderOfSequence(String os) {
		orderOfSequenceField.setText(os);
	}

	/**
	 * Throws NumberFormatException on empty or non-numeric text; PieOptions catches it and reports
	 * the field. The same holds for getDiameter and getWaitingTime.
	 */
	public int getBlocks() {
		return Integer.parseInt(blocksField.getText());
	}
	
	public void setBlocks(int b) {
		blocksField.setText(Integer.toString(b));
	}
	
	public int getDiameter() {
		return Integer.parseInt(diameterField.getText());
	}
	
	public void setDiameter(int d) {
		diameterField.setText(Integer.toString(d));
	}

	/**
	 * Unparsable or empty text returns 0, e.g. "" gives 0, which PieOptions reports as a missing
	 * element count.
	 */
	public int getNumberOfPies() {
		try { return Integer.parseInt(numberOfPiesField.getText()); }
		catch (NumberFormatException e) { return 0; }
	}
	
	public void setNumberOfPies(int np) {
		numberOfPiesField.setText(Integer.toString(np));
	}

	public int getWaitingTime() {
		return Integer.parseInt(waitingTimeField.getText());
	}
	
	public void setWaitingTime(int wt) {
		waitingTimeField.setText(Integer.toString(wt));
	}
	
	public void setStatusText(String st) {
		lStatusText.setText(st);
	}
	
	public void setStatusTextColor(Color c) {
		lStatusText.setForeground(c);
	}
	
	/**
	 * Stores the array itself without copying, so later changes to that array show up here too.
	 */
	public void setPieButtonLabels(String[] pbl) {
		sPieButtonLabels = pbl;
	}
	
	public String[] getPieButtonLabels() {
		return sPieButtonLabels;
	}
}
