/*
 * Runs one test: it highlights the button given by the current sequence entry, waits for the
 * matching click, records coordinates, times and errors, and moves on. Callers must call
 * setMetaData, then init, which builds sequence, order and results, and then start, which
 * highlights the first button. Each click is reported through setPressedButton and mousePressed,
 * which advance position until it reaches last. Then reset stops input, the menus are re-enabled,
 * and the user is asked on a separate thread whether to save.
 */
package ObveLor;

import java.awt.Color;

import javax.swing.JOptionPane;

/**********************************
 * Fuehrt den Test durch          *
 **********************************/
public class PieTest extends Thread {
  PieFrame pieFrame;
  PieConfig pieConfig;
  PieSequence pieSequence;
  PieOrder pieOrder;
  PieTestResults pieTestResults;
  /**
   * position indexes the current entry in the sequence; last is the sequence size, where the test
   * ends.
   */
  int position, last;
  Color highlightColor, normalColor;
  long startTime;
  /**
   * pressedButton and buttNo start at -1 so no click matches before a button is highlighted.
   */
  int waitingTime, pressedButton, buttNo;
  String metaData;
  boolean pieTestAlive;
  boolean isSaved;

  // Konstruktor
  public PieTest(PieFrame frame, PieConfig config) {
    this.pieFrame = frame;
    this.pieConfig = config;
    metaData = "";
    pieTestAlive = false;
    // Starts as true, so a frame with no finished test has nothing unsaved.
    isSaved = true; // Simuliere gespeichert
  }

  /*************************************
   * Thread Methode                    *
   ************************************/

  public void start() {
    // Overrides Thread.start and calls highlightButton directly on the caller's thread; run is not
    // overridden.
    highlightButton();
  }

  /*************************************
   * Markiert Buttons fuer den Test    *
   **************************************/
  public void highlightButton() {
    // Ende des Tests erreicht ?
    if (position != last) {	// Nein -> regulaere Schritte
      // Behandle naechsten Index
      pieTestResults.increaseIndex();
      // The type is taken from pieOrder at the same position as the button index.
      pieTestResults.addType(getType());
      // Hebe Button an entsprechender Stelle hervor
      setButtNo();
      // buttNo was just set from the sequence, so this refers to the button for the current
      // position.
      pieFrame.butt[buttNo].repaint();
      pieFrame.butt[buttNo].pieCol = highlightColor;
      pieFrame.butt[buttNo].repaint();
      // Reaction time is measured from this moment, after the highlight color is set.
      setStartTime();

      // Stores the frame's current pointer coordinates at the moment of highlighting.
      pieTestResults.addXHighlight(pieFrame.xCoord);
      pieTestResults.addYHighlight(pieFrame.yCoord);
    } else {	// Ja -> Dateneingabe durch User nicht mehr erwuenscht

      // Reached when position equals last, including at once when the sequence is empty.
      reset();        // Refresh Buttons, reset booleans u.s.w.
      pieFrame.miStop.setEnabled(false);
      pieFrame.miStart.setEnabled(true);
      pieFrame.miSaveResults.setEnabled(true);  // reaktiviere alle Menuepunkte
      pieFrame.miEditOptions.setEnabled(true);
      pieFrame.miLoadOptions.setEnabled(true);
      pieFrame.miSaveOptions.setEnabled(true);

      // Stays false until setIsSaved marks the result as saved.
      isSaved = false;	// Ergebnis nicht gespeichert

      // Starte Thread, um das Ergebnis eventuell zu speichern
      Thread tr2 = new Thread() {
        // Runs on its own thread so highlightButton returns without waiting for the confirmation
        // dialog.
        public void run() {
          if (JOptionPane.showConfirmDialog(null, "Soll das Ergebnis jetzt gespeichert werden?",
                  "Ergebnis speichern", JOptionPane.YES_NO_OPTION)
                  == JOptionPane.YES_OPTION) {
            // Anstossen des Speicherns
            pieFrame.getSaveFileNameCSV("neu.csv");
          }
        }
      };
      tr2.start(); // starte Thread

    }
  }

  /*************************************
   * Setzt Buttons wieder in normale Farbe
   ***************************************/
  public void normalizeButton() {
    pieFrame.butt[buttNo].repaint();
    pieFrame.butt[buttNo].pieCol = normalColor;
    pieFrame.butt[buttNo].repaint();
  }

  /**************************************************
   * Aktion nach Klicken                            *
   **************************************************
   */
  public void mousePressed() {
    // Clicks are ignored before init and after reset.
    if (pieTestAlive) {
      // Only a click on the highlighted button advances the test; any other click counts as an
      // error.
      if (pressedButton == buttNo) {
        pieTestResults.addXClick(pieFrame.xCoord);
        pieTestResults.addYClick(pieFrame.yCoord);
        pieTestResults.addTime(getTimeDiff());
        // Wenn Erkennungs Zeit nicht erreicht, nachholen
        if (getTimeDiff() < waitingTime) {
          // Pads each step to waitingTime: e.g. waitingTime 500 and a click after 320 ms sleeps
          // about 180 ms; the recorded time is taken before the sleep.
          try {
            Thread.sleep(waitingTime - getTimeDiff());
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }

        // Must run before increasePosition, while buttNo still names the current button;
        // highlightButton then uses the new position.
        normalizeButton();
        increasePosition();
        highlightButton();
      } else
        pieTestResults.addError();
    }
  }

  /*************************************
   * Initialisiert den Test            *
   **************************************/
  public void init() {
    // Uses metaData set before this call; a later setMetaData does not reach the results created
    // here.
    pieSequence = new PieSequence(pieConfig.getSequence(), // uebergebe notwendige Daten
            pieConfig.getOrderOfSequence(), pieConfig.getBlocks(), pieConfig.getNumberOfPies());
    // Gets blocks times the sequence length, the size of one order step, to build the type column.
    pieOrder = new PieOrder(pieConfig.getOrderOfSequence(), // um Spalte "Typ" zu erstellen
            (pieConfig.getBlocks() * pieSequence.getSLength()));
    position = 0;
    // The test ends when position reaches this size.
    last = pieSequence.size();
    highlightColor = pieConfig.getPieHighlightColor();
    normalColor = pieConfig.getPieColor();
    waitingTime = pieConfig.getWaitingTime();
    pressedButton = -1;
    buttNo = -1;
    pieTestResults = new PieTestResults();
    pieTestResults.setMetaData(metaData);
    pieTestAlive = true;
  }

  /*************************************
   * Erhoeht absolute Position         *
   **************************************/
  public void increasePosition() {
    position++;
  }

  /***********************************************************
   * Setzt StartZeit des Highlighting                        *
   ************************************************************/
  public void setStartTime() {
    startTime = System.currentTimeMillis();
  }

  /*************************************
   * Gibt Zeitdifferenz zurueck        *
   **************************************/
  public long getTimeDiff() {
    // Milliseconds since the last setStartTime; each call measures anew.
    return System.currentTimeMillis() - startTime;
  }

  /**********************************************
   * Setzt Parameter aufgrund des Buttonklicks  *
   **********************************************/
  public void setPressedButton(int button) {
    pressedButton = button;
  }

  public void setButtNo() {
    // Parses the string entry at position; position must be below last.
    buttNo = Integer.parseInt(pieSequence.get(position).toString());
  }

  public String getType() {
    // Indexes pieOrder by the same position as the sequence.
    return pieOrder.get(position).toString();
  }

  /** Setzt Metadaten  **/
  public void setMetaData(String data) {
    metaData = data;
  }

  /*************************************
   * Setzt den Test zurueck            *
   **************************************/
  public void reset() {
    // Deaktiviere Test
    pieTestAlive = false;

    // The glass pane is a static field of PieFrame, shared by all frames.
    PieFrame.glass.setVisible(false);

    // Setze Buttons wieder in normalen Zustand
    normalColor = pieConfig.getPieColor();
    // Re-reads the normal color from the config before the loop, so a color changed in the options
    // applies to every button.
    for (int i = 0; i < pieFrame.butt.length; i++) {
      pieFrame.butt[i].repaint();
      pieFrame.butt[i].pieCol = normalColor;
      pieFrame.butt[i].repaint();
    }
  }

  /**************************************************************
   * Set- und Get- Methoden                                        *
   *************************************************************/
  public void setIsSaved(boolean saved) {
    // Lets the saving code mark the current result as saved.
    isSaved = saved;
  }

  public boolean getIsSaved() {
    return isSaved;
  }

}
