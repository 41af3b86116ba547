/*
 * A text field for the test sequence: digits and commas only. PieOptions splits its text at the
 * commas and parses each token as it stands, so its document drops every other character, spaces
 * included, whether typed, pasted or set by setText.
 */
package ObveLor;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PieSequenceField extends JTextField {

	public PieSequenceField(int columns) {
		super(columns);
	}

	// called by the JTextField constructor; every insert goes through this document
	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null)
					super.insertString(offs, str.replaceAll("[^0-9,]", ""), a);
			}
		};
	}
}
