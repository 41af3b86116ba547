/*
 * Builds the design options panel, where the user picks six colors through color-chooser dialogs
 * and switches rendering on or off with a checkbox. The constructor wires one listener to each
 * color button and lays out title, separator and label–button rows in an inner grid panel. Each
 * listener builds its modal dialog once; pressing a button loads the stored color into the
 * chooser, and OK writes the chosen color back to the static field and to the button's background.
 * The getters and setters give the rest of the program access to the same static colors and the
 * checkbox state.
 */
package ObveLor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/*************************************
 * Erstellt die Design-Optionen      *
 **************************************/
public class PieOptionsDesign extends JPanel {
  /**
   * All components and colors are static, so every instance shares them; each new instance
   * registers one more listener on the same buttons and adds the same components to the shared
   * inner panel again.
   */
  static JSeparator sep1 = new JSeparator();
  static JLabel title = new JLabel("Farbe & Rendering");
  static JPanel tmpPanel = new JPanel();
  /**
   * These colors stay null until a setter or an OK in a color dialog assigns them.
   */
  static Color cClickColor, cColor, cLineColor, cBgColor, cFontColor, cHighlightColor;
  static JLabel lClickColor = new JLabel("Button gedrückt:");
  static JLabel lColor = new JLabel("Button normal:");
  static JLabel lHighlightColor = new JLabel("Button hervorgehoben:");
  static JLabel lLineColor = new JLabel("Trennlinie:");
  static JLabel lBgColor = new JLabel("Hintergrund:");
  static JLabel lFontColor = new JLabel("Schrift:");
  static JLabel lRendering = new JLabel("Rendering");
  static JButton bClickColor = new JButton(" ");
  static JButton bColor = new JButton(" ");
  static JButton bHighlightColor = new JButton(" ");
  static JButton bLineColor = new JButton(" ");
  static JButton bBgColor = new JButton(" ");
  static JButton bFontColor = new JButton(" ");
  static JCheckBox cbRendering = new JCheckBox();
  static GridBagLayout gbl = new GridBagLayout();
  static GridBagConstraints gbc = new GridBagConstraints();
  PieFrame pieFrame;
  static FlowLayout layout = new FlowLayout();

  public PieOptionsDesign(PieFrame pf) {
    // Must be set before the listeners are built below, because their constructors pass this frame
    // as the owner of their dialogs.
    this.pieFrame = pf;
    // LEADING alignment keeps the inner grid at its preferred size against the leading edge
    // instead of centring it.
    layout.setAlignment(FlowLayout.LEADING);
    setLayout(layout);
    // All labels, buttons and the checkbox live in this inner grid panel; only the panel itself is
    // added to this one.
    tmpPanel.setLayout(gbl);

    // Farbwahlen
    bClickColor.addActionListener(new ClickColorListener());
    // Each listener constructor creates its chooser dialog right away, so all six dialogs exist
    // once the constructor finishes.
    bColor.addActionListener(new ColorListener());
    bHighlightColor.addActionListener(new HighlightColorListener());
    bLineColor.addActionListener(new LineColorListener());
    bBgColor.addActionListener(new BgColorListener());
    bFontColor.addActionListener(new FontColorListener());

    // ToolTipps
    bClickColor.setToolTipText("Buttonfarbe auswählen (gedrückt)");
    bColor.setToolTipText("Buttonfarbe auswählen (normal)");
    bHighlightColor.setToolTipText("Buttonfarbe auswählen (hervorgehoben)");
    bLineColor.setToolTipText("Trennlinienfarbe auswählen");
    bBgColor.setToolTipText("Hintergrundfarbe auswählen");
    bFontColor.setToolTipText("Schriftfarbe auswählen");
    cbRendering.setToolTipText("Rendering an/aus");

    // Cursor Symbol
    bClickColor.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    bColor.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    bHighlightColor.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    bLineColor.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    bBgColor.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    bFontColor.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    // Layout
    title.setFont(new Font("Times-Roman", Font.BOLD, 16));
    // One constraints object is reused for every add; GridBagLayout copies the constraints when a
    // component is added, so later changes leave earlier components untouched.
    gbc.insets = new Insets(20, 0, 10, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // REMAINDER ends the row after the title, so the title sits alone on the first row.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    tmpPanel.add(title, gbc);
    gbc.anchor = GridBagConstraints.NORTH;
    // Horizontal fill stretches the separator across the full grid width on its own row.
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 0, 10, 0);
    tmpPanel.add(sep1, gbc);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    // Each color row follows the same pattern: label with width 1, a strut, then the button with
    // REMAINDER to close the row.
    tmpPanel.add(lClickColor, gbc);
    // Added without constraints, the strut gets default GridBagConstraints and forms a 10-pixel
    // gap column between label and button.
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // No fill, so the button keeps its preferred size instead of stretching with the column.
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(bClickColor, gbc);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    tmpPanel.add(lColor, gbc);
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(bColor, gbc);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    tmpPanel.add(lHighlightColor, gbc);
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(bHighlightColor, gbc);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    tmpPanel.add(lLineColor, gbc);
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(bLineColor, gbc);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    tmpPanel.add(lBgColor, gbc);
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(bBgColor, gbc);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    tmpPanel.add(lFontColor, gbc);
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(bFontColor, gbc);
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 0, 10, 0);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    // The 20-pixel top inset sets the rendering row apart from the color rows; the label still
    // carries the horizontal fill set just above.
    gbc.insets = new Insets(20, 0, 0, 0);
    tmpPanel.add(lRendering, gbc);
    tmpPanel.add(Box.createHorizontalStrut(10));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    tmpPanel.add(cbRendering, gbc);
    add(tmpPanel);
  }

  /***********************
   * Get und Set Methoden *
   ***********************/
  public Color getClickColor() {
    // Returns null if no color has been assigned yet.
    return cClickColor;
  }

  /**
   * Every setter stores the color and paints it as the button background, so the button shows the
   * current value as a swatch.
   */
  public void setClickColor(Color color) {
    cClickColor = color;
    bClickColor.setBackground(color);
  }

  public Color getColor() {
    return cColor;
  }

  public void setColor(Color color) {
    cColor = color;
    bColor.setBackground(color);
  }

  public Color getHighlightColor() {
    return cHighlightColor;
  }

  public void setHighlightColor(Color color) {
    cHighlightColor = color;
    bHighlightColor.setBackground(color);
  }

  public Color getLineColor() {
    return cLineColor;
  }

  public void setLineColor(Color color) {
    cLineColor = color;
    bLineColor.setBackground(color);
  }

  public Color getBgColor() {
    return cBgColor;
  }

  public void setBgColor(Color color) {
    cBgColor = color;
    bBgColor.setBackground(color);
  }

  public Color getFontColor() {
    return cFontColor;
  }

  public void setFontColor(Color color) {
    cFontColor = color;
    bFontColor.setBackground(color);
  }

  /**
   * Not cached in a field: the checkbox state is read at the moment of the call.
   */
  public boolean getRendering() {
    return cbRendering.isSelected();
  }

  public void setRendering(boolean rendering) {
    // Only changes the checkbox; the state is read back from it by getRendering.
    cbRendering.setSelected(rendering);
  }

  /********************
   * Farbwahlfenster   *
   *******************/

  // Farbwahlfenster fuer Button gedrueckt
  class ClickColorListener implements ActionListener {
    /**
     * Built once in the constructor and shown again on every click, together with its single
     * chooser.
     */
    JDialog dialog;
    JColorChooser chooser = new JColorChooser();

    public ClickColorListener() {
      // The dialog is modal; the OK listener copies the chooser's color, and the null cancel
      // listener means Cancel leaves the stored color and button unchanged.
      dialog = JColorChooser.createDialog(pieFrame, "Button gedrückt", true, chooser,
              new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                  bClickColor.setBackground(chooser.getColor());
                  // Writes the static field directly, which has the same effect as setClickColor.
                  PieOptionsDesign.cClickColor = chooser.getColor();
                }
              }, null);
    }

    public void actionPerformed(ActionEvent event) {
      // Loads the stored color first, so the dialog opens on the current value instead of the
      // chooser's last selection.
      chooser.setColor(getClickColor());
      // Because the dialog is modal, this call returns only after the dialog is closed.
      dialog.show();
    }
  }

  // Farbwahlfenster fuer Button normal
  class ColorListener implements ActionListener {
    /**
     * Same scheme as ClickColorListener, for the normal button color.
     */
    JDialog dialog;
    JColorChooser chooser = new JColorChooser();

    public ColorListener() {
      dialog = JColorChooser.createDialog(pieFrame, "Button normal", true, chooser,
              new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                  bColor.setBackground(chooser.getColor());
                  // OK stores the chosen color in cColor.
                  PieOptionsDesign.cColor = chooser.getColor();
                }
              }, null);
    }

    public void actionPerformed(ActionEvent event) {
      // Opens on the stored normal color.
      chooser.setColor(getColor());
      dialog.show();
    }
  }

  // Farbwahlfenster fuer Trennlinie
  class LineColorListener implements ActionListener {
    /**
     * Same scheme, for the separator line color.
     */
    JDialog dialog;
    JColorChooser chooser = new JColorChooser();

    public LineColorListener() {
      dialog = JColorChooser.createDialog(pieFrame, "Trennlinie", true, chooser,
              new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                  bLineColor.setBackground(chooser.getColor());
                  PieOptionsDesign.cLineColor = chooser.getColor();
                }
              }, null);
    }

    public void actionPerformed(ActionEvent event) {
      // Opens on the stored line color.
      chooser.setColor(getLineColor());
      dialog.show();
    }
  }

  // Farbwahlfenster fuer Hintergrund
  class BgColorListener implements ActionListener {
    /**
     * Same scheme, for the background color.
     */
    JDialog dialog;
    JColorChooser chooser = new JColorChooser();

    public BgColorListener() {
      dialog = JColorChooser.createDialog(pieFrame, "Hintergrund", true, chooser,
              new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                  bBgColor.setBackground(chooser.getColor());
                  PieOptionsDesign.cBgColor = chooser.getColor();
                }
              }, null);
    }

    public void actionPerformed(ActionEvent event) {
      // Opens on the stored background color.
      chooser.setColor(getBgColor());
      dialog.show();
    }
  }

  // Farbwahlfenster fuer Schrift
  class FontColorListener implements ActionListener {
    /**
     * Same scheme, for the font color.
     */
    JDialog dialog;
    JColorChooser chooser = new JColorChooser();

    public FontColorListener() {
      dialog = JColorChooser.createDialog(pieFrame, "Schrift", true, chooser,
              new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                  bFontColor.setBackground(chooser.getColor());
                  PieOptionsDesign.cFontColor = chooser.getColor();
                }
              }, null);
    }

    public void actionPerformed(ActionEvent event) {
      // Opens on the stored font color.
      chooser.setColor(getFontColor());
      dialog.show();
    }
  }

  // Farbwahlfenster fuer Button hervorgehoben
  class HighlightColorListener implements ActionListener {
    /**
     * Same scheme, for the highlighted button color.
     */
    JDialog dialog;
    JColorChooser chooser = new JColorChooser();

    public HighlightColorListener() {
      dialog = JColorChooser.createDialog(pieFrame, "Button hervorgehoben", true, chooser,
              new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                  bHighlightColor.setBackground(chooser.getColor());
                  PieOptionsDesign.cHighlightColor = chooser.getColor();
                }
              }, null);
    }

    public void actionPerformed(ActionEvent event) {
      // Opens on the stored highlight color.
      chooser.setColor(getHighlightColor());
      dialog.show();
    }
  }

}
