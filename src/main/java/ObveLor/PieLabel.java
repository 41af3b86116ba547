/*
 * Shows a dialog with one text field per pie button, filled from the current labels of a
 * PieOptionsCommon, and writes the edited labels back when OK is pressed. The field rows sit in a
 * scrollable panel, with OK, Cancel and Reset buttons below them.
 */
package ObveLor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/** The class PieLabel is a child class of JDialog used for
 * labelling the buttons in this manner.
 */
public class PieLabel extends JDialog implements ActionListener {
    JButton bOK = new JButton("OK"); //Namen erzeugen
	JButton bCancel = new JButton("Abbrechen");
	JButton bReset = new JButton("Leeren");
	JPanel buttonpane = new JPanel();
	JPanel scrollePanel = new JPanel();
	/**
	 * Static, so every PieLabel dialog shares these objects; the constructor therefore clears
	 * tmpPanel before adding its rows.
	 */
	static GridBagLayout gbl = new GridBagLayout();
	static GridBagConstraints gbc = new GridBagConstraints();
	static JPanel tmpPanel = new JPanel();
	static FlowLayout layout = new FlowLayout();
	PieOptionsCommon poc;
	int noOfElements;
	JLabel[] buttonLabel;
	JTextField[] descriptionField;
    String[] temp;
	JLabel[] space;
	
	
	/** Sets up the labels of the buttons in a new dialog.
	 * @param p PieOptionsCommon object needed for label management.
	 * @param f PieFrame object which will be parent of this dialog.
	 */
	public PieLabel(PieOptionsCommon p, PieFrame f) {
		super(f);
		// Without this, rows left from an earlier dialog would remain in the shared panel.
		tmpPanel.removeAll();
		buttonpane.removeAll();
		poc = p;

		layout.setAlignment(FlowLayout.LEADING);//Layout Manager
		scrollePanel.setLayout(layout);
		tmpPanel.setLayout(gbl);
		setSize(400, 350);                           //Frame-Groesse
		setTitle("Buttonbeschriftungen");
		noOfElements = poc.getNumberOfPies();
		buttonLabel = new JLabel[noOfElements];
		descriptionField = new JTextField[noOfElements];
		space = new JLabel[noOfElements];
		//dialog fuer Beschriftung Buttons
		for (int i = 0; i < noOfElements; i++)
		{
			// Each row is a label, a strut, a text field, a strut and a blank spacer label; the
			// spacer's REMAINDER width ends the row, so the next label starts a new one.
			buttonLabel[i] = new JLabel("Button " + (i + 1) + ":");
			gbc.anchor = GridBagConstraints.WEST;
			gbc.gridwidth = 1;
			gbc.insets = new Insets(2, 0, 2, 0);
			tmpPanel.add(buttonLabel[i], gbc);
			descriptionField[i] = new JTextField(15);
			descriptionField[i].setToolTipText("Beschriftung für Pie-Button " + (i + 1));
			tmpPanel.add(Box.createHorizontalStrut(10));
			gbc.gridwidth = 1;
			gbc.fill = GridBagConstraints.NONE;
			tmpPanel.add(descriptionField[i], gbc);
			space[i] = new JLabel("                             ");
			tmpPanel.add(Box.createHorizontalStrut(10));
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.fill = GridBagConstraints.NONE;
			tmpPanel.add(space[i], gbc);
		}
		temp = poc.getPieButtonLabels();
		// Copies only as many labels as both arrays hold; for example, 4 fields and 6 stored
		// labels fill all 4 fields, while 6 fields and 4 labels leave the last 2 empty.
		if (noOfElements >= temp.length)
		{
			for (int i = 0; i < temp.length; i++)
			{
				descriptionField[i].setText(temp[i]);
			}
		}
		else
		{
			for (int i = 0; i < noOfElements; i++)
			{
				descriptionField[i].setText(temp[i]);
			}
		}
		bOK.addActionListener(this);
		bCancel.addActionListener(this);
		bReset.addActionListener(this);
		bOK.setToolTipText("Eingaben übernehmen und schließen");
		bCancel.setToolTipText("Eingaben verwerfen und schließen");
		bReset.setToolTipText("Eingabefelder leeren");
		buttonpane.add(bOK);
		buttonpane.add(bCancel);
		buttonpane.add(bReset);
		scrollePanel.add(tmpPanel);
		JScrollPane scrollPane = new JScrollPane(scrollePanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		getContentPane().setLayout(new BorderLayout());    // BorderLayout-Manager
		getContentPane().add(buttonpane, BorderLayout.SOUTH); // pane unten
		getContentPane().add(scrollPane, BorderLayout.WEST); // pane links
	}

	/** The method actionPerformed is used for ActionListening.
	 * @param e The ActionEvent to be recognized.
	 */
	public void actionPerformed(ActionEvent e)
	{
	    if (e.getSource() == bOK)
	    {
		    // The new array always has one entry per field, including empty strings, whatever the
		    // length of the labels stored before.
		    String[] tmpPieButtonLabels = new String[noOfElements];
		    for(int i=0; i<noOfElements; i++) 
		    {
			    tmpPieButtonLabels[i]=descriptionField[i].getText();  //dynamisches Array bauen
		    }
		    poc.setPieButtonLabels(tmpPieButtonLabels);
		    this.dispose();
		    return;
		}
		if (e.getSource() == bCancel)
		{
			// Cancel closes without writing anything back, so the stored labels stay unchanged.
			this.dispose();
		}
		else if (e.getSource() == bReset)
		{
			// Reset only empties the fields; the dialog stays open and nothing is stored until OK.
			for (int i = 0; i < noOfElements; i++)
			{
				descriptionField[i].setText("");
			}
		    return;
		}

	}
}

//ENDE CLASS PIELABEL
