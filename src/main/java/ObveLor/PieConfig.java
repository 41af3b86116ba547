/*
 * Holds the pie application's settings (colours, pie count and diameter, labels, sequence strings,
 * block count, waiting time and antialiasing) and saves or loads them as one Java serialization
 * stream. The constructor loads standard.cfg right away, so a new instance starts with whatever
 * that file holds. The stream carries no field names, so readConfigFile must read the values in
 * exactly the order and with exactly the types that writeConfigFile writes them. The getters and
 * setters only return and assign fields, with no checks.
 */
package ObveLor;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class PieConfig {

  Color pClickColor,pColor, pLineColor, pBgColor, pFontColor, pHighlightColor;
  int pDiameter, pNumberOfPies;
  String[] pLabels;
  String pSequence;
  String pOrderOfSequence;
  int pBlocks;
  int pWaitingTime;
  boolean pRendering; //antialiased (true) or not (false)

  /**
   * If standard.cfg is missing or unreadable, the error is only printed. The fields then keep
   * their Java defaults (null, 0, false), or the values read before the failure.
   */
  public PieConfig() {
    //Default - Werte laden
    readConfigFile("standard.cfg");
   
  }

  //Getter-Methoden
  public Color getPieClickColor() {
    return pClickColor;
  }

  public Color getPieColor() {
    return pColor;
  }

  public Color getPieLineColor() {
    return pLineColor;
  }

  public Color getPieBgColor() {
    return pBgColor;
  }

  public Color getPieFontColor() {
      return pFontColor;
  }
  
  public Color getPieHighlightColor() {
    return pHighlightColor;
  }
  

  public int getNumberOfPies() {
    return pNumberOfPies;
  }

  public int getDiameter() {
    return pDiameter;
  }

  /**
   * Returns the array itself, so the caller's changes to its elements reach this config.
   */
  public String[] getPieLabels() {
    return pLabels;
  }

//Setter-Methoden
  public void setPieClickColor(Color color) {
    pClickColor=color;
  }

  public void setPieColor(Color color) {
    pColor = color;
  }

  public void setPieLineColor(Color color) {
    pLineColor = color;
  }


  public void setPieBgColor(Color color) {
    pBgColor = color;
  }

  public void setPieFontColor(Color color) {
      pFontColor = color;
  }
  
  public void setPieHighlightColor(Color color) {
        pHighlightColor = color;
  }
  
  
  public void setNumberOfPies(int number) {
    pNumberOfPies = number;
  }

  public void setDiameter(int diameter) {
    pDiameter = diameter;
  }

  /**
   * Stores the caller's array reference, not a copy.
   */
  public void setPieLabels(String[] labels) {
    pLabels=labels;
  }

  public void setSequence(String sequence){
    pSequence = sequence;
  }

  public String getSequence() {
    return pSequence;
  }
 
   public void setOrderOfSequence(String order){
    pOrderOfSequence = order;
  }

  public String getOrderOfSequence() {
    return pOrderOfSequence;
  }
    
  public int getBlocks() {
    return pBlocks;
  }

  public void setBlocks(int blocks) {
    pBlocks = blocks;
  }

  public void setWaitingTime(int waitingtime){
   pWaitingTime = waitingtime;
  }

  public int getWaitingTime() {
    return pWaitingTime;
  }
  
    public void setRendering(boolean render){
   pRendering  = render;
  }

  public boolean getRendering() {
    return pRendering;
  }

  //Schreibe Config-Datei
  public void writeConfigFile(String filename) {

   // Splits the name at dots and appends .cfg unless the last part is cfg in any letter case; for
   // example "pies" becomes "pies.cfg", "my.CFG" stays as it is, and "data.txt" becomes
   // "data.txt.cfg".
   ArrayList tokens = new ArrayList();
   StringTokenizer tokenizer = new StringTokenizer(filename,".");
   while (tokenizer.hasMoreTokens()) {
       tokens.add(tokenizer.nextToken());
   }

   if (!(tokens.get(tokens.size()-1).toString().toUpperCase()).equals("CFG"))
	  filename+=".cfg";

    //File anlegen
    try (FileOutputStream ostream = new FileOutputStream(filename)) {
      // Writes six colours, then the pie count and diameter as ints, the label array, the
      // sequence, the block count, the order string, the waiting time and the rendering flag;
      // readConfigFile depends on exactly this order.
      ObjectOutputStream out = new ObjectOutputStream(ostream);
      //Informationen schreiben
      out.writeObject(pClickColor);
      out.writeObject(pColor);
      out.writeObject(pLineColor);
      out.writeObject(pBgColor);
      out.writeObject(pFontColor);
      out.writeObject(pHighlightColor);
      out.writeInt(pNumberOfPies);
      out.writeInt(pDiameter);
      out.writeObject(pLabels);
      out.writeObject(pSequence);
      out.writeInt(pBlocks);
      out.writeObject(pOrderOfSequence);
      out.writeInt(pWaitingTime);
      out.writeBoolean(pRendering);
      // Flush pushes the buffered object data to the file, which is needed because only the
      // underlying stream is closed.
      out.flush();
    } catch (Exception e) {
      // Any failure is only printed and the caller is not told; a file created before the error
      // may remain on disk.
      e.printStackTrace();
    }
  }
  //Lese Config-Datei
  public void readConfigFile(String filename) {
 
    //File öffnen
    try (FileInputStream istream = new FileInputStream(filename)) {
      ObjectInputStream in = new ObjectInputStream(istream);
      // Allows only String, Color and the listed colour classes and packages, and !* rejects every
      // other class. A file holding other objects therefore fails with an exception instead of
      // creating them. The labels' String array passes because arrays are checked by their element
      // type.
      in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
          "java.lang.String;java.awt.Color;java.awt.SystemColor;"
          + "javax.swing.plaf.ColorUIResource;java.awt.color.*;!*"));
      //Informationen lesen
      pClickColor=(Color) in.readObject();
      pColor = (Color) in.readObject();
      pLineColor = (Color) in.readObject();
      pBgColor = (Color) in.readObject();
      pFontColor = (Color) in.readObject();
      pHighlightColor = (Color) in.readObject();
      // Primitives are read with readInt and readBoolean at the same places they were written
      // between the objects; a wrong order or type makes the read fail or yield wrong values.
      pNumberOfPies = in.readInt();
      pDiameter = in.readInt();
      pLabels =(String[]) in.readObject();
      pSequence = (String) in.readObject();
      pBlocks = in.readInt();
      pOrderOfSequence = (String) in.readObject();
      pWaitingTime = in.readInt();
      pRendering  = in.readBoolean();     
    } catch (Exception e) {
      // On failure, the fields assigned before the error keep their new values and the rest keep
      // their earlier ones.
      e.printStackTrace();
    }
  }
}
