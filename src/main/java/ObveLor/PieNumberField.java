/*
 * A text field that takes digits only. Its document drops every other character, so typing,
 * pasting and setText all end in text that Integer.parseInt can read (or in an empty field).
 */
package ObveLor;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PieNumberField extends JTextField {

	public PieNumberField(int columns) {
		super(columns);
	}

	// called by the JTextField constructor; every insert goes through this document
	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null)
					super.insertString(offs, str.replaceAll("[^0-9]", ""), a);
			}
		};
	}
}
