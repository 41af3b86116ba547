/*
 * A text field for the order of the blocks: the letters S (given sequence) and R (random
 * sequence) only. Its document drops every other character, whether typed, pasted or set by
 * setText.
 */
package ObveLor;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PieSequenceOrderField extends JTextField {

	public PieSequenceOrderField(int columns) {
		super(columns);
	}

	// called by the JTextField constructor; every insert goes through this document
	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null)
					super.insertString(offs, str.replaceAll("[^SR]", ""), a);
			}
		};
	}
}
