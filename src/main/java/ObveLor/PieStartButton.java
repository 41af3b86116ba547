/*
 * Draws the little round button that starts a test run. PieFrame puts it alone on the glass pane,
 * whose GridBagLayout centres it; the glass pane also spans the menu bar, so its centre lies
 * mHeight/2 above the centre of the pie. The button is therefore mHeight pixels taller than its
 * circle and draws the circle in its lower part, which puts the circle on the pie's centre. Only a
 * press inside the circle counts.
 */
package ObveLor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.geom.Ellipse2D;

import javax.swing.JButton;

public class PieStartButton extends JButton {

/**
 * Diameter of the circle in pixels, and the height of the menu bar above the content pane.
 */
private int size = 20, menuHeight;

    public PieStartButton(String label, int mHeight) {
        super(label);
        menuHeight = mHeight;
        setContentAreaFilled(false);
        setBorderPainted(false);
        setToolTipText("Test starten");
        setPreferredSize(new Dimension(size + 1, size + 1 + menuHeight));
    }

    /** Zeichnet den Kreis unterhalb des freien Bereichs in Menuehoehe */
    protected void paintComponent(Graphics g) {
        g.setColor(getModel().isArmed() ? Color.GRAY : Color.DARK_GRAY);
        g.fillOval(0, menuHeight, size, size);
        g.setColor(Color.BLACK);
        g.drawOval(0, menuHeight, size, size);
    }

    /** Nur der Kreis ist anklickbar */
    public boolean contains(int x, int y) {
        return new Ellipse2D.Float(0, menuHeight, size, size).contains(x, y);
    }
}
