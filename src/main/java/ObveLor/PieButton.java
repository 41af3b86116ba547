/*
 * Draws one slice of a circular pie menu as a clickable Swing button. The constructor works out
 * all geometry once, from the radius, the slice count and this slice's 1-based index.
 * paintComponent fills the slice and centres its label, paintBorder outlines it, and contains
 * limits clicks to the same pie shape. Each button is sized to the whole circle, so slices 1 to
 * elementQuant with equal radius together cover it.
 */
package ObveLor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;

public class PieButton extends JButton {

/**
 * Slice geometry in pixels inside the button: pointOne and pointThree are the rim ends of the
 * slice, pointTwo is the centre and pointText is the label anchor, while startAngle and arcAngle
 * are the Arc2D start and signed extent in degrees.
 */
private int radius, elementQuant, elementNo,
        pointOneX, pointOneY,
        pointTwoX, pointTwoY,
        pointThreeX, pointThreeY,
        startAngle, arcAngle, 
        pointTextX, pointTextY;
/**
 * Hit-test shape, built lazily by contains.
 */
private Arc2D arc;
Color clickCol;
public Color pieCol;
Color lineCol, fontCol;
String pieLabel;
boolean pieRendering;
    
    public PieButton(String label, int rad, int elquant, int elno, Color ccol, Color pcol, Color lcol, Color fcol, boolean rend) {     
        this.clickCol=ccol;
        this.pieCol=pcol;
        this.lineCol=lcol;
        this.fontCol=fcol;
        this.pieLabel=label;
        this.pieRendering=rend;
        
        
        setContentAreaFilled(false);
        radius=rad;
        elementQuant=elquant;
        elementNo=elno;

        // The circle's bounding box starts at 1,1, so a 1-pixel margin on every side keeps the
        // outline inside the button.
        setBounds(0 , 0, 2*radius+2, 2*radius+2);
        
       
        // berechne die Endpunkte der umschließenden Linie
        pointOneX = (int)(radius+1+radius*Math.sin(2*Math.PI/elementQuant*(elementNo-1)));
        pointOneY = (int)(radius+1-radius*Math.cos(2*Math.PI/elementQuant*(elementNo-1)));
        
        // Angles run clockwise from north, and slice k spans (k-1)/n to k/n of a turn; with 4
        // slices, slice 1 runs from the top point (radius+1, 1) to the right point (2*radius+1,
        // radius+1).
        pointTwoX= radius+1;
        pointTwoY= radius+1;
                
        pointThreeX = (int)(radius+1+radius*Math.sin(2*Math.PI/elementQuant*(elementNo)));
        pointThreeY = (int)(radius+1-radius*Math.cos(2*Math.PI/elementQuant*(elementNo)));

        // berechne die Position für das Label der Pie
        pointTextX = (int)(radius+1+(radius/2)*Math.sin(2*Math.PI/(elementQuant*2)*(elementNo*2-1)));
        // The label sits at half the radius on the slice's middle angle, (2k-1)/(2n) of a turn;
        // with 4 slices, slice 1 gets 45 degrees, toward the upper right.
        pointTextY = (int)(radius+1-(radius/2)*Math.cos(2*Math.PI/(elementQuant*2)*(elementNo*2-1)));

        //berechne den Startwinkel mit 0 Grad nach Norden (90 Grad bei Java)
        //und berechne den Bogenwinkel         
        startAngle=Math.round(90-(elementNo-1)*(360/(float)elementQuant));
        // The extent is the difference of two rounded angles and is negative, so the arc runs
        // clockwise; with 4 slices, slice 1 gets start 90 and extent -90. Because the end of slice
        // k and the start of slice k+1 are both round(90-k*360/n), neighbouring slices meet
        // exactly.
        arcAngle=Math.round(90-(elementNo*(360/(float)elementQuant)))-Math.round(90-(elementNo-1)*(360/(float)elementQuant)); 
    }
    
    /** Zeichnet Bogen und Text des PieButton, beim Klick in der Klickfarbe */
    protected void paintComponent(Graphics g){
        Graphics2D g2D=(Graphics2D)g;
        if (pieRendering)
	  g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	
        // Armed means the mouse is pressed over the button, so the click colour shows only while
        // it is held.
        if (getModel().isArmed())
            g2D.setColor(clickCol);
        else
            g2D.setColor(pieCol);

        g2D.fillArc(1,1,2*radius,2*radius,startAngle,arcAngle);     
        
        g2D.setColor(fontCol);
        Font font = g2D.getFont();
        FontRenderContext frc = g2D.getFontRenderContext();
        Rectangle2D bounds = font.getStringBounds(pieLabel, frc);
        // drawString takes a baseline position, so shifting x back by half the string width and y
        // down by half its height roughly centres the text on pointText.
        g2D.drawString(pieLabel,(int) (pointTextX-bounds.getWidth()/2),(int) (pointTextY+bounds.getHeight()/2)); 
        
        super.paintComponent(g2D);
}
    
    /** Zeichnet die Umrandung des PieButton */
    protected void paintBorder(Graphics g){
        g.setColor(lineCol);      
        // The polyline goes rim end, centre, other rim end, which draws both straight edges;
        // drawArc then adds the curved edge with the same angles as the fill.
        int[] xPos = new int[]{pointOneX,pointTwoX,pointThreeX};
        int[] yPos = new int[] {pointOneY,pointTwoY,pointThreeY};
        
        //Zeichnet die Linien vom Bogenende zum Mittelpunkt und weiter zum anderen Bogenende, dann den Bogen
	g.drawPolyline(xPos,yPos,3);
        g.drawArc(1,1,2*radius,2*radius,startAngle,arcAngle);
        
    }
	
    /** Berechnet Bereich des Buttons in dem auf ihn geklickt werden kann */    
    public boolean contains(int x, int y) {
        // Rebuilds the pie-shaped Arc2D when none exists or when its bounds differ from the
        // component's, so clicks in the button's corners outside the slice are rejected.
        if (arc == null || !arc.getBounds().equals(getBounds())) {
            arc = new Arc2D.Float(1,1,2*radius,2*radius,startAngle,arcAngle,Arc2D.PIE);
        }                       
	return arc.contains(x, y);
    }   
}
