/*
 * Collects a test participant's age, gender and PC experience (1–5 on a slider) in a child dialog
 * of the PieFrame. On OK it builds a German plain-text report from those answers plus the current
 * settings in pieTest.pieConfig, and hands it to pieTest.setMetaData. Slider change events keep
 * sWert and the explanation label in step, and the OK handler later reads sWert. Cancel resets the
 * test and restores the frame's menu items, while Reset only clears this dialog's own fields.
 */
package ObveLor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PieTestPerson extends JDialog implements ActionListener, ChangeListener{
 JSeparator sep1 = new JSeparator();
 JLabel title = new JLabel("Personendaten");
 JLabel lGender = new JLabel("Geschlecht:");
 JLabel lAge = new JLabel("Alter:");
 JLabel lExperience = new JLabel("PC-Erfahrung: ");
 JLabel lDeclaration = new JLabel("    (keine)");
 JButton bOK = new JButton("OK");
 JButton bCancel = new JButton("Abbrechen");
 JButton bReset = new JButton("Zurücksetzen");
 PieNumberField tAge = new PieNumberField(3);
 JRadioButton rGender1 = new JRadioButton("m", false);
 JRadioButton rGender2 = new JRadioButton("w", false);
 /**
  * rGender3 has no text and is never added to a panel; because it shares bg1 with the two visible
  * buttons, selecting it deselects both m and w.
  */
 JRadioButton rGender3 = new JRadioButton();
 ButtonGroup bg1 = new ButtonGroup();
 /**
  * Range 1 to 5, starting at 1; each step is mapped to a German experience word both in
  * stateChanged and in actionPerformed.
  */
 JSlider slider = new JSlider(JSlider.HORIZONTAL, 1, 5, 1);
 /**
  * Last slider value seen by stateChanged; it stays 0 until the slider fires its first change, and
  * the OK handler reports 0 as "keine Angabe".
  */
 int sWert;
 JPanel buttonpane = new JPanel();
 JPanel aussenPanel = new JPanel();
 GridBagLayout gbl = new GridBagLayout();
 /**
  * One constraints object is reused for every add; GridBagLayout copies it on each add, so each
  * component keeps the values set just before it. Values not reassigned, such as fill and insets,
  * carry over to the following rows.
  */
 GridBagConstraints gbc = new GridBagConstraints();
 JPanel tmpPanel = new JPanel();

 FlowLayout layout = new FlowLayout();
 PieTest pieTest;
 PieFrame pieFrame;

 public PieTestPerson(PieFrame pf, PieTest pt) {
 super(pf);
 pieTest = pt;
 this.pieFrame = pf;

 layout.setAlignment(FlowLayout.LEADING);
 this.getContentPane().setLayout(layout);
 tmpPanel.setLayout(gbl);

 this.setSize(350,300);
 this.setTitle("Personendaten eingeben");
 tAge.setToolTipText("Alter eingeben");
 rGender1.setToolTipText("Geschlecht: männlich");
 rGender2.setToolTipText("Geschlecht: weiblich");
 slider.setToolTipText("PC-Erfahrung auswählen (1=keine; 2=sehr viel, )");
 bOK.setToolTipText("Eingaben übernehmen und Test starten");
 bCancel.setToolTipText("Eingaben verwerfen und schließen");
 bReset.setToolTipText("Eingabefelder leeren");

 bg1.add(rGender1);
 bg1.add(rGender2);
 bg1.add(rGender3);

 slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
 slider.setMajorTickSpacing(1);
 slider.setPaintTicks(true);
 slider.setSnapToTicks(true);
 slider.setPaintLabels(true);

 slider.addChangeListener(this);

 //Title
 title.setFont(new Font("Times-Roman", Font.BOLD, 16));
 gbc.insets = new Insets(20,0,10,0);
 gbc.anchor = GridBagConstraints.NORTHWEST;
 // REMAINDER ends the current grid row, so the next component starts a new line.
 gbc.gridwidth = GridBagConstraints.REMAINDER;
 tmpPanel.add(title,gbc);

 gbc.anchor = GridBagConstraints.NORTH;
 gbc.fill = GridBagConstraints.HORIZONTAL;
 gbc.insets = new Insets(0,0,10,0);
 tmpPanel.add(sep1,gbc);

 //Alter
 gbc.anchor = GridBagConstraints.WEST;
 gbc.gridwidth = 1;
 gbc.insets = new Insets(0,0,10,0);
 tmpPanel.add(lAge,gbc);

 // Added without constraints, so the strut takes GridBagLayout's defaults and fills its own cell
 // as a gap between label and field.
 tmpPanel.add(Box.createHorizontalStrut(10));

 gbc.gridwidth = GridBagConstraints.REMAINDER;
 gbc.fill = GridBagConstraints.NONE;
 tmpPanel.add(tAge,gbc);

 //Geschlecht
 gbc.anchor = GridBagConstraints.WEST;
 gbc.gridwidth = 1;
 gbc.insets = new Insets(0,0,10,0);
 tmpPanel.add(lGender,gbc);
 tmpPanel.add(Box.createHorizontalStrut(10));

 gbc.gridwidth = 1;
 gbc.fill = GridBagConstraints.NONE;
 tmpPanel.add(rGender1,gbc);
 tmpPanel.add(Box.createHorizontalStrut(10));
 gbc.gridwidth = GridBagConstraints.REMAINDER;
 gbc.fill = GridBagConstraints.NONE;
 tmpPanel.add(rGender2,gbc);

 //PC Erfahrung
 gbc.anchor = GridBagConstraints.WEST;
 gbc.gridwidth = 1;
 gbc.insets = new Insets(0,0,0,0);
 tmpPanel.add(lExperience,gbc);
 tmpPanel.add(Box.createHorizontalStrut(10));
 gbc.gridwidth = GridBagConstraints.REMAINDER;
 gbc.fill = GridBagConstraints.NONE;
 tmpPanel.add(slider,gbc);

 //PC Erfahrung Erklärung
 gbc.anchor = GridBagConstraints.WEST;
 gbc.gridwidth = 1;
 gbc.insets = new Insets(0,0,0,0);
 // Sits in the row below the slider under the label column; stateChanged rewrites its text as the
 // slider moves.
 tmpPanel.add(lDeclaration,gbc);

 //Button
 bOK.addActionListener(this);
 bCancel.addActionListener(this);
 bReset.addActionListener(this);
 buttonpane.add(bOK);
 buttonpane.add(bCancel);
 buttonpane.add(bReset);

 aussenPanel.add(tmpPanel);

 this.getContentPane().setLayout(new BorderLayout());
 this.getContentPane().add(buttonpane, BorderLayout.SOUTH);
 // The form panel goes to the WEST region at its preferred size, with the three buttons along the
 // bottom.
 this.getContentPane().add(aussenPanel, BorderLayout.WEST);
 }

	public void actionPerformed(ActionEvent e) {

	 if (e.getSource() == this.bOK) {
	 String gnd;
	 if (rGender1.isSelected())
	 gnd = "männlich";
	 else if (rGender2.isSelected())
	 gnd = "weiblich";
	 else
	 gnd = "keine Angabe";

	 // An empty field is reported as "keine Angabe"; any other text is copied into the report as
	 // typed.
	 String ag = tAge.getText();
	 if(ag.equals(""))
	 ag = "keine Angabe";

	 // The slider value is turned into text before matching, e.g. sWert 3 gives "3" and then
	 // "normal".
	 String exp = Integer.toString(sWert);
	 if (exp.equals("0"))
	 exp = "keine Angabe";
	 else if (exp.equals("1"))
	 exp = "keine";
	 else if (exp.equals("2"))
	 exp = "wenig";
	 else if (exp.equals("3"))
	 exp = "normal";
	 else if (exp.equals("4"))
	 exp = "viel";
	 else if (exp.equals("5"))
	 exp = "sehr viel";

	 Date date = new Date();
	 // Day.month.year followed by hour and minute in angle brackets.
	 SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy <HH:mm>");
	 // Each label is padded with spaces so the values line up in one column; a blank line
	 // separates the participant section from the settings.
	 String confData = "Datum des Tests:            " + formatter.format(date) + "\n\n" + "Geschlecht:                 " + gnd + "\n" + "Alter:                      " + ag + "\n" + "PC-Erfahrung:               " + exp + "\n\n";

	 //Test settings
	 confData += "Sequenz:                    " + pieTest.pieConfig.getSequence() + "\n" +
	 "Reihenfolge:                " + pieTest.pieConfig.getOrderOfSequence() + "\n" +
	 "Wiederholungen:             " + pieTest.pieConfig.getBlocks() + "\n" +
	 "Durchmesse:                 " + pieTest.pieConfig.getDiameter() + "\n" +
	 "Elementanzahl:              " + pieTest.pieConfig.getNumberOfPies() + "\n" +
	 "Latenzzeit:                 " + pieTest.pieConfig.getWaitingTime() + "\n" +
	 "Beschriftung:               ";

	 // Each label is written in brackets followed by a space, e.g. labels A and B give "[A] [B] ".
	 String[] tmpPieLabels = pieTest.pieConfig.getPieLabels();
	 for(int i = 0; i < tmpPieLabels.length; i++)
	 confData += "[" + tmpPieLabels[i] + "] ";

	 confData += "\n\n";

	 //Colour settings
	 Color c1 = pieTest.pieConfig.getPieClickColor();
	 Color c2 = pieTest.pieConfig.getPieColor();
	 Color c3 = pieTest.pieConfig.getPieHighlightColor();
	 Color c4 = pieTest.pieConfig.getPieLineColor();
	 Color c5 = pieTest.pieConfig.getPieBgColor();
	 Color c6 = pieTest.pieConfig.getPieFontColor();

	 // Each colour is written as its red, green and blue components, e.g. pure red gives [255, 0,
	 // 0]; alpha is not written.
	 confData += "Farbe Button gedrückt:      [" + c1.getRed() + ", " + c1.getGreen() + ", " + c1.getBlue() + "]\n" +
	 "Farbe Button normal:        [" + c2.getRed() + ", " + c2.getGreen() + ", " + c2.getBlue() + "]\n" +
	 "Farbe Button hervorgehoben: [" + c3.getRed() + ", " + c3.getGreen() + ", " + c3.getBlue() + "]\n" +
	 "Farbe Trennlinie:           [" + c4.getRed() + ", " + c4.getGreen() + ", " + c4.getBlue() + "]\n" +
	 "Farbe Hintergrund           [" + c5.getRed() + ", " + c5.getGreen() + ", " + c5.getBlue() + "]\n" +
	 "Farbe Schrift:              [" + c6.getRed() + ", " + c6.getGreen() + ", " + c6.getBlue() + "]\n\n" +
	 "Rendering:                  ";


	 if(pieTest.pieConfig.getRendering())
	 confData += "ja\n";
	 else
	 confData += "nein\n";

	 // The finished report is passed to pieTest before the dialog closes.
	 pieTest.setMetaData(confData);

	 // Shows the frame's shared glass component, then disposes this dialog.
	 PieFrame.glass.setVisible(true);
	 this.dispose();

	 } else if (e.getSource() == this.bCancel) {
	 // Cancel resets the test and restores the idle menu state: Stop disabled, while Start and the
	 // load, save and edit options items are enabled again.
	 pieTest.reset();
	 pieFrame.miStop.setEnabled(false);
	 pieFrame.miStart.setEnabled(true);
	 pieFrame.miLoadOptions.setEnabled(true);
	 pieFrame.miSaveOptions.setEnabled(true);
	 pieFrame.miEditOptions.setEnabled(true);
	 this.dispose();
	 } else if (e.getSource() == this.bReset) {
	 this.reset();
	 }
	 }

 /**
 * Updates the experience description label when the slider value changes.
 *
 */
 public void stateChanged(ChangeEvent event) {
 // The value is read from the slider field; each label text matches the word the OK handler writes
 // for the same value.
 sWert = slider.getValue();
 if (sWert == 1) {
 lDeclaration.setText("    (keine)");
 } else if (sWert == 2) {
 lDeclaration.setText("    (wenig)");
 } else if (sWert == 3) {
 lDeclaration.setText("    (normal)");
 } else if (sWert == 4) {
 lDeclaration.setText("    (viel)");
 } else if (sWert == 5) {
 lDeclaration.setText("    (sehr viel)");
 }
 }

 /**
  * Clears the form: the gender choice goes to the hidden rGender3, age is emptied, and the slider
  * returns to 1. Setting the slider fires stateChanged only if the value actually changes, which
  * then updates sWert and the label.
  */
 public void reset() {
 if (rGender1.isSelected() || rGender2.isSelected())
 rGender3.setSelected(true);
 tAge.setText("");
 slider.setValue(1);
 }
}
